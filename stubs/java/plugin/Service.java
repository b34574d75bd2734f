// Stand-in for the game client's messages to the game server: each prints what it would send.
package plugin;

import util.MyVector;

public class Service {

	private static final Service instance = new Service();

	public static Service gI() {
		return instance;
	}

	public void pickItem(int itemMapId) {
		System.out.println("Service.pickItem " + itemMapId);
	}

	public void charMove() {
		System.out.println("Service.charMove " + Char.cX() + " " + Char.cY());
	}

	public void sendPlayerAttack(MyVector mobs, MyVector chars, int type) {
		System.out.println("Service.sendPlayerAttack " + mobs.size() + " " + chars.size() + " " + type);
	}

	public void requestChangeZone(int zone, int index) {
		System.out.println("Service.requestChangeZone " + zone + " " + index);
	}

	public void chat(String text) {
		System.out.println("Service.chat " + text);
	}

	public void giaodich(byte action, int charId, byte type, int itemId) {
		System.out.println("Service.giaodich " + action + " " + charId + " " + type + " " + itemId);
	}
}
