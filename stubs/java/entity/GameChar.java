// Stand-in for the game client's character: the player, another player, a boss or an NPC.
package entity;

import model.ChatInfo;

public class GameChar {

	public String cName;
	public int cx, cy, charID, cspeed, taskId;
	public long cHP, cMP, cPower, cTiemNang;
	public Object taskMaint;
	public ChatInfo chatInfo;
	public Skill myskill = new Skill();

	public static class Skill {
		public int coolDown;
		public long lastTimeUse;
	}
}
