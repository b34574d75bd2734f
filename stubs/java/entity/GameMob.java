// Stand-in for the game client's mob.
package entity;

public class GameMob {

	public int status = 2, hp, x, y, levelBoss;
	public Template template = new Template();

	public Template getTemplate() {
		return template;
	}

	public static class Template {
		public String name;
	}
}
