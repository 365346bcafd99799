/*
 * Shows the user agreement with accept and decline buttons, and records acceptance as
 * "UserAgreement" = "1" in the "info" preferences, the value SplashActivity checks.
 */
package com.cyratro.translate;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class UserAgreementActivity extends Act {
	Button bt1;
	Button bt2;
	SharedPreferences sharedPreferences;
	TextView tv1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_useragreement);
		tv1 = findViewById(R.id.activityuseragreementTextView3);
		bt1 = findViewById(R.id.activityuseragreementButton1);
		bt2 = findViewById(R.id.activityuseragreementButton2);
		tv1.setText(StringUtil.getTime());
		sharedPreferences = getSharedPreferences("info", MODE_PRIVATE);
		// 已同意过协议时隐藏同意/拒绝按钮
		if (FileUtils.spget(sharedPreferences, "UserAgreement").equals("1")) {
			bt1.setVisibility(View.GONE);
			bt2.setVisibility(View.GONE);
		}
	}

	/**
	 * Starting SplashActivity again now sends the user on to MainActivity, since the value is "1";
	 * finishing removes this screen from the back stack.
	 */
	public void yes(View view) {
		FileUtils.spwrt(getSharedPreferences("info", MODE_PRIVATE), "UserAgreement", "1");
		startActivity(new Intent(this, SplashActivity.class));
		finish();
	}

	/**
	 * Declining writes nothing, so the splash screen keeps routing to the welcome flow.
	 */
	public void no(View view) {
		finish();
	}
}
