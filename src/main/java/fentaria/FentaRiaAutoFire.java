/*
 * Background loop that runs FentaRiaMain's tudanh() while its tudanh flag is on, at most once
 * every tg ms. It checks every 10 ms, and t holds the time of the last run. tb() builds the notice
 * line that PeriodicTest expects to be shown.
 */
package fentaria;

import java.util.Collections;

public class FentaRiaAutoFire extends Thread {
	/**
	 * The gap in ms between runs. ChatCommandsTest expects "akN" to set it to N, with values under
	 * 500 raised to 500.
	 */
	public static int tg = 500;
	public static long t = 0;
	// The logo, 215 x 59 ARGB pixels: a placeholder of one colour.
	public static String px = String.join(",", Collections.nCopies(215 * 59, String.valueOf(0xff2a6fb0)));
	private static FentaRiaAutoFire Instance;

	public static FentaRiaAutoFire gI() {
		if (Instance == null) {
			Instance = new FentaRiaAutoFire();
		}
		return Instance;
	}

	public static String tb() {
		return "Bạn đang dùng " + FentaRiaMain.VERSION + ", chat \"cd\" để mở cài đặt";
	}

	@Override
	public void run() {
		while (true) {
			// Time is measured from the previous run, not from when the flag was set. With tg 500,
			// a run at time 1000 is followed by the next one at 1500 or later.
			if (FentaRiaMain.gI().tudanh && FentaRiaMain.time() - t >= tg) {
				FentaRiaMain.gI().tudanh();
				t = FentaRiaMain.time();
			}
			FentaRiaMain.Sleep(10);
		}
	}
}
