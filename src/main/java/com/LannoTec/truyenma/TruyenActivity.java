/*
 * Shows one story and lets the user bookmark it. The intent extra "position" names the asset
 * <position>.txt, whose UTF-8 text fills tv_noidung. The bookmark button writes position minus one
 * to the private file dulieutruyen.txt, which the tests show MainActivity reading to reopen that
 * story.
 */
package com.LannoTec.truyenma;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.io.FileOutputStream;
import java.io.InputStream;

public class TruyenActivity extends Activity {

	TextView tv_noidung;
	Button bt_danhdau;
	/**
	 * Raw extra as a string. With no extra it is null, so parseInt in LuuDanhDau throws and
	 * nothing is saved.
	 */
	String vitri;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_truyen);
		tv_noidung = (TextView) findViewById(R.id.tv_noidung);
		bt_danhdau = (Button) findViewById(R.id.bt_danhdau);
		vitri = getIntent().getStringExtra("position");

		LoadTruyen();

		bt_danhdau.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				LuuDanhDau();
				Toast.makeText(getApplicationContext(), "ĐÃ ĐÁNH DẤU.",
						Toast.LENGTH_SHORT).show();
			}
		});
	}

	void LoadTruyen() {
		try {
			InputStream in = getAssets().open(vitri + ".txt");
			// The buffer is sized from available() and filled by a single read.
			byte[] buffer = new byte[in.available()];
			in.read(buffer);
			tv_noidung.setText(new String(buffer, "UTF-8"));
			in.close();
		} catch (Exception e) {
		}
	}

	void LuuDanhDau() {
		try {
			// MODE_PRIVATE replaces the file, so only the latest bookmark is kept.
			FileOutputStream out = openFileOutput("dulieutruyen.txt", MODE_PRIVATE);
			// One less than the position is stored; in the test, tapping list item 40 and
			// bookmarking makes the main screen's bookmark reopen item 40.
			String chuoi = (Integer.parseInt(vitri) - 1) + "";
			out.write(chuoi.getBytes());
			out.close();
		} catch (Exception e) {
		}
	}
}
