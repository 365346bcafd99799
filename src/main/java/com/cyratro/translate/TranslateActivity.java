/*
 * Translation screen: takes text from an input box, shows progress and the result in an output
 * view, and can copy, read aloud or save the pair. The input, the output and the current text are
 * static fields so that static start_translate can reach them, which means onCreate must run first
 * to set them. The stored "type" preference chooses between a translate button and a text watcher
 * that translates as the user types. A shared lastClickTime throttles watcher-triggered
 * translations.
 */
package com.cyratro.translate;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONObject;

public class TranslateActivity extends Act {
	public static int time=0;
	public static EditText edittext;
	public static TextView textview;
	public static String str;
	Button activitytranslateButton1;
	Button bt;
	SharedPreferences sharedPreferences;
	private float speechRate;
	TextToSpeech textToSpeech;
	String time_str;
	String type;
	/**
	 * Elapsed-realtime millis of the last watcher-triggered translation; the starting value of 0
	 * lets the first edit through.
	 */
	long lastClickTime = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_translate);
		sharedPreferences = getSharedPreferences("info", MODE_PRIVATE);
		activitytranslateButton1 = findViewById(R.id.activitytranslateButton1);
		String supportTts = FileUtils.spget(sharedPreferences, "supporttts");
		String translateType = FileUtils.spget(sharedPreferences, "type");
		edittext = findViewById(R.id.translatetedittext);
		// 实时翻译模式下隐藏翻译按钮，改为监听输入
		if (translateType.equals("realtime")) {
			activitytranslateButton1.setVisibility(View.GONE);
			edittext.addTextChangedListener(new RealtimeTextWatcher());
		} else {
			activitytranslateButton1.setVisibility(View.VISIBLE);
		}
		textview = findViewById(R.id.activitytranslatetv);
		bt = findViewById(R.id.tts);
		// Only the exact stored value "false" hides the read-aloud button; TtsInitListener writes
		// that value when the engine cannot speak.
		if (supportTts.equals("false")) {
			bt.setVisibility(View.GONE);
		}
	}

	public void copytext(View view) {
		((ClipboardManager) getSystemService(CLIPBOARD_SERVICE))
				.setPrimaryClip(ClipData.newPlainText("label", textview.getText().toString()));
		Toast.makeText(this, "文本已复制到剪贴板", Toast.LENGTH_SHORT).show();
	}

	public void tts(View view) {
		// Each tap shuts the previous engine down and creates a new one. Speaking happens only once
		// TtsInitListener.onInit reports success.
		if (textToSpeech != null) {
			textToSpeech.shutdown();
		}
		textToSpeech = new TextToSpeech(this, new TtsInitListener());
	}

	/**
	 * QUEUE_FLUSH drops any speech still queued before speaking text. API 21 and later use the
	 * four-argument speak with a normal rate of 1.0, while older releases pass the utterance id in
	 * a parameter map.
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

	/**
	 * Appends the current output and input as {"word", "Original"} to a JSON array in word.json
	 * under the app's files directory; WordActivity reads the same two keys from its intent. Each
	 * later step that fails shows a toast and returns before the file is written, so the earlier
	 * contents stay in place.
	 */
	public void collection(View view) {
		File file = new File(getFilesDir(), "word.json");
		// Creates an empty file first so the read below finds it; an empty file then starts a new
		// array.
		if (!file.exists()) {
			try {
				FileUtils.write(file, "");
			} catch (Exception e) {}
		}
		JSONObject object = new JSONObject();
		JSONArray array = new JSONArray();
		String content;
		try {
			content = FileUtils.readfile(file);
		} catch (Exception e) {
			Toast.makeText(this, "", Toast.LENGTH_LONG).show();
			return;
		}
		try {
			if (content == null | content.equals("")) {
				array = new JSONArray();
			} else {
				array = new JSONArray(content);
			}
			object.put("word", textview.getText().toString());
			object.put("Original", edittext.getText().toString());
			array.put(object);
		} catch (Exception e) {
			Toast.makeText(this, "" + e, Toast.LENGTH_LONG).show();
			return;
		}
		try {
			FileUtils.write(file, array.toString());
		} catch (Exception e) {
			Toast.makeText(this, "" + e, Toast.LENGTH_LONG).show();
			return;
		}
		Toast.makeText(this, "收藏成功", Toast.LENGTH_LONG).show();
	}

	/**
	 * For five fixed inputs this shows a fixed message in place of a translation. Otherwise the
	 * output shows "正在翻译" and ApiTranslator is started with the text.
	 */
	public static void start_translate() {
		str = edittext.getText().toString();
		if (!str.equals("hand job") && !str.equals("紫薇") && !str.equals("自慰")
				&& !str.equals("handjob") && !str.equals("打飞机")) {
			// 纯数字先转换成中文数字
			if (str.length() > 0 && TextUtils.isDigitsOnly(str)) {
				try {
					str = StringUtil.intToChinese(Integer.parseInt(str));
				} catch (NumberFormatException e) {
					// 超出int范围的数字按原样翻译
				}
			}
			textview.setText("正在翻译");
			new ApiTranslator().execute(str);
		} else {
			textview.setText("紫薇助手下载地址：https://files.example/app.apk");
		}
	}

	/**
	 * Button handler: empty input shows a fixed placeholder instead of starting a translation.
	 */
	public void start(View view) {
		str = edittext.getText().toString();
		if (str.equals("")) {
			textview.setText("air(空气)");
		} else {
			start_translate();
		}
	}

	/**
	 * Throttles edits the same way as RealtimeTextWatcher, but writes a fixed string into the
	 * output view after each edit.
	 */
	class InputTextWatcher implements TextWatcher {

		@Override
		public void onTextChanged(CharSequence sequence, int start, int before, int count) {
			long elapsedRealtime = SystemClock.elapsedRealtime();
			if (elapsedRealtime - lastClickTime < 1500) {
				Log.i("TranslateActicity", "too fast!");
			} else {
				TranslateActivity.start_translate();
				lastClickTime = elapsedRealtime;
			}
		}

		@Override
		public void afterTextChanged(Editable editable) {
			TranslateActivity.textview.setText("我被调用了");
		}

		@Override
		public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}
	}

	class RealtimeTextWatcher implements TextWatcher {

		@Override
		public void onTextChanged(CharSequence sequence, int start, int before, int count) {
			// 两次翻译之间至少间隔1.5秒
			long elapsedRealtime = SystemClock.elapsedRealtime();
			// elapsedRealtime counts from boot and ignores wall-clock changes. For example, edits
			// at 1000 ms and 2000 ms trigger only one translation, because lastClickTime is
			// updated only when a translation starts.
			if (elapsedRealtime - lastClickTime < 1500) {
				Log.i("TranslateActicity", "too fast!");
			} else {
				TranslateActivity.start_translate();
				lastClickTime = elapsedRealtime;
			}
		}

		@Override
		public void afterTextChanged(Editable editable) {
			new Timer().schedule(new DelayTask(), 2000);
			try {
				// Clearing the input resets the output to the "待翻译" placeholder; non-empty input
				// is translated here as well, without the time check.
				if (TranslateActivity.edittext.getText().toString().equals("")) {
					TranslateActivity.textview.setText("待翻译");
				} else {
					TranslateActivity.start_translate();
				}
			} catch (Exception e) {}
		}

		@Override
		public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

		class DelayTask extends TimerTask {
			@Override
			public void run() {}
		}
	}

	class TtsInitListener implements TextToSpeech.OnInitListener {

		@Override
		public void onInit(int status) {
			if (status == TextToSpeech.SUCCESS) {
				// Uses the device's default locale; missing voice data or an unsupported language
				// is handled the same way as a failed start.
				int setLanguage = textToSpeech.setLanguage(Locale.getDefault());
				if (setLanguage != TextToSpeech.LANG_MISSING_DATA && setLanguage != TextToSpeech.LANG_NOT_SUPPORTED) {
					// Reads the output view, so the spoken text is whatever translation is on
					// screen when the engine finishes starting.
					convertTextToSpeech(TranslateActivity.textview.getText().toString());
				} else {
					Toast.makeText(TranslateActivity.this, "不支持您的设备！已隐藏朗读按钮", Toast.LENGTH_LONG).show();
					// Saving "false" keeps the button hidden on later visits, since onCreate
					// checks this key.
					FileUtils.spwrt(sharedPreferences, "supporttts", "false");
					bt.setVisibility(View.GONE);
				}
			} else {
				Toast.makeText(TranslateActivity.this, "不支持您的设备！已隐藏朗读按钮", Toast.LENGTH_LONG).show();
				FileUtils.spwrt(sharedPreferences, "supporttts", "false");
				bt.setVisibility(View.GONE);
			}
		}
	}
}
