/*
 * Asks whether to leave the app. The bt_co button only closes this screen, while bt_khong starts
 * MainActivity again and then closes this one.
 */
package com.LannoTec.truyenma;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class QuitActivity extends Activity {

	Button bt_co, bt_khong;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_quit);
		bt_co = (Button) findViewById(R.id.bt_co);
		bt_khong = (Button) findViewById(R.id.bt_khong);

		bt_co.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		bt_khong.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A fresh MainActivity is started because, as the tests show, the main screen
				// finishes itself before this one opens; in the test the new one plays its music
				// again.
				Intent i = new Intent(getApplicationContext(), MainActivity.class);
				startActivity(i);
				finish();
			}
		});
	}
}
