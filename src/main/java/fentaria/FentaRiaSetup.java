/*
 * Builds a settings screen inside a scroll view, fills its checkboxes, radio groups and text
 * fields from strings kept through Rms, and returns to the main view when OK is pressed. The OK
 * handler first copies the chosen values into static fields of FentaRiaMain, parsing the numeric
 * ones, then calls save() to write the same values back under the keys the constructor read. After
 * that it restores MainActivity.a and calls FentaRiaMain.gI().muaban(). A single instance comes
 * from gI(), so the widgets are built and filled from storage once, and showSetup() shows that
 * same instance's view.
 */
package fentaria;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import nro.wapvip.pro.MainActivity;

import plugin.Rms;

public final class FentaRiaSetup {

	/**
	 * Created on the first gI() call and reused afterwards, so the fields keep whatever was last
	 * typed or loaded.
	 */
	private static FentaRiaSetup instance;
	/**
	 * Index i matches IsText[i]; each box is stored as "1" or "0" in the vecCheck key.
	 */
	CheckBox[] Is = new CheckBox[3];
	/**
	 * Each button's id is set to its index, so getCheckedRadioButtonId() gives the chosen option's
	 * index, which is what gets stored and later passed to setChecked.
	 */
	RadioButton[] IsTypeBuff = new RadioButton[3];
	RadioButton[] IsTypeAttack = new RadioButton[3];
	RadioButton[] IsTypeAtcl = new RadioButton[2];
	String[] IsText = new String[]{
		"Ẩn thông báo",
		"Săn Boss",
		"Tự chuyển khu"
	};
	String[] BuffText = new String[]{
		"Buff theo thời gian",
		"Buff theo chỉ số",
		"Không auto buff"
	};
	String[] AttackText = new String[]{
		"Chỉ đánh quái thường",
		"Chỉ đánh siêu quái",
		"Đánh tất cả quái"
	};
	String[] AtclText = new String[]{
		"Thực hiện tuần tự các điểm",
		"Thực hiện độc lập"
	};
	ScrollView scSetup;
	LinearLayout setup;
	TextView tvTypeBuff;
	RadioGroup typeBuff;
	TextView tvTypeAttack;
	RadioGroup typeAttack;
	CheckBox pickWhileAttack;
	TextView tvTypeAtcl;
	RadioGroup typeAtcl;
	TextView tenboss;
	EditText ntboss;
	TextView tvKhu;
	EditText nKhu;
	TextView tvTB;
	EditText nTB;
	TextView tvTimeCount;
	EditText nTimeCount;
	TextView tvBuff;
	EditText nBuff;
	TextView tvHpmin;
	EditText nHpmin;
	TextView tvKimin;
	EditText nKimin;
	TextView tvAtc;
	EditText nAtc;
	Button bt;

	public FentaRiaSetup() {
		scSetup = new ScrollView(MainActivity.f);
		setup = new LinearLayout(MainActivity.f);
		setup.setOrientation(LinearLayout.VERTICAL);
		setup.setBackgroundColor(0xffdddddd);
		// vecCheck holds one flag per box, separated by ";". For example "1;0;1" checks the first
		// and third boxes, and "1" checks only the first while the rest stay unchecked.
		String[] arms = Rms.loadRMSString("vecCheck").split(";");
		for (int i = 0; i < Is.length; i++) {
			Is[i] = CreateCheckBox(IsText[i]);
			if (i < arms.length) {
				Is[i].setChecked(arms[i].equals("1"));
			}
		}
		tvTypeBuff = CreateTextView("Auto Buff:");
		String rms = Rms.loadRMSString("tgBuff");
		typeBuff = new RadioGroup(MainActivity.f);
		for (int i = 0; i < IsTypeBuff.length; i++) {
			IsTypeBuff[i] = CreateRadioButton(BuffText[i]);
			// Using the index as the id lets the stored number pick the button directly at the end
			// of this loop.
			IsTypeBuff[i].setId(i);
			typeBuff.addView(IsTypeBuff[i]);
		}
		// Field 0 of tgBuff is the buff mode index, so "1;30;500;200" selects "Buff theo chỉ số".
		IsTypeBuff[Integer.parseInt(rms.split(";")[0])].setChecked(true);
		tvTypeAttack = CreateTextView("Tàn sát:");
		rms = Rms.loadRMSString("TypeAttack");
		typeAttack = new RadioGroup(MainActivity.f);
		for (int i = 0; i < IsTypeAttack.length; i++) {
			IsTypeAttack[i] = CreateRadioButton(AttackText[i]);
			IsTypeAttack[i].setId(i);
			typeAttack.addView(IsTypeAttack[i]);
		}
		// TypeAttack holds just an index into AttackText.
		IsTypeAttack[Integer.parseInt(rms)].setChecked(true);
		rms = Rms.loadRMSString("pickWhileAttack");
		pickWhileAttack = CreateCheckBox("Nhặt đồ khi tàn sát");
		pickWhileAttack.setChecked(rms.equals("1"));
		tvTypeAtcl = CreateTextView("Auto Click:");
		rms = Rms.loadRMSString("TypeAtcl");
		typeAtcl = new RadioGroup(MainActivity.f);
		for (int i = 0; i < IsTypeAtcl.length; i++) {
			IsTypeAtcl[i] = CreateRadioButton(AtclText[i]);
			IsTypeAtcl[i].setId(i);
			typeAtcl.addView(IsTypeAtcl[i]);
		}
		// TypeAtcl holds just an index into AtclText.
		IsTypeAtcl[Integer.parseInt(rms)].setChecked(true);
		tenboss = CreateTextView("Nhập tên boss, cách nhau dấu chấm phẩy(;)");
		ntboss = CreateEditText("Nhập tên boss, cách nhau dấu chấm phẩy(;)");
		rms = Rms.loadRMSString("vecBoss");
		ntboss.setText(rms);
		tvKhu = CreateTextView("Nhập khu, cách nhau dấu chấm phẩy(;)");
		nKhu = CreateEditText("Nhập khu, cách nhau dấu chấm phẩy(;)");
		rms = Rms.loadRMSString("vecKhu");
		nKhu.setText(rms);
		tvTB = CreateTextView("Tốc độ thông báo:");
		nTB = CreateEditText("Tốc độ thông báo");
		tvTimeCount = CreateTextView("Thời gian hiển thị kênh thế giới");
		nTimeCount = CreateEditText("Thời gian hiển thị kênh thế giới");
		rms = Rms.loadRMSString("tdTB");
		nTB.setText(rms);
		rms = Rms.loadRMSString("tdTimeCount");
		nTimeCount.setText(rms);
		tvBuff = CreateTextView("Thời gian auto buff đậu (giây)");
		nBuff = CreateEditText("Thời gian auto buff đậu (giây)");
		tvHpmin = CreateTextView("HP tối thiểu:");
		nHpmin = CreateEditText("HP tối thiểu");
		tvKimin = CreateTextView("KI tối thiểu:");
		nKimin = CreateEditText("KI tối thiểu");
		// Fields 1 to 3 of tgBuff are buff seconds, minimum HP and minimum KI, in the same order
		// save() writes them.
		arms = Rms.loadRMSString("tgBuff").split(";");
		nBuff.setText(arms[1]);
		nHpmin.setText(arms[2]);
		nKimin.setText(arms[3]);
		tvAtc = CreateTextView("Auto chat:");
		nAtc = CreateEditText("Nhập nội dung, cách nhau dấu chấm phẩy(;)");
		rms = Rms.loadRMSString("vecAtc");
		nAtc.setText(rms);
		bt = new Button(MainActivity.f);
		bt.setText("OK");
		bt.setTextColor(Color.BLACK);
		bt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Because the ids equal the indices, these fields receive option indices, such as
				// 2 for "Không auto buff".
				FentaRiaMain.typeBuff = FentaRiaSetup.this.typeBuff.getCheckedRadioButtonId();
				FentaRiaMain.typeAttack = FentaRiaSetup.this.typeAttack.getCheckedRadioButtonId();
				FentaRiaMain.apick = FentaRiaSetup.this.pickWhileAttack.isChecked();
				FentaRiaMain.typeAtcl = FentaRiaSetup.this.typeAtcl.getCheckedRadioButtonId();
				FentaRiaMain.ntboss = FentaRiaSetup.this.ntboss.getText().toString().trim();
				FentaRiaMain.nKhu = FentaRiaSetup.this.nKhu.getText().toString().trim();
				// Every numeric field must hold an integer. Any other text keeps the screen open
				// here, before save() runs, so nothing is stored or applied past this point.
				try {
					FentaRiaMain.xchatvip = Integer.parseInt(FentaRiaSetup.this.nTB.getText().toString().trim());
					FentaRiaMain.timeCountInfoItem = Integer.parseInt(FentaRiaSetup.this.nTimeCount.getText().toString().trim());
					// The field is in seconds and is stored in milliseconds, so 30 becomes 30000.
					FentaRiaMain.timeAutoBuff = Long.parseLong(FentaRiaSetup.this.nBuff.getText().toString().trim()) * 1000;
					FentaRiaMain.Hpmin = Integer.parseInt(FentaRiaSetup.this.nHpmin.getText().toString().trim());
					FentaRiaMain.Kimin = Integer.parseInt(FentaRiaSetup.this.nKimin.getText().toString().trim());
				} catch (NumberFormatException e) {
					return;
				}
				// Empty input gives no lines, as "".split(";") would give one empty line.
				String atcs = FentaRiaSetup.this.nAtc.getText().toString().trim();
				FentaRiaMain.Atcs = atcs.isEmpty() ? new String[0] : atcs.split(";");
				save();
				// This runs only after every parse has succeeded and save() has finished, so
				// storage and FentaRiaMain agree when the screen closes.
				MainActivity.f.setContentView(MainActivity.a);
				FentaRiaMain.gI().muaban();
			}
		});
		// The order of the addView calls sets the top-to-bottom order of rows on screen.
		for (CheckBox box : Is) {
			setup.addView(box);
		}
		setup.addView(tvTypeBuff);
		setup.addView(typeBuff);
		setup.addView(tvTypeAttack);
		setup.addView(typeAttack);
		setup.addView(pickWhileAttack);
		setup.addView(tvTypeAtcl);
		setup.addView(typeAtcl);
		setup.addView(tenboss);
		setup.addView(ntboss);
		setup.addView(tvKhu);
		setup.addView(nKhu);
		setup.addView(tvTB);
		setup.addView(nTB);
		setup.addView(tvTimeCount);
		setup.addView(nTimeCount);
		setup.addView(tvBuff);
		setup.addView(nBuff);
		setup.addView(tvHpmin);
		setup.addView(nHpmin);
		setup.addView(tvKimin);
		setup.addView(nKimin);
		setup.addView(tvAtc);
		setup.addView(nAtc);
		setup.addView(bt);
		// A ScrollView holds a single child, so every row goes into the vertical layout first.
		scSetup.addView(setup);
	}

	/**
	 * Lazily creates the single instance; the constructor must run on a thread that may create
	 * views, since it builds them with MainActivity.f.
	 */
	public static FentaRiaSetup gI() {
		if (instance == null) {
			instance = new FentaRiaSetup();
		}
		return instance;
	}

	/**
	 * Each Create helper makes a widget on MainActivity.f with black text, so it stays readable on
	 * the light grey background.
	 */
	public TextView CreateTextView(String text) {
		TextView tv = new TextView(MainActivity.f);
		tv.setTextColor(Color.BLACK);
		tv.setText(text);
		return tv;
	}

	public RadioButton CreateRadioButton(String text) {
		RadioButton rb = new RadioButton(MainActivity.f);
		rb.setTextColor(Color.BLACK);
		rb.setText(text);
		return rb;
	}

	/**
	 * The text is used as a hint, which shows only while the field is empty.
	 */
	public EditText CreateEditText(String text) {
		EditText ed = new EditText(MainActivity.f);
		ed.setTextColor(Color.BLACK);
		ed.setHintTextColor(Color.GRAY);
		ed.setHint(text);
		return ed;
	}

	public CheckBox CreateCheckBox(String text) {
		CheckBox cb = new CheckBox(MainActivity.f);
		cb.setTextColor(Color.BLACK);
		cb.setText(text);
		return cb;
	}

	/**
	 * Goes through gI() so the cached instance's view is shown even when it is called on another
	 * object.
	 */
	public void showSetup() {
		MainActivity.f.setContentView(gI().scSetup);
	}

	public void save() {
		// Builds one "1;" or "0;" per box, for example "1;0;1;".
		String rms = "";
		for (int i = 0; i < Is.length; i++) {
			if (Is[i].isChecked()) {
				rms += "1" + ";";
			} else {
				rms += "0" + ";";
			}
			// Index i of FentaRiaMain.bool follows the order of IsText, so that array needs at least
			// Is.length entries.
			FentaRiaMain.bool[i] = Is[i].isChecked();
		}
		// Removes the trailing separator, so "1;0;1;" becomes "1;0;1". Is always has three
		// entries, so the string is never empty here.
		Rms.saveRMSString("vecCheck", rms.substring(0, rms.length() - 1));
		// Written in the order the constructor splits it: mode index, then seconds, HP and KI, for
		// example "0;30;500;200".
		Rms.saveRMSString("tgBuff", typeBuff.getCheckedRadioButtonId() + ";"
				+ nBuff.getText().toString().trim() + ";"
				+ nHpmin.getText().toString().trim() + ";"
				+ nKimin.getText().toString().trim());
		Rms.saveRMSString("TypeAttack", typeAttack.getCheckedRadioButtonId() + "");
		Rms.saveRMSString("pickWhileAttack", pickWhileAttack.isChecked() ? "1" : "0");
		Rms.saveRMSString("TypeAtcl", typeAtcl.getCheckedRadioButtonId() + "");
		Rms.saveRMSString("vecBoss", ntboss.getText().toString().trim());
		Rms.saveRMSString("vecKhu", nKhu.getText().toString().trim());
		// Stored as the raw trimmed text; the click handler has already checked that it parses as
		// an integer before it calls save().
		Rms.saveRMSString("tdTB", nTB.getText().toString().trim());
		Rms.saveRMSString("tdTimeCount", nTimeCount.getText().toString().trim());
		Rms.saveRMSString("vecAtc", nAtc.getText().toString().trim());
	}
}
