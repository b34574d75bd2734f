// Stand-in for the game client's camera: the map position at the screen's top left.
package entity;

public class Camera {

	public static int x, y;
}
