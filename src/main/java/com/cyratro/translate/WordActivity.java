/*
 * Shows one saved word: the translated text and its original, passed as the "word" and "Original"
 * intent extras, which match the keys TranslateActivity.collection stores. The translated text can
 * be copied or read aloud. Each read-aloud tap replaces the speech engine, and onDestroy stops and
 * releases it.
 */
package com.cyratro.translate;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Locale;

public class WordActivity extends Act {
	private String original;
	ListView mListView;
	private float speechRate;
	TextToSpeech textToSpeech;
	private TextView tv1;
	private TextView tv2;
	private String word;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_word);
		original = getIntent().getStringExtra("Original");
		word = getIntent().getStringExtra("word");
		tv1 = findViewById(R.id.activitywordtv1);
		tv2 = findViewById(R.id.activitywordtv2);
		tv1.setText(word);
		tv2.setText(original);
	}

	/**
	 * Copies the translated text, not the original.
	 */
	public void copytext(View view) {
		((ClipboardManager) getSystemService(CLIPBOARD_SERVICE))
				.setPrimaryClip(ClipData.newPlainText("label", tv1.getText().toString()));
		Toast.makeText(this, "文本已复制到剪贴板", Toast.LENGTH_SHORT).show();
	}

	public void tts(View view) {
		// Speaking happens only once TtsInitListener.onInit reports success.
		if (textToSpeech != null) {
			textToSpeech.shutdown();
		}
		textToSpeech = new TextToSpeech(this, new TtsInitListener());
	}

	/**
	 * Same as in TranslateActivity: flushes queued speech; API 21 and later set a rate of 1.0,
	 * while older releases pass an utterance id in a map.
	 */
	private void convertTextToSpeech(String text) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			speechRate = 1.0F;
			textToSpeech.setSpeechRate(speechRate);
			textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, null);
		} else {
			HashMap<String, String> map = new HashMap<String, String>();
			map.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "unique");
			textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, map);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops any speech still playing and frees the engine when the screen closes; the field is
		// null when read aloud was never tapped.
		if (textToSpeech != null) {
			textToSpeech.stop();
			textToSpeech.shutdown();
		}
	}

	class TtsInitListener implements TextToSpeech.OnInitListener {

		@Override
		public void onInit(int status) {
			if (status == TextToSpeech.SUCCESS) {
				int setLanguage = textToSpeech.setLanguage(Locale.getDefault());
				if (setLanguage != TextToSpeech.LANG_MISSING_DATA && setLanguage != TextToSpeech.LANG_NOT_SUPPORTED) {
					convertTextToSpeech(tv1.getText().toString());
					return;
				}
			}
			// Reached both when the engine fails to start and when the default locale is
			// unsupported; unlike TranslateActivity, nothing is saved and the button stays
			// visible.
			Toast.makeText(WordActivity.this, "不支持您的设备！", Toast.LENGTH_LONG).show();
		}
	}
}
