package com.LannoTec.truyenma;

// The bookmarked story, shown as TruyenActivity shows a story.
public class TruyenDanhDauActivity extends TruyenActivity {
}
