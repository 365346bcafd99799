/*
 * Builds a four-row settings menu and sends a tap on each row to another screen or to a notice.
 * start() fills two lists that pair labels with icon resource ids by index, hands them to
 * SettingAdapter through its static fields, and then attaches the adapter. The click listener maps
 * row positions to targets in the same order.
 */
package com.cyratro.translate;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Map;

public class SettingsActivity extends Act {

	/**
	 * Row labels; index i pairs with the icon at index i of ar2 and with case i in
	 * ItemClickListener.
	 */
	public static ArrayList<String> ar1;
	public static ArrayList<Integer> ar2;
	public static ArrayList<Map<String, Object>> ar3;
	public static SettingAdapter adapter;
	ListView settingsListView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		settingsListView=findViewById(R.id.activitysettingListView1);
		adapter = new SettingAdapter(this);
		
		start();
		
		settingsListView.setOnItemClickListener(new ItemClickListener());
		
	}
	public void start(){
		ar1 = new ArrayList<String>();
		ar2= new ArrayList<Integer>();
		ar1.add("翻译设置");
		ar1.add("用户协议");
		ar1.add("贡献者");
		ar1.add("联系我们");
		ar2.add(R.drawable.ic_setting_1);
		ar2.add(R.drawable.ic_setting_2);
		ar2.add(R.drawable.ic_setting_3);
		ar2.add(R.drawable.ic_setting_4);
		
		// The adapter reads these static lists, so they are assigned before setAdapter; each call
		// to start() replaces them with new lists rather than appending.
		SettingAdapter.ar1=ar1;
		SettingAdapter.ar2=ar2;
		settingsListView.setAdapter(adapter);
	}
	class ItemClickListener implements AdapterView.OnItemClickListener 
	{
		@Override
		public void onItemClick(AdapterView<?> av, View v, int position, long id)
		{
			// Positions follow the add order in start(), so reordering rows there means changing
			// these cases too; position 2 only shows a notice.
			switch(position)
			{
			case 0:
				startActivity(new Intent(SettingsActivity.this,TranslateSettingActivity.class));
				break;
			case 1:
				startActivity(new Intent(SettingsActivity.this,UserAgreementActivity.class));
				break;
			case 2:
				Toast.makeText(SettingsActivity.this, "等待开发", Toast.LENGTH_LONG).show();
				break;
			case 3:
				startActivity(new Intent(SettingsActivity.this,AboutActivity.class));
				break;
			default:Toast.makeText(SettingsActivity.this, "不是哥们儿", Toast.LENGTH_LONG).show();
				break;
			}

		}
	}

}
