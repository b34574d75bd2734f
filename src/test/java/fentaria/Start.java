/*
 * Lets a person play the add-on by hand from a terminal. The test runs as long as standard input
 * stays open. Each line typed is handed to the add-on, then the whole window is drawn into an ARGB
 * bitmap and written, overwriting the last one, as a PNG.
 */
package fentaria;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: the game's stand-in with the add-on and a character logged in. Each line of standard
 * input goes to the add-on as the chat box hands it, and the screen is then written to
 * target/screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends AddOnTest {

	@Test
	public void play() throws Exception {
		// Puts back the real console at once, so the game's printed calls show in the terminal
		// instead of being buffered.
		restore();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null;) {
			chat(line);
			View screen = activity.getWindow().getDecorView();
			Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
			// GraphicsMode NATIVE is what makes this draw real pixels; the bitmap is the window's
			// current size.
			screen.draw(new Canvas(shot));
			try (FileOutputStream png = new FileOutputStream("target/screen.png")) {
				shot.compress(Bitmap.CompressFormat.PNG, 100, png);
			}
		}
	}
}
