// Stand-in for the game client's graphics settings: screen pixels per game pixel.
package plugin;

public class mGraphics {

	public static int zoomLevel() {
		return 2;
	}
}
