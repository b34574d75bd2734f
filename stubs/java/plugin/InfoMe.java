// Stand-in for the game client's line of notices to the player.
package plugin;

import entity.GameChar;

public class InfoMe {

	public static void addInfo(String s, int type) {
		System.out.println("InfoMe.addInfo " + s + " " + type);
	}

	public static void addInfoWithChar(String s, GameChar c, boolean isChatServer) {
		System.out.println("InfoMe.addInfoWithChar " + s + " " + c.cName + " " + isChatServer);
	}
}
