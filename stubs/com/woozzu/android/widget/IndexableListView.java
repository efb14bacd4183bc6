// Stand-in for the woozzu IndexableListView library's list view, which no registry serves:
// a ListView that a layout can hold. Fast scroll through the adapter's SectionIndexer is ListView's own.
package com.woozzu.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * Unlike the library's view, which draws its own letter index bar over the list and handles
 * touches on it, this stub adds nothing to ListView.
 */
public class IndexableListView extends ListView {

	public IndexableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
