// Stand-in for the game client's graphics: the canvas of the frame being drawn.
package engine.lcdui.core;

import android.graphics.Canvas;

public class Graphics {

	public Canvas canvas;
}
