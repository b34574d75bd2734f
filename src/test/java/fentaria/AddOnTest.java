/*
 * Base for the add-on's Robolectric tests. Before each test it builds MainActivity, resets
 * FentaRiaMain's shared flags and sets a known scene: the player Goku at (300, 300), three mobs,
 * two dropped items and one other player. It then redirects System.out into a buffer, where the
 * game classes print each call made to them. Helpers drive the add-on through chat lines and
 * touches, wait on that buffer, and record one drawn frame as text.
 */
package fentaria;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.view.MotionEvent;

import entity.GameChar;
import entity.GameMob;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.function.BooleanSupplier;
import model.ChatInfo;
import model.ItemMap;
import nro.wapvip.pro.MainActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import plugin.Char;
import plugin.GameScr;
import plugin.TileMap;

/** Starts the game's stand-in with the add-on, logs a character in and records what the game is told. */
@RunWith(RobolectricTestRunner.class)
public abstract class AddOnTest {
	/**
	 * Captured once when the class loads, so restore can put back the real console after each
	 * test's redirect.
	 */
	static final PrintStream console = System.out;
	final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	MainActivity activity;
	FentaRiaMain main;
	GameMob near, far, boss;
	ItemMap mine, others;
	GameChar other;

	@Before
	public void logIn() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		main = FentaRiaMain.gI();
		// FentaRiaMain is a singleton whose flags outlive a test, so every toggle is cleared here.
		// Otherwise a chat command that flips a flag would start from whatever the last test left.
		main.tudanh = main.isTansat = main.autoclick = main.atc = main.modeSpeed = FentaRiaAd.isAutoSMS = false;
		main.settingAutoClick = main.listeningAutoClick = main.listeningDellAtcl = false;
		main.khoamanhinh = true;
		GameChar me = Char.myChar;
		me.cName = "Goku";
		// ID 1 is what makes item 11 (playerId 1) this player's own drop and item 12 (playerId 2)
		// someone else's.
		me.charID = 1;
		me.cx = 300;
		me.cy = 300;
		me.cHP = 500;
		me.cMP = 400;
		me.taskMaint = new Object();
		me.taskId = 8;
		TileMap.mapID = 5;
		TileMap.mapName = "Làng Aru";
		Char.focusManualTo(null);
		GameScr.vMob.clear();
		// near is 40 px from the player and far is 300 px away. boss is the only mob with
		// levelBoss 1, so tests can tell the mobs apart by distance and type.
		near = mob("Khủng long", 340, 300, 0);
		far = mob("Khủng long", 600, 300, 0);
		boss = mob("Lợn lòi", 320, 300, 1);
		GameScr.vItemMap.clear();
		others = item(12, 310, 2);
		mine = item(11, 320, 1);
		GameScr.vCharInMap.clear();
		other = new GameChar();
		other.cName = "Vegeta";
		other.charID = 2;
		other.cx = 200;
		other.cy = 300;
		other.chatInfo = new ChatInfo();
		GameScr.vCharInMap.addElement(other);
		// Draws one frame before output is captured, so anything the first paint prints stays out
		// of printed.
		frame();
		// Autoflush makes each println visible to waitFor at once, even when a background thread
		// prints it.
		System.setOut(new PrintStream(printed, true));
	}

	@After
	public void restore() {
		System.setOut(console);
	}

	static GameMob mob(String name, int x, int y, int levelBoss) {
		GameMob m = new GameMob();
		m.template.name = name;
		m.x = x;
		m.y = y;
		m.hp = 100;
		m.levelBoss = levelBoss;
		GameScr.vMob.addElement(m);
		return m;
	}

	static ItemMap item(int id, int x, int playerId) {
		ItemMap item = new ItemMap();
		item.itemMapId = id;
		item.x = x;
		item.y = 300;
		item.playerId = playerId;
		GameScr.vItemMap.addElement(item);
		return item;
	}

	/** Hands a line to the add-on as the chat box does, then lets the main thread run. */
	void chat(String line) {
		main.chat(line);
		idle();
	}

	void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	String printed() {
		return printed.toString();
	}

	/** Waits, up to five seconds, until the game has been told a line holding the text. */
	void waitFor(String text) throws InterruptedException {
		waitUntil(() -> printed().contains(text));
	}

	void waitUntil(BooleanSupplier done) throws InterruptedException {
		// Checks the condition before each 20 ms sleep, so a condition that is already true
		// returns at once. After 5000 ms the test fails and shows everything printed so far.
		for (long end = System.currentTimeMillis() + 5000; !done.getAsBoolean(); Thread.sleep(20)) {
			if (System.currentTimeMillis() > end) {
				fail("timed out; the game was told:\n" + printed());
			}
		}
	}

	/** Touches the game view at a point of the screen. */
	void touch(int x, int y) {
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
			// Down and up at the same spot make a tap. The view's touch handler divides by the
			// zoom level before the add-on sees the point.
			MainActivity.a.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
		}
		idle();
	}

	/** Draws one frame of the game view and returns the text and lines drawn, with their colours. */
	String frame() {
		StringBuilder drawn = new StringBuilder();
		// This Canvas has no bitmap. Only drawText and drawLine are recorded; every other draw
		// call goes to Canvas itself and is not recorded.
		MainActivity.a.draw(new Canvas() {
			@Override
			public void drawText(String text, float x, float y, Paint paint) {
				// Each text is recorded with its colour as ARGB hex, for example "#ffff0000" for
				// opaque red, so tests can check the colour chosen for a line.
				drawn.append(text).append(" #").append(Integer.toHexString(paint.getColor())).append('\n');
			}

			@Override
			public void drawLine(float x1, float y1, float x2, float y2, Paint paint) {
				drawn.append("line to ").append((int) x2).append(',').append((int) y2).append('\n');
			}
		});
		return drawn.toString();
	}
}
