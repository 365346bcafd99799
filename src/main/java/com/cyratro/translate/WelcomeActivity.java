/*
 * Welcome screen showing the current time; its button opens the user agreement and finishes this
 * screen so Back does not return to it.
 */
package com.cyratro.translate;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class WelcomeActivity extends Act {
	TextView tv1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_welcome);
		tv1 = findViewById(R.id.WelcomeActivityTimeTextView);
		tv1.setText(StringUtil.getTime());
	}

	public void onclick(View view) {
		startActivity(new Intent(this, UserAgreementActivity.class));
		finish();
	}
}
