/*
 * Lets the user choose between the default ("acquiesce") and "realtime" translation modes, stored
 * under "type" in the "info" preferences that TranslateActivity reads in its onCreate. The two
 * images show which mode is active. Either choice saves the mode, confirms it with a toast and
 * closes the screen.
 */
package com.cyratro.translate;

import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class TranslateSettingActivity extends Act {
	ImageView iv_1;
	ImageView iv_2;
	SharedPreferences sharedPreferences;
	TextView time;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_translatesetting);
		iv_1 = findViewById(R.id.setting_iv1);
		iv_2 = findViewById(R.id.setting_iv2);
		time = findViewById(R.id.translatesetting_time);
		time.setText(StringUtil.getTime());
		sharedPreferences = getSharedPreferences("info", MODE_PRIVATE);
		// Any value other than "acquiesce", including "realtime", shows the second image pair.
		if (FileUtils.spget(sharedPreferences, "type").equals("acquiesce")) {
			iv_1.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.bg_1));
			iv_2.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.bg_4));
		} else {
			iv_1.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.bg_2));
			iv_2.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.bg_3));
		}
	}

	public void acquiesce(View view) {
		save("acquiesce");
	}

	public void realtime(View view) {
		save("realtime");
	}

	/**
	 * TranslateActivity reads "type" only when it is created, so a translate screen that is
	 * already open keeps its old mode until it is created again.
	 */
	public void save(String type) {
		FileUtils.spwrt(sharedPreferences, "type", type);
		Toast.makeText(this, "设置已保存", Toast.LENGTH_SHORT).show();
		finish();
	}
}
