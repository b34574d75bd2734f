/*
 * Menu listener that opens a web page for the chosen entry. It takes a URL prefix from the first
 * line of the bundled asset mymap/44, appends the entry's idAction, and hands the result to the
 * system's ACTION_VIEW handler. Entry 0 opens nothing, and any failure is stored as text in
 * FentaRiaMain.loi.
 */
package fentaria;

import android.content.Intent;
import android.net.Uri;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import model.IActionListener;

import nro.wapvip.pro.MainActivity;

public class FentaRiaActionListener implements IActionListener {
	private static FentaRiaActionListener Instance;

	/**
	 * Lazily makes the one shared listener on first call, so every menu Command built with gI()
	 * reports to the same object.
	 */
	public static FentaRiaActionListener gI() {
		if (Instance == null) {
			Instance = new FentaRiaActionListener();
		}
		return Instance;
	}

	@Override
	public void perform(int idAction, Object p) {
		// Id 0 is the entry that opens nothing; SettingsTest expects no activity to start for it.
		if (idAction == 0)
			return;
		try {
			InputStream in = MainActivity.f.getResources().getAssets().open("mymap/44");
			// Only the first line is read, and idAction is appended to it as text. For example, if
			// the line ends in "shop?id=", entry 2 gives "shop?id=2", which is the URL
			// SettingsTest expects.
			String url = new BufferedReader(new InputStreamReader(in)).readLine();
			in.close();
			MainActivity.f.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url + idAction)));
		} catch (Exception ex) {
			// Any failure is swallowed here: a missing asset, an unreadable line or no activity to
			// show the URL. The message is kept in loi for display, and no page opens.
			FentaRiaMain.loi = "Error in muaban " + ex.toString();
		}
	}
}
