// Stand-in for the game client's access to the player's character and its focus.
package plugin;

import entity.GameChar;
import entity.GameMob;
import model.ItemMap;

public class Char {

	public static GameChar myChar = new GameChar();
	public static GameMob mobFocus;
	public static GameChar npcFocus, charFocus;
	public static ItemMap itemFocus;

	public static GameChar myCharz() {
		return myChar;
	}

	public static String cName() {
		return myChar.cName;
	}

	public static String cName(GameChar c) {
		return c.cName;
	}

	public static int cX() {
		return myChar.cx;
	}

	public static int cX(GameChar c) {
		return c.cx;
	}

	public static void cX(int x) {
		myChar.cx = x;
	}

	public static int cY() {
		return myChar.cy;
	}

	public static int cY(GameChar c) {
		return c.cy;
	}

	public static void cY(int y) {
		myChar.cy = y;
	}

	public static int charID() {
		return myChar.charID;
	}

	public static long cHP() {
		return myChar.cHP;
	}

	public static long cMP() {
		return myChar.cMP;
	}

	public static long cPower() {
		return myChar.cPower;
	}

	public static void cPower(long power) {
		myChar.cPower = power;
	}

	public static long cTiemNang() {
		return myChar.cTiemNang;
	}

	public static void cTiemNang(long tiemNang) {
		myChar.cTiemNang = tiemNang;
	}

	public static void cspeed(int speed) {
		myChar.cspeed = speed;
	}

	public static GameChar.Skill myskill() {
		return myChar.myskill;
	}

	public static Object taskMaint() {
		return myChar.taskMaint;
	}

	public static int taskId() {
		return myChar.taskId;
	}

	public static ItemMap itemFocus() {
		return itemFocus;
	}

	public static GameMob mobFocus() {
		return mobFocus;
	}

	public static GameChar npcFocus() {
		return npcFocus;
	}

	public static GameChar charFocus() {
		return charFocus;
	}

	public static void focusManualTo(Object o) {
		mobFocus = o instanceof GameMob ? (GameMob) o : null;
		itemFocus = o instanceof ItemMap ? (ItemMap) o : null;
		charFocus = null;
		npcFocus = null;
	}
}
