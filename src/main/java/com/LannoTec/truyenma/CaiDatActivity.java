/*
 * Lets the user pick one of six background images from a list and keeps the choice across
 * launches. The chosen list position is written as text to the private file dulieu.txt, and
 * SetHinhNen reads it back through LoadHinhNen and maps the number to a drawable, so the order of
 * ds and the order of the switch cases must stay in step. MainActivity reads the same file for its
 * own background.
 */
package com.LannoTec.truyenma;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;

public class CaiDatActivity extends Activity {

	ListView lv;
	LinearLayout ln;
	Button bt_faq;
	TextView tv1, tv2,tv_giayphep;

	/**
	 * Backs the list adapter, and entry order defines the saved index: tapping the third row
	 * stores "2", which SetHinhNen maps to bg1.
	 */
	ArrayList<MotTruyen> ds = new ArrayList<MotTruyen>();
	/**
	 * Selected background index as decimal text, kept at "0" until the file has been written.
	 */
	String vitri = "0";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cai_dat);
		lv = (ListView) findViewById(R.id.listView1);
		ln = (LinearLayout) findViewById(R.id.LinearLayout1);
		bt_faq = (Button) findViewById(R.id.bt_faq);
		tv1=(TextView) findViewById(R.id.textView1);
		tv2=(TextView) findViewById(R.id.textView2);
		tv_giayphep=(TextView) findViewById(R.id.tv_giayphep);

		// Only touches ln, so it can run before the list is built; it applies whatever background
		// was saved earlier.
		SetHinhNen();
		SetFont();

		MotTruyen truyen1 = new MotTruyen(R.drawable.bg, "Hình nền 1");
		ds.add(truyen1);
		MotTruyen truyen2 = new MotTruyen(R.drawable.bg5, "Hình nền 2");
		ds.add(truyen2);
		MotTruyen truyen3 = new MotTruyen(R.drawable.bg1, "Hình nền 3");
		ds.add(truyen3);
		MotTruyen truyen4 = new MotTruyen(R.drawable.bg2, "Hình nền 4");
		ds.add(truyen4);
		MotTruyen truyen5 = new MotTruyen(R.drawable.bg3, "Hình nền 5");
		ds.add(truyen5);
		MotTruyen truyen6 = new MotTruyen(R.drawable.bg4, "Hình nền 6");
		ds.add(truyen6);

		MyAdapterCaiDat adapter = new MyAdapterCaiDat(this, ds);
		lv.setAdapter(adapter);

		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> p, View v, int vt, long id) {
				vitri = vt + "";
				Toast.makeText(getApplicationContext(),
						"CHỌN LÀM HÌNH NỀN THÀNH CÔNG.", Toast.LENGTH_SHORT)
						.show();
				// Saving comes first, then SetHinhNen reloads from the file, so the background
				// shown is always the one persisted.
				LuuHinhNen();
				SetHinhNen();
			}
		});
		bt_faq.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(getApplicationContext(),
						FAQActivity.class);
				startActivity(i);
			}
		});
	}

	void LuuHinhNen() {
		try {
			// MODE_PRIVATE replaces the earlier contents, so the file only ever holds the latest
			// index; write errors are ignored.
			FileOutputStream out = openFileOutput("dulieu.txt", MODE_PRIVATE);
			out.write(vitri.getBytes());
			out.close();
		} catch (Exception e) {
		}
	}

	void LoadHinhNen() {
		try {
			FileInputStream in = openFileInput("dulieu.txt");
			// available() is used as the file length so the short file is read in one call; if the
			// file is absent the exception leaves vitri unchanged.
			byte[] buffer = new byte[in.available()];
			in.read(buffer);
			vitri = new String(buffer);
			in.close();
		} catch (Exception e) {
		}

	}

	void SetHinhNen() {
		int x = 0;
		LoadHinhNen();
		// Values outside 0–5 match no case and leave the current background as it is.
		x = Integer.parseInt(vitri);
		switch (x) {
		case 0:
			ln.setBackgroundResource(R.drawable.bg);
			break;
		case 1:
			ln.setBackgroundResource(R.drawable.bg5);
			break;
		case 2:
			ln.setBackgroundResource(R.drawable.bg1);
			break;
		case 3:
			ln.setBackgroundResource(R.drawable.bg2);
			break;
		case 4:
			ln.setBackgroundResource(R.drawable.bg3);
			break;
		case 5:
			ln.setBackgroundResource(R.drawable.bg4);
			break;
		}
	}
	void SetFont(){
		// Set font for the button and labels
		Typeface tf = Typeface.createFromAsset(getApplicationContext().getAssets(),
				"SEGOEUI.TTF");
		bt_faq.setTypeface(tf, Typeface.BOLD);
		tv1.setTypeface(tf, Typeface.BOLD);
		tv2.setTypeface(tf, Typeface.BOLD);
		tv_giayphep.setTypeface(tf, Typeface.BOLD);
		
	}
}
