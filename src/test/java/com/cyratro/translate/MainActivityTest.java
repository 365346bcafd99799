/*
 * Drives MainActivity under Robolectric. It taps each labelled button and checks which screen it
 * starts, then writes word.json and resumes the activity to check that the list reloads the file
 * and that a row click passes that entry's fields to WordActivity.
 */
package com.cyratro.translate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The main screen opens the other screens and lists the word book. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void opensScreensAndWordBook() throws Exception {
		// setup runs create, start and resume, so onResume has already tried word.json; with no
		// file written yet the failed read leaves an empty list.
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity main = controller.get();
		// getNextStartedActivity pops the queued intent, so each assertion sees only the tap just
		// made.
		Ui.tap(main, "翻译");
		assertEquals(TranslateActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		Ui.tap(main, "英汉语录");
		assertEquals(yhyl.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		Ui.tap(main, "设置");
		assertEquals(SettingsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

		ListView list = (ListView) main.findViewById(R.id.main_list);
		assertEquals(0, list.getCount());
		FileUtils.write(new File(main.getFilesDir(), "word.json"),
				"[{\"word\":\"hello\",\"Original\":\"你好\"},{\"word\":\"water\",\"Original\":\"水\"}]");
		// Pausing then resuming reruns onResume, which rereads the file; without it the list keeps
		// the empty adapter.
		controller.pause().resume();
		assertEquals(2, list.getCount());
		assertEquals("hello", list.getItemAtPosition(0));
		// Position 1 is the second entry, so its extras must come from the water object.
		shadowOf(list).performItemClick(1);
		Intent word = shadowOf(main).getNextStartedActivity();
		assertEquals(WordActivity.class.getName(), word.getComponent().getClassName());
		assertEquals("water", word.getStringExtra("word"));
		assertEquals("水", word.getStringExtra("Original"));
	}
}
