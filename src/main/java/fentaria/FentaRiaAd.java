/*
 * Repeats a list of chat lines: setData arms it, and each Send call posts the next line once delay
 * ms have passed since the last one, cycling back to the first.
 */
package fentaria;

import plugin.Service;

public class FentaRiaAd {
	public static boolean isAutoSMS = false;
	public static long delay = 0, tdSMS = 0;
	private static String[] lines;
	private static int index = 0;

	public static void setData(String[] lines, long delay) {
		FentaRiaAd.lines = lines;
		FentaRiaAd.delay = delay;
		// Restarts the cycle at the first line. tdSMS is not reset, so the first line goes out
		// once time() - tdSMS reaches the new delay.
		index = 0;
		isAutoSMS = true;
	}

	public static void Send() {
		if (isAutoSMS && FentaRiaMain.time() - tdSMS >= delay) {
			// An empty lines array makes this index fail with ArrayIndexOutOfBoundsException as
			// soon as a send is due.
			Service.gI().chat(lines[index]);
			// Wraps around: with two lines, index goes 0, 1, 0, and so on.
			index = (index + 1) % lines.length;
			tdSMS = FentaRiaMain.time();
		}
	}
}
