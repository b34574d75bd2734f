/*
 * Checks start-up storage: the first start writes default settings and the logo file, and a later
 * start loads what was saved instead of writing the defaults again.
 */
package fentaria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import nro.wapvip.pro.MainActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import plugin.Rms;

public class StartTest extends AddOnTest {

	@Test
	public void firstStartStoresTheDefaultsAndALaterStartKeepsWhatWasSaved() throws Exception {
		// Clears the stored records and the logo, so the next start behaves as the first one.
		activity.getSharedPreferences("rms", 0).edit().clear().commit();
		activity.deleteFile("logo.png");
		startAgain();
		assertEquals("done", Rms.loadRMSString("FirstStartGame"));
		assertEquals("2;0;100;100", Rms.loadRMSString("tgBuff"));
		assertEquals("10;11;12", FentaRiaMain.nKhu);
		assertEquals(2, FentaRiaMain.typeBuff);
		assertEquals(15, FentaRiaMain.timeCountInfoItem);
		assertEquals(0, FentaRiaMain.Atcs.length);
		// The first start is expected to write logo.png into the app's files.
		assertTrue(activity.getFileStreamPath("logo.png").exists());

		Rms.saveRMSString("vecKhu", "7");
		startAgain();
		assertEquals("7", FentaRiaMain.nKhu);
		assertEquals("2;0;100;100", Rms.loadRMSString("tgBuff"));
	}

	/**
	 * Starts the game as a new process would, with the add-on's singletons gone. The last start's threads still
	 * call gI(), and one of them may make the new instance, so this waits until its loadData has run.
	 */
	void startAgain() throws Exception {
		// Atcs serves as the marker: the new instance's loadData sets it, and the wait below ends
		// when it is no longer null.
		FentaRiaMain.Atcs = null;
		for (Class<?> c : new Class<?>[] { FentaRiaAutoFire.class, FentaRiaMain.class }) {
			Field instance = c.getDeclaredField("Instance");
			instance.setAccessible(true);
			// Nulls the private static singletons, so the next gI() call builds and loads a fresh
			// instance.
			instance.set(null, null);
		}
		Robolectric.buildActivity(MainActivity.class).setup();
		waitUntil(() -> FentaRiaMain.Atcs != null);
	}
}
