/*
 * Robolectric tests that drive the app as a user would. Each test starts MainActivity, clicks
 * views, and then opens whatever activity was started next through moTiep. They cover the sorted
 * list of 102 titles and its letter index, opening and bookmarking stories, choosing a background
 * in settings, the FAQ text, and how Back stops music and asks before quitting. Screens share
 * state only through intents and the app's private files.
 */
package com.LannoTec.truyenma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

// Every job starts at MainActivity, the launcher, as the app does.
@RunWith(RobolectricTestRunner.class)
public class TruyenMaTest {

	@Before
	public void setUp() {
		// The host's part: Robolectric decodes no sound, so it is told what the media is.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo());
	}

	/**
	 * setup() runs create, start and resume, so the music has started and saved files have been
	 * read by the time this returns.
	 */
	private MainActivity batDau() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	// Opens the screen that the app started last, as the phone would.
	private <T extends Activity> T moTiep(Activity a, Class<T> cls) {
		// getNextStartedActivity removes the intent it returns, so each call takes the next one.
		// The class check fails if the app opened a different screen.
		Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals(cls.getName(), i.getComponent().getClassName());
		return Robolectric.buildActivity(cls, i).setup().get();
	}

	private int hinhNen(View v) {
		// Backgrounds are compared by the resource id Robolectric recorded when the drawable was
		// created.
		return shadowOf(v.getBackground()).getCreatedFromResId();
	}

	private String noiDung(TruyenActivity t) {
		return t.tv_noidung.getText().toString();
	}

	@Test
	public void batDau_sapXepTruyen_phatNhac_hienHinhNenDaLuu() throws Exception {
		// dulieu.txt holds the saved background choice. "2" must give bg1, matching the settings
		// test, where row 2 also sets bg1.
		FileOutputStream out = RuntimeEnvironment.getApplication()
				.openFileOutput("dulieu.txt", Context.MODE_PRIVATE);
		out.write("2".getBytes());
		out.close();
		MainActivity main = batDau();
		ListAdapter ds = ((ListView) main.findViewById(R.id.listview)).getAdapter();
		// The loop below checks String.compareTo order, which compares UTF-16 code units rather
		// than using Vietnamese collation.
		assertEquals(102, ds.getCount());
		assertEquals("AI HÁT GIỮA RỪNG KHUYA", ds.getItem(0));
		assertEquals("ĐỪNG ĐỂ TÔI PHẢI GIẾT ANH", ds.getItem(101));
		for (int i = 1; i < ds.getCount(); i++)
			assertTrue(((String) ds.getItem(i - 1)).compareTo((String) ds.getItem(i)) <= 0);
		assertTrue(main.mp.isPlaying());
		assertTrue(main.mp.isLooping());
		assertEquals(R.drawable.bg1, hinhNen(main.ln));
	}

	@Test
	public void chiMuc_chuCoTruyen_chuKhongCoVeChuTruoc() {
		ListView lv = batDau().findViewById(R.id.listview);
		SectionIndexer chiMuc = (SectionIndexer) lv.getAdapter();
		Object[] chu = chiMuc.getSections();
		// There are 27 sections, "#" and then A to Z. A letter with no titles gives the position
		// of the nearest earlier letter that has some, which is why section 6 equals section 4
		// here.
		assertEquals(27, chu.length);
		assertEquals("#", chu[0]);
		assertEquals("Z", chu[26]);
		assertEquals(0, chiMuc.getPositionForSection(0));
		assertEquals("BIẾT! NHỚ! RỒI QUÊN!", lv.getAdapter().getItem(chiMuc.getPositionForSection(2)));
		int d = chiMuc.getPositionForSection(4);
		assertEquals("DUYÊN MA", lv.getAdapter().getItem(d));
		assertEquals(d, chiMuc.getPositionForSection(6));
	}

	@Test
	public void chamTenTruyen_moDungTruyen() {
		MainActivity main = batDau();
		ListView lv = main.findViewById(R.id.listview);
		// Each pass consumes one started intent, so the story opened for each tapped row is
		// checked in turn.
		for (int n : new int[] { 0, 57 }) {
			shadowOf(lv).performItemClick(n);
			assertEquals(lv.getAdapter().getItem(n), noiDung(moTiep(main, TruyenActivity.class)));
		}
	}

	@Test
	public void danhDau_chuaCoThiBaoLoi_coRoiThiMoLaiTruyenDo() {
		MainActivity main = batDau();
		// With no bookmark file yet, the app toasts ERROR but still opens TruyenDanhDauActivity,
		// which shows the first story.
		main.iv_danhdau.performClick();
		assertEquals("ERROR", ShadowToast.getTextOfLatestToast());
		assertEquals("AI HÁT GIỮA RỪNG KHUYA", noiDung(moTiep(main, TruyenDanhDauActivity.class)));

		ListView lv = main.findViewById(R.id.listview);
		shadowOf(lv).performItemClick(40);
		TruyenActivity truyen = moTiep(main, TruyenActivity.class);
		// Bookmarking writes position minus one. Finishing the story returns to main, whose
		// bookmark icon must then reopen the same title.
		truyen.bt_danhdau.performClick();
		truyen.finish();
		main.iv_danhdau.performClick();
		assertEquals("ĐÃ ĐÁNH DẤU.", ShadowToast.getTextOfLatestToast());
		assertEquals(lv.getAdapter().getItem(40), noiDung(moTiep(main, TruyenDanhDauActivity.class)));
	}

	@Test
	public void caiDat_chonHinhNen_hienOCaiDatVaManHinhChinh() {
		// The controller is kept so the main screen can be paused and resumed later, which is when
		// it shows the newly chosen background.
		ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity main = c.get();
		assertEquals(R.drawable.bg, hinhNen(main.ln));
		main.iv_caidat.performClick();
		CaiDatActivity caiDat = moTiep(main, CaiDatActivity.class);
		assertEquals(6, caiDat.lv.getAdapter().getCount());
		// Row 1 is labelled Hình nền 2 but shows bg5, so row order and drawable numbers differ.
		// The loop below checks that row 2 sets bg1 and row 5 sets bg4.
		View dong = caiDat.lv.getAdapter().getView(1, null, caiDat.lv);
		assertEquals("Hình nền 2", ((TextView) dong.findViewById(R.id.tv_ten)).getText().toString());
		ImageView hinh = dong.findViewById(R.id.iv_hinh);
		assertEquals(R.drawable.bg5, shadowOf(hinh.getDrawable()).getCreatedFromResId());

		int[][] chon = { { 2, R.drawable.bg1 }, { 5, R.drawable.bg4 } };
		for (int[] x : chon) {
			shadowOf(caiDat.lv).performItemClick(x[0]);
			assertEquals("CHỌN LÀM HÌNH NỀN THÀNH CÔNG.", ShadowToast.getTextOfLatestToast());
			assertEquals(x[1], hinhNen(caiDat.ln));
			// Only after pause and resume is the main screen expected to show the new background.
			c.pause().resume();
			assertEquals(x[1], hinhNen(main.ln));
		}
	}

	@Test
	public void faq_moCauHoiVaTraLoi() {
		MainActivity main = batDau();
		main.iv_caidat.performClick();
		CaiDatActivity caiDat = moTiep(main, CaiDatActivity.class);
		caiDat.bt_faq.performClick();
		FAQActivity faq = moTiep(caiDat, FAQActivity.class);
		ViewGroup goc = faq.findViewById(android.R.id.content);
		// This assumes the FAQ layout's root is a ScrollView holding a TextView, so it breaks if
		// that layout's structure changes.
		TextView tv = (TextView) ((ScrollView) goc.getChildAt(0)).getChildAt(0);
		assertTrue(tv.getText().toString().contains("hình nền"));
	}

	@Test
	public void phimTroLai_tatNhac_hoiThoat() {
		ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity main = c.get();
		// Back must stop the music, finish main and start QuitActivity. Destroying main must then
		// leave its player in END.
		main.onBackPressed();
		assertFalse(main.mp.isPlaying());
		assertTrue(main.isFinishing());
		c.destroy();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(main.mp).getState());
		QuitActivity thoat = moTiep(main, QuitActivity.class);
		thoat.bt_co.performClick();
		assertTrue(thoat.isFinishing());

		// A second run checks the no button, which restarts MainActivity; the new main screen's
		// player must be playing.
		main = batDau();
		main.onBackPressed();
		thoat = moTiep(main, QuitActivity.class);
		thoat.bt_khong.performClick();
		assertTrue(thoat.isFinishing());
		assertTrue(moTiep(thoat, MainActivity.class).mp.isPlaying());
	}
}
