/*
 * Feeds a ListView from two static lists shared by every instance: titles in ar1 and drawable ids
 * in ar2, matched by index. The row count and each item come from ar1, and getView inflates
 * item_setting only when no recycled row is passed in, then fills its icon and title.
 */
package com.cyratro.translate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * One row for each title in ar1, with the icon of the same index in ar2.
 */
public class SettingAdapter extends BaseAdapter {
	/**
	 * Both lists are static, so whoever sets them before the list draws sets them for every
	 * adapter; ar2 needs at least as many entries as ar1.
	 */
	public static ArrayList<String> ar1;
	public static ArrayList<Integer> ar2;
	private Context context;

	public SettingAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		return ar1.size();
	}

	@Override
	public Object getItem(int position) {
		return ar1.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row already has the item_setting layout, so only its icon and title are
		// rewritten.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_setting, parent, false);
		}
		((ImageView) convertView.findViewById(R.id.item_setting_icon)).setImageResource(ar2.get(position));
		((TextView) convertView.findViewById(R.id.item_setting_title)).setText(ar1.get(position));
		return convertView;
	}
}
