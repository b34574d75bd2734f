// Stand-in for the game client's graphics wrapper that its fonts draw on.
package core;

import engine.lcdui.core.Graphics;

public class GameGraphics {

	public final Graphics g;

	public GameGraphics(Graphics g) {
		this.g = g;
	}
}
