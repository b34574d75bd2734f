// Stand-in for the game client's activity: it starts the add-on and hands it the game view's frames and touches.
package nro.wapvip.pro;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import engine.lcdui.core.Graphics;
import fentaria.FentaRiaMain;
import plugin.mGraphics;

public class MainActivity extends Activity {

	public static MainActivity f;
	public static View a;
	// One for the game, as the add-on keeps the GameGraphics made from it.
	private static final Graphics g = new Graphics();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		f = this;
		a = new View(this) {
			@Override
			protected void onDraw(Canvas canvas) {
				g.canvas = canvas;
				FentaRiaMain.gI().paint(g);
				FentaRiaMain.gI().paintStatusAd(FentaRiaMain.gI().graphics);
				FentaRiaMain.gI().onDraw(canvas);
			}

			@Override
			public boolean onTouchEvent(MotionEvent e) {
				int x = (int) e.getX() / mGraphics.zoomLevel(), y = (int) e.getY() / mGraphics.zoomLevel();
				switch (e.getActionMasked()) {
				case MotionEvent.ACTION_DOWN:
					FentaRiaMain.gI().onPointerPressed(x, y);
					break;
				case MotionEvent.ACTION_MOVE:
					FentaRiaMain.gI().onPointerDragged(x, y);
					break;
				case MotionEvent.ACTION_UP:
					FentaRiaMain.gI().onPointerReleased(x, y);
					break;
				}
				return true;
			}
		};
		a.setBackgroundColor(Color.DKGRAY);
		setContentView(a);
		FentaRiaMain.gI();
	}
}
