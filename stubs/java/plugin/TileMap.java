// Stand-in for the game client's current map.
package plugin;

public class TileMap {

	public static int mapID;
	public static String mapName = "";

	public static int mapID() {
		return mapID;
	}

	public static String mapName() {
		return mapName;
	}
}
