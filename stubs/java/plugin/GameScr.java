// Stand-in for the game client's play screen: what lies in the map and the screen's actions.
package plugin;

import entity.GameChar;
import util.MyVector;

public class GameScr {

	public static int timeTickPickItem;
	public static MyVector vItemMap = new MyVector("vItemMap"), vCharInMap = new MyVector("vCharInMap"),
			vMob = new MyVector("vMob");

	public static int timeTickPickItem() {
		return timeTickPickItem;
	}

	public static MyVector vItemMap() {
		return vItemMap;
	}

	public static MyVector vCharInMap() {
		return vCharInMap;
	}

	public static MyVector vMob() {
		return vMob;
	}

	public static GameChar findCharInMap(int id) {
		for (Object c : vCharInMap) {
			if (((GameChar) c).charID == id) {
				return (GameChar) c;
			}
		}
		return null;
	}

	public static void chatVip(String chat) {
		System.out.println("GameScr.chatVip " + chat);
	}

	public static void doUseHP() {
		System.out.println("GameScr.doUseHP");
	}

	public static void auto(int auto) {
		System.out.println("GameScr.auto " + auto);
	}

	public static void doDoubleClickToObj(Object o) {
		System.out.println("GameScr.doDoubleClickToObj " + o);
	}
}
