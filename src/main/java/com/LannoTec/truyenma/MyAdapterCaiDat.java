/*
 * Adapts a list of MotTruyen entries to rows of the dong_caidat layout, each showing the entry's
 * image resource and its name.
 */
package com.LannoTec.truyenma;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class MyAdapterCaiDat extends ArrayAdapter<MotTruyen> {

	public MyAdapterCaiDat(Context context, ArrayList<MotTruyen> ds) {
		super(context, R.layout.dong_caidat, ds);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused when the list offers one. The row is inflated against parent
		// with attachToRoot false, so the layout params apply but the row is not added to parent
		// here.
		if (convertView == null)
			convertView = LayoutInflater.from(getContext()).inflate(
					R.layout.dong_caidat, parent, false);
		MotTruyen truyen = getItem(position);
		ImageView iv = (ImageView) convertView.findViewById(R.id.iv_hinh);
		TextView tv = (TextView) convertView.findViewById(R.id.tv_ten);
		// hinh is used as a drawable resource id and ten as the text. Both are set on every call,
		// so a recycled row never keeps an earlier item's content.
		iv.setImageResource(truyen.hinh);
		tv.setText(truyen.ten);
		return convertView;
	}
}
