// Stand-in for the game client's item lying on the map.
package model;

public class ItemMap {

	public int itemMapId, x, y, playerId;
	public Template template = new Template();

	public static class Template {
		public int id;
	}
}
