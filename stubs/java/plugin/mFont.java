// Stand-in for the game client's fonts: text in one colour on the frame's canvas, in game coordinates.
package plugin;

import android.graphics.Color;
import android.graphics.Paint;

import core.GameGraphics;

public class mFont {

	public static final mFont tahoma_7_yellow = new mFont(Color.YELLOW), tahoma_7_red = new mFont(Color.RED);
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public mFont(int color) {
		paint.setColor(color);
		paint.setTextSize(7 * mGraphics.zoomLevel());
	}

	public void drawString(GameGraphics g, String s, int x, int y, int align) {
		paint.setTextAlign(align == 1 ? Paint.Align.RIGHT : align == 2 ? Paint.Align.CENTER : Paint.Align.LEFT);
		g.g.canvas.drawText(s, x * mGraphics.zoomLevel(), y * mGraphics.zoomLevel(), paint);
	}
}
