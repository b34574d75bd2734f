/*
 * Background loop that taps the game at the stored auto-click points while FentaRiaMain.autoclick
 * is on. It checks every 100 ms. With typeAtcl 0 it clicks the points in list order and sleeps
 * each point's delay after its click. Otherwise it clicks each point whose own delay has passed
 * since its last click.
 */
package fentaria;

import plugin.GameCanvas;
import plugin.mGraphics;

public class FentaRiaAutoClick extends Thread {

	@Override
	public void run() {
		while (true) {
			FentaRiaMain main = FentaRiaMain.gI();
			if (main.autoclick) {
				// A copy, so that a point deleted meanwhile does not break the loop.
				for (FentaRiaObject p : main.vecAtcl.toArray(new FentaRiaObject[0])) {
					if (FentaRiaMain.typeAtcl == 0) {
						// A point deleted during an earlier point's sleep is skipped instead of
						// being clicked from the stale copy.
						if (main.vecAtcl.contains(p)) {
							click(p);
							FentaRiaMain.Sleep(p.delay);
						}
					} else if (FentaRiaMain.time() - p.when >= p.delay) {
						click(p);
					}
				}
			}
			FentaRiaMain.Sleep(100);
		}
	}

	private void click(FentaRiaObject p) {
		// Points are kept in view pixels and the game takes zoomed coordinates. With zoom level 2,
		// a point at (100, 400) becomes a press and release at (50, 200), as ScreenTest expects.
		GameCanvas.onPointerPressed(p.x / mGraphics.zoomLevel(), p.y / mGraphics.zoomLevel());
		GameCanvas.onPointerReleased(p.x / mGraphics.zoomLevel(), p.y / mGraphics.zoomLevel());
		// Records the click time that the independent mode measures each point's delay from.
		p.when = FentaRiaMain.time();
	}
}
