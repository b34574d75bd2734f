// Stand-in for the game client's access to a mob's state.
package plugin;

import entity.GameMob;

public class Mob {

	public static void freeze() {
		System.out.println("Mob.freeze");
	}

	public static int status(GameMob m) {
		return m.status;
	}

	public static int hp(GameMob m) {
		return m.hp;
	}

	public static int x(GameMob m) {
		return m.x;
	}

	public static int y(GameMob m) {
		return m.y;
	}

	public static int levelBoss(GameMob m) {
		return m.levelBoss;
	}
}
