/*
 * Runs TranslateActivity and yhyl against the web APIs, so each check waits for the async result
 * through Ui.await. It covers translating Chinese, English, numbers and empty input, the realtime
 * mode, copying, speech and appending to word.json, including that a word.json that is not a JSON
 * array is left as it is.
 */
package com.cyratro.translate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.TextView;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The translator and the quotes screen, against the stand-in web APIs that stubs/start serves. */
@RunWith(RobolectricTestRunner.class)
public class WebApiScreensTest {

	/**
	 * edittext and textview are static fields, so they point at the views of the activity built
	 * last; Ui.await returns once the text is no longer "正在翻译", or after 300 polls of 50 ms.
	 */
	private String translate(TranslateActivity activity, String input) throws InterruptedException {
		TranslateActivity.edittext.setText(input);
		activity.findViewById(R.id.activitytranslateButton1).performClick();
		return Ui.await(TranslateActivity.textview, "正在翻译");
	}

	/**
	 * Expects the one seeded entry plus the new one, so index 1 is the entry just collected.
	 */
	private JSONObject lastCollected(File files) throws Exception {
		JSONArray array = new JSONArray(FileUtils.readfile(new File(files, "word.json")));
		assertEquals(2, array.length());
		return array.getJSONObject(1);
	}

	@Test
	public void translatesThroughTheWebApi() throws Exception {
		TranslateActivity activity = Robolectric.buildActivity(TranslateActivity.class).setup().get();
		// Each call waits for its result before the next input is set, so results never overlap.
		assertEquals("hello", translate(activity, "你好"));
		assertEquals("你好 水", translate(activity, "Hello water"));
		assertEquals("twelve", translate(activity, "12"));
		assertEquals("12345678901", translate(activity, "12345678901"));
		assertEquals("air(空气)", translate(activity, ""));
		assertTrue(translate(activity, "紫薇").startsWith("紫薇助手"));
	}

	@Test
	public void realtimeModeTranslatesWhileTyping() throws Exception {
		// Written before the activity is built, so setup already sees realtime and hides the
		// translate button.
		FileUtils.spwrt(Robolectric.buildActivity(Act.class).get().getSharedPreferences("info", 0), "type", "realtime");
		TranslateActivity activity = Robolectric.buildActivity(TranslateActivity.class).setup().get();
		assertEquals(View.GONE, activity.findViewById(R.id.activitytranslateButton1).getVisibility());
		// No click here: setting the text alone must start a translation.
		TranslateActivity.edittext.setText("你好");
		assertEquals("hello", Ui.await(TranslateActivity.textview, "正在翻译"));
	}

	@Test
	public void copiesSpeaksAndCollectsTheTranslation() throws Exception {
		TranslateActivity activity = Robolectric.buildActivity(TranslateActivity.class).setup().get();
		// One seeded entry lets lastCollected confirm that 收藏 appends rather than replaces the
		// file.
		FileUtils.write(new File(activity.getFilesDir(), "word.json"), "[{\"word\":\"a\",\"Original\":\"b\"}]");
		translate(activity, "你好");
		Ui.tap(activity, "复制");
		assertEquals("hello", Ui.clipboard(activity));
		Ui.tap(activity, "收藏");
		JSONObject entry = lastCollected(activity.getFilesDir());
		assertEquals("hello", entry.getString("word"));
		assertEquals("你好", entry.getString("Original"));
		// After the file is written as "[{", 收藏 must leave it unchanged.
		FileUtils.write(new File(activity.getFilesDir(), "word.json"), "[{");
		Ui.tap(activity, "收藏");
		assertEquals("[{", FileUtils.readfile(new File(activity.getFilesDir(), "word.json")));

		assertEquals("hello", Ui.speak(activity, TextToSpeech.SUCCESS).getLastSpokenText());
		// An ERROR init hides the tts button and stores "false" under "supporttts".
		Ui.speak(activity, TextToSpeech.ERROR);
		assertEquals(View.GONE, activity.findViewById(R.id.tts).getVisibility());
		assertEquals("false", FileUtils.spget(activity.getSharedPreferences("info", 0), "supporttts"));
	}

	@Test
	public void showsCopiesAndCollectsQuotes() throws Exception {
		yhyl activity = Robolectric.buildActivity(yhyl.class).setup().get();
		TextView content = (TextView) activity.findViewById(R.id.yhly_text_en);
		TextView note = (TextView) activity.findViewById(R.id.yhly_text);
		// Waits for the first quote, loaded on create, to replace the empty text.
		Ui.await(content, "");
		// yhly_iv2 asks for another quote, and the note reads "加载中" until it arrives; the result
		// must not be the error text, and the note must contain Chinese.
		activity.findViewById(R.id.yhly_iv2).performClick();
		assertEquals("加载中", note.getText().toString());
		assertNotEquals("出现错误", Ui.await(content, "加载中"));
		assertTrue(StringUtil.isChinese(note.getText().toString()));

		activity.findViewById(R.id.yhly_iv1).performClick();
		// Copying puts the content, a hyphen and the note on the clipboard.
		assertEquals(content.getText() + "-" + note.getText(), Ui.clipboard(activity));
		FileUtils.write(new File(activity.getFilesDir(), "word.json"), "[{\"word\":\"a\",\"Original\":\"b\"}]");
		// yhly_iv3 collects the quote with the content as word and the note as Original.
		activity.findViewById(R.id.yhly_iv3).performClick();
		JSONObject entry = lastCollected(activity.getFilesDir());
		assertEquals(content.getText().toString(), entry.getString("word"));
		assertEquals(note.getText().toString(), entry.getString("Original"));
		FileUtils.write(new File(activity.getFilesDir(), "word.json"), "[{");
		activity.findViewById(R.id.yhly_iv3).performClick();
		assertEquals("[{", FileUtils.readfile(new File(activity.getFilesDir(), "word.json")));
	}
}
