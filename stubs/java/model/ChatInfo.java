// Stand-in for the game client's chat bubble over a character.
package model;

import entity.GameChar;

public class ChatInfo {

	public void addInfo(String s, int type, GameChar c, boolean isChatServer) {
		System.out.println("ChatInfo.addInfo " + s + " " + type + " " + isChatServer);
	}
}
