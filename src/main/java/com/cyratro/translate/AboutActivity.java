package com.cyratro.translate;

import android.os.Bundle;

/**
 * The "联系我们" screen, opened from the last settings row.
 */
public class AboutActivity extends Act {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout holds the 联系我们 text that aboutShowsContact looks for.
		setContentView(R.layout.activity_about);
	}
}
