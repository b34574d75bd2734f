// Stand-in for the game client's record store: strings kept in the app's private storage.
package plugin;

import android.content.Context;

import nro.wapvip.pro.MainActivity;

public class Rms {

	public static String loadRMSString(String name) {
		return MainActivity.f.getSharedPreferences("rms", Context.MODE_PRIVATE).getString(name, null);
	}

	public static void saveRMSString(String name, String value) {
		MainActivity.f.getSharedPreferences("rms", Context.MODE_PRIVATE).edit().putString(name, value).commit();
	}
}
