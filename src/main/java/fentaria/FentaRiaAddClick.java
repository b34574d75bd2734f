/*
 * Dialog that turns a chosen screen point into an auto-click point. The constructor copies the
 * point's position and radius. show() asks for a wait in ms, and on a valid number adds the copy,
 * with that delay, to FentaRiaMain's vecAtcl list that FentaRiaAutoClick walks.
 */
package fentaria;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.InputType;
import android.widget.EditText;
import android.widget.Toast;

import nro.wapvip.pro.MainActivity;

public class FentaRiaAddClick {
	private final FentaRiaObject point;

	public FentaRiaAddClick(FentaRiaObject selectAtcl) {
		// Copies x, y and r so later changes to the selection object do not move the point once it
		// is added. The delay is left at 0 until OK.
		point = new FentaRiaObject(selectAtcl.x, selectAtcl.y, selectAtcl.r);
	}

	public void show() {
		final EditText delay = new EditText(MainActivity.f);
		// The numeric keyboard limits what can be typed, but the text is still parsed below,
		// because an empty field or other text can reach OK.
		delay.setInputType(InputType.TYPE_CLASS_NUMBER);
		delay.setHint("Thời gian chờ (ms)");
		new AlertDialog.Builder(MainActivity.f)
				.setTitle("Thêm điểm auto click")
				.setView(delay)
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						try {
							// Empty or non-numeric text throws here. The toast then explains the
							// problem and the point is not added; ScreenTest checks this with
							// "abc".
							point.delay = Long.parseLong(delay.getText().toString().trim());
						} catch (NumberFormatException e) {
							Toast.makeText(MainActivity.f, "Thời gian chờ phải là số", Toast.LENGTH_SHORT).show();
							return;
						}
						// Appended at the end, so in sequential mode FentaRiaAutoClick clicks it
						// after all existing points.
						FentaRiaMain.gI().vecAtcl.addElement(point);
						Toast.makeText(MainActivity.f, "Đã thêm một điểm", Toast.LENGTH_SHORT).show();
					}
				})
				.setNegativeButton("Hủy", null)
				.show();
	}
}
