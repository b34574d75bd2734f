/*
 * Checks the settings screen opened by the chat command "cd". The test seeds stored records,
 * checks that the screen shows them, then presses OK: first with a bad number, which keeps the
 * screen open and saves nothing, then with valid input, which saves the values, applies them and
 * returns to the game view. It also checks the trade menu's browser entries.
 */
package fentaria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import model.Command;
import nro.wapvip.pro.MainActivity;
import org.junit.Test;
import plugin.GameCanvas;
import plugin.Rms;

public class SettingsTest extends AddOnTest {

	@Test
	public void settingsScreenShowsTheStoredValuesAndOkAppliesAndStoresTheChanges() {
		// Each record holds values joined by ";". In tgBuff, the second value (30) is the buff
		// interval in seconds and the third (200) is Hpmin.
		String[][] stored = { { "vecCheck", "0;1;0" }, { "tgBuff", "1;30;200;150" }, { "TypeAttack", "2" },
				{ "pickWhileAttack", "0" }, { "TypeAtcl", "1" }, { "vecBoss", "Cooler" }, { "vecKhu", "3;4" },
				{ "tdTB", "2" }, { "tdTimeCount", "15" }, { "vecAtc", "" } };
		for (String[] record : stored) {
			Rms.saveRMSString(record[0], record[1]);
		}
		chat("cd");
		FentaRiaSetup setup = FentaRiaSetup.gI();
		assertSame(setup.scSetup, content());
		assertTrue(setup.Is[1].isChecked());
		assertFalse(setup.Is[0].isChecked());
		assertTrue(setup.IsTypeBuff[1].isChecked());
		assertTrue(setup.IsTypeAttack[2].isChecked());
		assertFalse(setup.pickWhileAttack.isChecked());
		assertTrue(setup.IsTypeAtcl[1].isChecked());
		assertEquals("30", setup.nBuff.getText().toString());
		assertEquals("3;4", setup.nKhu.getText().toString());

		setup.Is[0].setChecked(true);
		setup.IsTypeAttack[1].setChecked(true);
		setup.nKhu.setText("8");
		setup.nHpmin.setText("many");
		setup.bt.performClick();
		// "many" is not a number, so nothing is saved, even the zones changed in the same edit,
		// and the screen stays.
		assertEquals("3;4", Rms.loadRMSString("vecKhu"));
		assertSame(setup.scSetup, content());

		setup.nHpmin.setText("250");
		setup.bt.performClick();
		idle();
		assertEquals("1;1;0", Rms.loadRMSString("vecCheck"));
		assertEquals("1;30;250;150", Rms.loadRMSString("tgBuff"));
		assertEquals("1", Rms.loadRMSString("TypeAttack"));
		assertEquals("8", FentaRiaMain.nKhu);
		assertEquals(250, FentaRiaMain.Hpmin);
		// The 30 s interval is stored as 30000 ms.
		assertEquals(30000, FentaRiaMain.timeAutoBuff);
		assertTrue(FentaRiaMain.bool[0]);
		// An empty stored vecAtc gives no auto-chat lines.
		assertEquals(0, FentaRiaMain.Atcs.length);
		FentaRiaMain.Hpmin = 0;
		// Zeroing Hpmin and reloading proves that 250 came back from storage, not from the field
		// still set in memory.
		FentaRiaMain.loadData();
		assertEquals(250, FentaRiaMain.Hpmin);
		assertSame(MainActivity.a, content());
		assertEquals(6, GameCanvas.menu.size());
	}

	@Test
	public void tradeMenuOpensTheChosenPageOfTheShopAndCloseOpensNothing() {
		main.muaban();
		((Command) GameCanvas.menu.elementAt(2)).performAction();
		Intent browser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		// Entry 2's id is appended to the URL from the bundled asset.
		assertEquals("http://localhost:8642/shop?id=2", browser.getDataString());
		((Command) GameCanvas.menu.elementAt(0)).performAction();
		// Entry 0 is the close entry and starts no activity.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	Object content() {
		return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}
}
