/*
 * Shows the static FAQ screen from the activity_faq layout; it keeps no state and handles no
 * input.
 */
package com.LannoTec.truyenma;

import android.app.Activity;
import android.os.Bundle;

public class FAQActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_faq);
	}
}
