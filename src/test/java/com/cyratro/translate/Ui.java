package com.cyratro.translate;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import org.robolectric.shadows.ShadowTextToSpeech;

/** What a user does in the tests: tap a labelled control, wait for a screen, read the clipboard. */
final class Ui {

	static View find(Activity activity, String label) {
		ArrayList<View> views = new ArrayList<View>();
		activity.getWindow().getDecorView().findViewsWithText(views, label, View.FIND_VIEWS_WITH_TEXT);
		for (View view : views) {
			// findViewsWithText also matches substrings, so the exact text is checked here;
			// otherwise 同意 would also find 不同意.
			if (((TextView) view).getText().toString().equals(label)) {
				return view;
			}
		}
		throw new AssertionError("nothing shows " + label);
	}

	static void tap(Activity activity, String label) {
		// performClick returns false for a view with no click listener, which fails the test.
		assertTrue(find(activity, label).performClick());
	}

	/** Waits for the web request behind the view to end, running the main thread meanwhile. */
	static String await(TextView view, String... pending) throws InterruptedException {
		// Stops once the text matches no pending value, or after 300 rounds of 50 ms (about 15 s).
		// The last text is returned either way.
		for (int i = 0; i < 300 && Arrays.asList(pending).contains(view.getText().toString()); i++) {
			Thread.sleep(50);
			// onPostExecute is posted to the main looper, which runs only when idled here.
			shadowOf(Looper.getMainLooper()).idle();
		}
		return view.getText().toString();
	}

	/** Taps 朗读, then the speech engine reports its init with the given status. */
	static ShadowTextToSpeech speak(Activity activity, int status) {
		// Makes the default locale available to the engine before 朗读 creates it.
		ShadowTextToSpeech.addLanguageAvailability(Locale.getDefault());
		tap(activity, "朗读");
		ShadowTextToSpeech engine = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
		// The test fires the init callback itself, with the chosen status.
		engine.getOnInitListener().onInit(status);
		return engine;
	}

	static String clipboard(Context context) {
		ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
	}
}
