/*
 * Shows a splash image for three seconds, then opens either the welcome flow or the main screen,
 * depending on whether the user agreement was accepted. A Timer runs SplashTask once after 3000 ms
 * on the timer's own background thread, and onDestroy cancels it.
 */
package com.cyratro.translate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity extends Act {
	ImageView imageview;
	Timer mTimer;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		imageview=findViewById(R.id.activitysplashImageView1);
		mTimer = new Timer();
		SplashTask mTask = new SplashTask();
        mTimer.schedule(mTask, 3000);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Leaving early cancels the check, so no later screen opens.
		mTimer.cancel();
	}

	class SplashTask extends TimerTask 
	{
		@Override
		public void run() 
		{
			// Only the stored value "1" counts as accepted; any other value returned sends the
			// user to WelcomeActivity.
			String agreement =FileUtils.spget(getSharedPreferences("info", Context.MODE_PRIVATE), "UserAgreement");

			// 未同意用户协议时先进入欢迎页
			if(!agreement.equals("1"))
			{
				startActivity(new Intent(SplashActivity.this,WelcomeActivity.class));
				finish();
			}
			else
			{
				startActivity(new Intent(SplashActivity.this,MainActivity.class));
				// Custom enter and exit animations are applied only on the path to MainActivity.
				overridePendingTransition(R.drawable.enterAnim,R.drawable.exitAnim);
			}
			finish();

		}
	}
}
