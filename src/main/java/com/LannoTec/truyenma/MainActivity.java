/*
 * Shows an alphabetically sorted list of story titles with a letter index bar, plays looping
 * background music, and applies the background chosen in CaiDatActivity. Tapping a title opens
 * TruyenActivity with its 1-based position in the sorted list. The bookmark icon reads a saved
 * index from dulieutruyen.txt and opens TruyenDanhDauActivity, and the settings icon opens
 * CaiDatActivity. The MediaPlayer is started in onCreate, stopped on back and released in
 * onDestroy. The background is read from dulieu.txt on create and on every resume.
 */
package com.LannoTec.truyenma;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.Toast;

import com.woozzu.android.util.StringMatcher;
import com.woozzu.android.widget.IndexableListView;

import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MainActivity extends Activity {

	MediaPlayer mp;

	private IndexableListView mListView;
	ImageView iv_caidat, iv_danhdau;
	LinearLayout ln;
	ContentAdapter adapter;
	/**
	 * Story titles; they are sorted before the adapter is built, so list positions follow the
	 * sorted order, not the order they are added in.
	 */
	private ArrayList<String> mItems;
	String vitri = "0";
	Intent i;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		iv_caidat = (ImageView) findViewById(R.id.iv_caidat);
		iv_danhdau = (ImageView) findViewById(R.id.iv_danhdau);
		ln = (LinearLayout) findViewById(R.id.ln);

		mItems = new ArrayList<String>();
		mItems.add("NGƯỜI THỰC VẬT");

		mItems.add("ĐÁNG SỢ NHẤT!");

		mItems.add("TIỀN MA");

		mItems.add("TUYỆT MỆNH");
		mItems.add("BẠN CÙNG BÀN");
		mItems.add("BẮT MA");
		mItems.add("NHỮNG CÁI CHẾT TRÙNG TANG");

		mItems.add("MA LON");
		mItems.add("BÓNG MA TRÊN ĐÊ");
		mItems.add("CON ĐƯỜNG TẮT");
		mItems.add("CÁNH BƯỚM ĐỎ");
		mItems.add("TÌM PHÒNG TRỌ");
		mItems.add("NHỮNG CÁNH HOA BAY");
		mItems.add("BIẾT! NHỚ! RỒI QUÊN!");

		mItems.add("CĂN HẦM BÍ ẨN");
		mItems.add("TRẦU CAU");
		mItems.add("ÁM");
		mItems.add("MẸ ƠI! CON THÈM…");

		mItems.add("BỆNH VIỆN U ÁM");
		mItems.add("ĐAM MÊ XÁC CHẾT");
		mItems.add("NHÀ CÓ HAI CỬA SỔ");
		mItems.add("TIẾNG GÀO TRONG ĐÊM");

		mItems.add("CĂN NHÀ TRỌ MA ÁM");
		mItems.add("HỒN MA TRONG BỆNH VIỆN");
		mItems.add("TIẾNG CHUÔNG");

		mItems.add("NỖI ĐAU CỦA NGƯỜI ĐÀN ÔNG TRONG ĐÊM KINH HOÀNG");
		mItems.add("NGƯỜI CHẾT TRỞ VỀ");
		mItems.add("HỒN MA BÁO TỬ");
		mItems.add("TÀU MUỘN");
		mItems.add("YÊU MỘT CON MA");
		mItems.add("TRUYỆN VIẾT Ở BỆNH VIỆN");
		mItems.add("MỘT CANH BẠC");
		mItems.add("KÍ TÚC XÁ TRƯỜNG SÂN KHẤU ĐIỆN ẢNH");
		mItems.add("CHUYỆN BÌNH THƯỜNG");
		mItems.add("YÊU TINH RỪNG SÂU");
		mItems.add("NGƯỜI DẪN ĐƯỜNG CÕI ÂM");
		mItems.add("CÔ GÁI ĐI GIÀY ĐỎ");
		mItems.add("WHITE");
		mItems.add("KẾT THÚC HOÀN HẢO");
		mItems.add("CON BÉ MẶC ĐẦM ĐEN");
		mItems.add("ÁM ẢNH");
		mItems.add("NGƯỜI THỦ THƯ");
		mItems.add("ĐÊM KINH HOÀNG");
		mItems.add("VÌ TA QUÁ YÊU CHỦ NHÂN");
		mItems.add("TÔI CÓ GIỐNG KHÔNG?");
		mItems.add("CHUYẾN BUS SỐ 26");
		mItems.add("ĐỪNG ĐỂ TÔI PHẢI GIẾT ANH");
		mItems.add("AI HÁT GIỮA RỪNG KHUYA");
		mItems.add("AN ẤU DƯ");
		mItems.add("ÁNH LỬA MA");
		mItems.add("ĐƯỜNG VÀO NGÔI LÀNG MA");
		mItems.add("BÍ ẨN TRONG KHÁCH SẠN THUỶ TIÊN");
		mItems.add("BÓNG MA TRONG DINH THỰ");
		mItems.add("CĂN NHÀ MA");
		mItems.add("CĂN PHÒNG LÚC NÀO CŨNG KHÓA");
		mItems.add("CĂN PHÒNG MA QUÁI");
		mItems.add("CHIẾC KÉO TRỘM TÓC");
		mItems.add("CHUYỆN THẬT CỦA GIA ĐÌNH TÔI");
		mItems.add("CHƠI VỚI LỬA");
		mItems.add("CON CỦA MA");
		mItems.add("ĐÊM TRONG CĂN NHÀ HOANG");
		mItems.add("DUYÊN MA");
		mItems.add("CHUYỆN CŨ");
		mItems.add("BÃI ĐẤT HOANG SAU NHÀ");
		mItems.add("DÒNG MỰC CŨ");
		mItems.add("TRONG ĐÓ CÓ TÔI");
		mItems.add("TÔI GẶP MA");
		mItems.add("XÁC CHẾT BÁO HẬN");
		mItems.add("YÊU NỮ");
		mItems.add("MỘT CHUYẾN GHÊ GỚM");
		mItems.add("NGÔI MỘ MỚI ĐẮP");
		mItems.add("NGÔI NHÀ MA Ở ĐÀ LẠT");
		mItems.add("NGƯỜI TRONG GƯƠNG");
		mItems.add("NGỦ VỚI MA");
		mItems.add("QUỶ NHẬP TRÀNG");
		mItems.add("BÓNG MA TRÊN GÁC THƯỢNG");
		mItems.add("HỒN MA BÓNG QUẾ, HƯ HAY THẬT?");
		mItems.add("MA QUÁ GIANG");
		mItems.add("MA QUÁ GIANG Ở VIỆT NAM");
		mItems.add("NHỮNG NGÔI NHÀ CÓ MA");
		mItems.add("ĐỨA BÉ ĂN MÀY");
		mItems.add("ĐỨA CON MA");
		mItems.add("DUYÊN MA");
		mItems.add("GIẾT NGƯỜI LẤY SỌ LUYỆN 'THIÊN LINH CÁI'");
		mItems.add("HỒN MA BÁO OÁN");
		mItems.add("HỒN MA HẢI TẶC RÂU ĐEN");
		mItems.add("LỜI NGUYỀN");
		mItems.add("MA NHẬP");
		mItems.add("YÊU NỮ");
		mItems.add("CÁI ĐẦU BÚP BÊ");
		mItems.add("CĂN NHÀ BÊN KIA ĐÈO RÙ RÌ");
		mItems.add("CĂN NHÀ TRÊN ĐƯỜNG AN ĐỊA");
		mItems.add("BÀ TÁM BÁN XÔI");
		mItems.add("BÊN HỒ KIM MINH");
		mItems.add("BIỆT THỰ CỦA NGƯỜI ĐÃ KHUẤT");
		mItems.add("BÍ ẨN LỜI NGUYỀN");
		mItems.add("BÓNG MA TRƯỜNG ÁO TÍM");
		mItems.add("BỨC HỌA TRÊN TƯỜNG");
		mItems.add("BÚT MÁU");
		mItems.add("CẦU CƠ");
		mItems.add("MA THẦN VÒNG");
		mItems.add("MỐI TÌNH ÂM DƯƠNG");

		// Natural String order compares UTF-16 code units, so titles starting with accented
		// capitals such as Á or Đ come after every title starting with plain A–Z.
		Collections.sort(mItems);

		adapter = new ContentAdapter(this, android.R.layout.simple_list_item_1,
				mItems);
		mListView = (IndexableListView) findViewById(R.id.listview);
		mListView.setAdapter(adapter);
		// Fast scroll enables the index bar, which queries the adapter's SectionIndexer methods.
		mListView.setFastScrollEnabled(true);

		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> p, View v, int vt, long id) {
				Context con = getApplicationContext();
				Intent i = new Intent(con, TruyenActivity.class);
				// Sends position plus one, so the first row of the sorted list goes as "1"; the
				// receiver gets a String extra, not an int.
				String s = String.valueOf(vt+1);
				i.putExtra("position", s);
				startActivity(i);
			}
		});

		iv_caidat.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				i = new Intent(getApplicationContext(), CaiDatActivity.class);
				startActivity(i);
			}

		});
		iv_danhdau.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Starts at 1 so that, when the bookmark file is missing or unreadable, the error
				// toast shows and the first story still opens.
				int pos = 1;
				try {
					FileInputStream in = openFileInput("dulieutruyen.txt");
					byte[] buffer = new byte[in.available()];
					in.read(buffer);
					String chuoi = new String(buffer);
					// The file holds a 0-based index; adding 1 matches the 1-based position the
					// item click sends.
					pos=(Integer.parseInt(chuoi))+1;
					in.close();

				} catch (Exception e) {
					Toast.makeText(getApplicationContext(), "ERROR", Toast.LENGTH_LONG).show();
				}
				Intent i=new Intent(getApplicationContext(), TruyenDanhDauActivity.class);
				i.putExtra("position",pos+ "");
				startActivity(i);
			}
		});
		SetHinhNen();
		mp = MediaPlayer.create(getApplicationContext(), R.raw.background5);
		mp.start();
		mp.setLooping(true);

	}

	@Override
	public void onBackPressed() {
		// Stops the music before leaving, because finish() only leads to onDestroy and the release
		// later.
		mp.stop();
		i = new Intent(getApplicationContext(), QuitActivity.class);
		startActivity(i);
		finish();
	}

	@Override
	protected void onDestroy() {
		// Frees the player whether or not it was stopped first.
		mp.release();
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		// Reapplies the saved background each time the activity comes back to the foreground, so a
		// choice made in CaiDatActivity shows at once.
		SetHinhNen();
		super.onResume();
	}

	void LoadHinhNen() {
		try {
			FileInputStream in = openFileInput("dulieu.txt");
			// Reads the whole file into vitri; any exception keeps the previous value, which
			// starts as "0".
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
		// Values map to drawables in the same order CaiDatActivity lists them; any other value
		// leaves ln unchanged.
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

	/**
	 * Adds index sections for IndexableListView on top of a plain String list.
	 */
	private class ContentAdapter extends ArrayAdapter<String> implements
			SectionIndexer {
		/**
		 * Section 0 is '#' for titles starting with a digit and sections 1–26 are A–Z, so a
		 * section number is its position in this string.
		 */
		private String mSections = "#ABCDEFGHIJKLMNOPQRSTUVWXYZ";

		public ContentAdapter(Context context, int textViewResourceId,
				List<String> objects) {
			super(context, textViewResourceId, objects);
		}

		/**
		 * Returns the first position whose title's first character matches the section, compared
		 * through StringMatcher.match. For example, section 3 is 'C'; if no title starts with C it
		 * tries 'B', then 'A', then '#'. Each section tried scans the whole list.
		 */
		@Override
		public int getPositionForSection(int section) {
			// If there is no item for current section, previous section will be
			// selected
			for (int i = section; i >= 0; i--) {
				for (int j = 0; j < getCount(); j++) {
					// Section 0 has no single letter, so each digit 0–9 is tried against the first
					// character.
					if (i == 0) {
						// For numeric section
						for (int k = 0; k <= 9; k++) {
							if (StringMatcher.match(
									String.valueOf(getItem(j).charAt(0)),
									String.valueOf(k)))
								return j;
						}
					} else {
						if (StringMatcher.match(
								String.valueOf(getItem(j).charAt(0)),
								String.valueOf(mSections.charAt(i))))
							return j;
					}
				}
			}
			// Reached only when no section from the requested one down to '#' matches, so the top
			// of the list is used.
			return 0;
		}

		@Override
		public int getSectionForPosition(int position) {
			// Reports section 0 for every position.
			return 0;
		}

		@Override
		public Object[] getSections() {
			// One single-character string per section, 27 in all, in mSections order.
			String[] sections = new String[mSections.length()];
			for (int i = 0; i < mSections.length(); i++)
				sections[i] = String.valueOf(mSections.charAt(i));
			return sections;
		}
	}
}
