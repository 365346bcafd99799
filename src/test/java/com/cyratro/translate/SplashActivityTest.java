/*
 * Launches SplashActivity twice, first with no stored agreement and then after writing
 * "UserAgreement" = "1" to the "info" preferences, and checks which screen each launch opens and
 * that it finished itself.
 */
package com.cyratro.translate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The launcher waits 3 s on its Timer thread, then routes by the stored agreement. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

	private String launch() throws InterruptedException {
		long start = System.currentTimeMillis();
		Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// The intent is started from another thread, so the loop polls every 50 ms and gives up
		// after 10 s; the check below then requires that at least 3 s had passed.
		while (shadowOf(splash).peekNextStartedActivity() == null && System.currentTimeMillis() - start < 10000) {
			Thread.sleep(50);
		}
		assertTrue(System.currentTimeMillis() - start >= 3000);
		assertTrue(splash.isFinishing());
		return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void opensWelcomeUntilAgreedThenMain() throws Exception {
		assertEquals(WelcomeActivity.class.getName(), launch());
		// Any activity reaches the same "info" preferences, so a bare Act is built only to write
		// the key.
		FileUtils.spwrt(Robolectric.buildActivity(Act.class).get().getSharedPreferences("info", 0), "UserAgreement", "1");
		assertEquals(MainActivity.class.getName(), launch());
	}
}
