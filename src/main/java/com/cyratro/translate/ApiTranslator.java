package com.cyratro.translate;

import android.os.AsyncTask;

import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends the text to the translation web API and shows the result in TranslateActivity.textview.
 * Chinese text is translated into English, any other text into Chinese.
 */
public class ApiTranslator extends AsyncTask<String, Void, String> {

	@Override
	protected String doInBackground(String... params) {
		String text = params[0];
		// One Chinese character anywhere sends the whole text from zh-CHS to en; any other text,
		// even empty, goes from en to zh-CHS.
		boolean chinese = StringUtil.isChinese(text);
		String from = chinese ? "zh-CHS" : "en";
		String to = chinese ? "en" : "zh-CHS";
		try {
			// The text rides in the query string, so it is URL-encoded as UTF-8 even though the
			// method is POST.
			return WebUtil.getDataFromUrl("https://aidemo.youdao.com/trans?q=" + URLEncoder.encode(text, "UTF-8")
					+ "&from=" + from + "&to=" + to, "POST");
		} catch (Exception e) {
			// Failure text is returned as the result; it fails JSON parsing below.
			return "出现错误:" + e;
		}
	}

	@Override
	protected void onPostExecute(String result) {
		// "translation" is an array holding one string: its toString is ["…"], so two characters
		// are cut from each end.
		try {
			TranslateActivity.textview.setText(StringUtil.removeFirstAndLastTwoChars(
					new JSONObject(result).get("translation").toString()));
		} catch (JSONException e) {
			// Also shown for the failure text from doInBackground, since that is not JSON.
			TranslateActivity.textview.setText("出现错误");
		}
	}
}
