/*
 * Exercises the add-on's on-screen controls through real touches and dialogs, and checks what is
 * drawn. Covered are the move and run-speed buttons, adding, running and deleting auto-click
 * points, and the boss list. Touch coordinates are view pixels, which the view divides by the zoom
 * level of 2 before the add-on sees them.
 */
package fentaria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.EditText;
import entity.GameChar;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import plugin.Char;
import plugin.GameScr;

public class ScreenTest extends AddOnTest {

	@Test
	public void buttonsMoveTheCharacterAndSetTheRunSpeed() {
		chat("mkhoa");
		touch(main.khinhcong.x, main.khinhcong.y);
		// The button lifts the player 48 px, from y 300 to 252, and sends that move.
		assertEquals(252, Char.cY());
		assertTrue(printed(), printed().contains("Service.charMove 300 252"));
		main.cSpeed = 1;
		touch(main.tang.x, main.tang.y);
		assertEquals(2, main.cSpeed);
		for (int i = 0; i < 3; i++) {
			touch(main.giam.x, main.giam.y);
		}
		// Three presses from 2 end at 0, not -1, so the speed does not go below 0.
		assertEquals(0, main.cSpeed);
	}

	@Test
	public void autoClickPointsAreAddedClickedAndDeleted() throws Exception {
		main.vecAtcl.clear();
		chat("atcl");
		touch(main.addAtcl.x, main.addAtcl.y);
		addPoint("abc");
		// Bad input only shows the toast, and the list stays empty.
		assertEquals("Thời gian chờ phải là số", ShadowToast.getTextOfLatestToast());
		assertTrue(main.vecAtcl.isEmpty());

		touch(main.addAtcl.x, main.addAtcl.y);
		addPoint("300");
		assertEquals("Đã thêm một điểm", ShadowToast.getTextOfLatestToast());
		assertEquals(1, main.vecAtcl.size());
		assertEquals(300, main.vecAtcl.get(0).delay);

		chat("acl");
		// The point was added at (100, 400); the clicker divides by zoom 2, which gives (50, 200).
		waitFor("GameCanvas.onPointerPressed 50 200");
		waitFor("GameCanvas.onPointerReleased 50 200");
		chat("acl");

		touch(main.delAtcl.x, main.delAtcl.y);
		// (101, 399) is 1 px off in each direction, inside the point's radius, so it deletes that
		// point.
		touch(101, 399);
		assertEquals("Đã xóa một điểm", ShadowToast.getTextOfLatestToast());
		assertTrue(main.vecAtcl.isEmpty());
	}

	@Test
	public void independentAutoClickPointsWaitOnlyForTheirOwnDelay() throws Exception {
		FentaRiaMain.typeAtcl = 1;
		FentaRiaObject slow = new FentaRiaObject(20, 20, 10), quick = new FentaRiaObject(40, 40, 10);
		slow.delay = 60000;
		// slow was just clicked and waits 60 s; quick has delay 0 and when 0, so it is due at
		// once.
		slow.when = System.currentTimeMillis();
		main.vecAtcl.clear();
		main.vecAtcl.add(slow);
		main.vecAtcl.add(quick);
		chat("acl");
		// quick at (40, 40) is pressed at (20, 20) after the zoom; slow, which would be pressed at
		// (10, 10), must not be.
		waitFor("GameCanvas.onPointerPressed 20 20");
		chat("acl");
		assertFalse(printed().contains("GameCanvas.onPointerPressed 10 10"));
		FentaRiaMain.typeAtcl = 0;
	}

	/** Touches the point at (100, 400) and types the wait in the dialog that asks for it. */
	void addPoint(String wait) {
		touch(100, 400);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(dialog).getView()).setText(wait);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
	}

	@Test
	public void bossSightingsAreListedAndPointedAt() {
		FentaRiaMain.bool[1] = true;
		// Cleared so that no boss name filter applies to the first four notices.
		FentaRiaMain.ntboss = "";
		main.vecBoss.clear();
		GameChar cooler = new GameChar();
		cooler.cName = "Cooler";
		cooler.cx = 400;
		cooler.cy = 250;
		GameScr.vCharInMap.addElement(cooler);
		main.chatVip("Boss Cooler vừa xuất hiện tại Làng Aru");
		main.chatVip("Boss Broly vừa xuất hiện tại Đảo Kame");
		main.chatVip("Ngọc rồng 4 sao vừa xuất hiện tại Namek");
		main.chatVip("Boss Janemba muncul di Yardrat");
		String drawn = frame();
		// Cooler is on the map and drawn in red; Broly is not and is drawn in yellow.
		assertTrue(drawn, drawn.matches("(?s).*Cooler - Làng Aru - \\d+ giây trước #ffff0000\n.*"));
		assertTrue(drawn, drawn.matches("(?s).*Broly - Đảo Kame - \\d+ giây trước #ffffff00\n.*"));
		// A notice without "Boss" is ignored, and the Indonesian form "muncul di" is read too.
		assertFalse(drawn, drawn.contains("Namek"));
		assertTrue(drawn, drawn.contains("Janemba - Yardrat"));
		// Cooler stands at (400, 250); at zoom 2 with the camera at (0, 0) that gives a line to
		// (800, 500).
		assertTrue(drawn, drawn.contains("line to 800,500"));

		FentaRiaMain.ntboss = "Broly;Cell";
		main.chatVip("Boss Cell vừa xuất hiện tại Namek");
		main.chatVip("Boss Kuku vừa xuất hiện tại Namek");
		assertTrue(frame().contains("Cell - Namek"));
		// The list now holds Cooler, Broly, Janemba and Cell; Kuku is not in ntboss, so it is not
		// added.
		assertEquals(4, main.vecBoss.size());
	}
}
