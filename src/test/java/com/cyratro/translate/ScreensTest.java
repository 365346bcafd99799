/*
 * Checks the screens that work without the web API: welcome, agreement, word, settings, about and
 * translate setting. Each test builds its activity with Robolectric, taps controls by label
 * through Ui or clicks them by view id, then checks the started intent, the latest toast, the
 * clipboard or the "info" preferences.
 */
package com.cyratro.translate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The screens that need no web API. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	/**
	 * Pops the next started intent, so a second call sees the one after it; if nothing was started
	 * the intent is null and the call throws.
	 */
	private static String started(Activity activity) {
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	/**
	 * spget gives "" for an unset key, so a screen that wrote nothing reads as "".
	 */
	private static String info(Activity activity, String key) {
		return FileUtils.spget(activity.getSharedPreferences("info", 0), key);
	}

	@Test
	public void welcomeShowsTimeAndOpensAgreement() {
		Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		assertEquals(StringUtil.getTime(), ((TextView) welcome.findViewById(R.id.WelcomeActivityTimeTextView)).getText().toString());
		Ui.tap(welcome, "开始使用");
		assertEquals(UserAgreementActivity.class.getName(), started(welcome));
		// Opening the agreement also finishes the welcome screen.
		assertTrue(welcome.isFinishing());
	}

	@Test
	public void agreementIsStoredOnYesOnly() {
		Activity agreement = Robolectric.buildActivity(UserAgreementActivity.class).setup().get();
		// Refusing finishes the screen and stores nothing, so the key still reads "".
		Ui.tap(agreement, "不同意");
		assertTrue(agreement.isFinishing());
		assertEquals("", info(agreement, "UserAgreement"));

		agreement = Robolectric.buildActivity(UserAgreementActivity.class).setup().get();
		Ui.tap(agreement, "同意");
		assertEquals("1", info(agreement, "UserAgreement"));
		assertEquals(SplashActivity.class.getName(), started(agreement));

		// A fresh screen built after agreeing finds the stored "1" and hides both buttons.
		agreement = Robolectric.buildActivity(UserAgreementActivity.class).setup().get();
		assertEquals(View.GONE, agreement.findViewById(R.id.activityuseragreementButton1).getVisibility());
		assertEquals(View.GONE, agreement.findViewById(R.id.activityuseragreementButton2).getVisibility());
	}

	@Test
	public void wordShowsCopiesAndSpeaksTheEntry() {
		// These are the same extra keys MainActivity puts when a word-book row is tapped.
		Intent intent = new Intent().putExtra("word", "hello").putExtra("Original", "你好");
		Activity word = Robolectric.buildActivity(WordActivity.class, intent).setup().get();
		assertEquals("hello", ((TextView) word.findViewById(R.id.activitywordtv1)).getText().toString());
		assertEquals("你好", ((TextView) word.findViewById(R.id.activitywordtv2)).getText().toString());
		Ui.tap(word, "复制");
		assertEquals("hello", Ui.clipboard(word));

		// The engine's init status decides the outcome: SUCCESS speaks the shown word, ERROR shows
		// a toast instead.
		assertEquals("hello", Ui.speak(word, TextToSpeech.SUCCESS).getLastSpokenText());
		Ui.speak(word, TextToSpeech.ERROR);
		assertEquals("不支持您的设备！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void settingsRowsOpenTheirScreens() {
		Activity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
		ListView list = (ListView) settings.findViewById(R.id.activitysettingListView1);
		String[] titles = {"翻译设置", "用户协议", "贡献者", "联系我们"};
		int[] icons = {R.drawable.ic_setting_1, R.drawable.ic_setting_2, R.drawable.ic_setting_3, R.drawable.ic_setting_4};
		// Child views, not adapter items, are counted, so this also checks that all four rows were
		// laid out.
		assertEquals(4, list.getChildCount());
		for (int i = 0; i < 4; i++) {
			View row = list.getChildAt(i);
			assertEquals(titles[i], ((TextView) row.findViewById(R.id.item_setting_title)).getText().toString());
			// getCreatedFromResId ties each row's drawable back to its resource, so the icons are
			// checked by index against the expected order.
			assertEquals(icons[i], shadowOf(((ImageView) row.findViewById(R.id.item_setting_icon)).getDrawable()).getCreatedFromResId());
		}
		shadowOf(list).performItemClick(0);
		assertEquals(TranslateSettingActivity.class.getName(), started(settings));
		shadowOf(list).performItemClick(1);
		assertEquals(UserAgreementActivity.class.getName(), started(settings));
		// The third row opens nothing and only shows a toast.
		shadowOf(list).performItemClick(2);
		assertEquals("等待开发", ShadowToast.getTextOfLatestToast());
		shadowOf(list).performItemClick(3);
		assertEquals(AboutActivity.class.getName(), started(settings));
	}

	@Test
	public void aboutShowsContact() {
		Activity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
		assertTrue(Ui.find(about, "联系我们").isShown());
	}

	/**
	 * The images hold BitmapDrawables, so the bitmap's source resource id tells which picture is
	 * shown.
	 */
	private static int shown(Activity activity, int id) {
		return shadowOf(((BitmapDrawable) ((ImageView) activity.findViewById(id)).getDrawable()).getBitmap()).getCreatedFromResId();
	}

	@Test
	public void translateSettingShowsAndStoresTheMode() {
		Activity setting = Robolectric.buildActivity(TranslateSettingActivity.class).setup().get();
		// With no mode stored yet the screen shows bg_2 and bg_3; tapping the second image stores
		// "realtime", toasts and closes.
		assertEquals(R.drawable.bg_2, shown(setting, R.id.setting_iv1));
		assertEquals(R.drawable.bg_3, shown(setting, R.id.setting_iv2));
		setting.findViewById(R.id.setting_iv2).performClick();
		assertEquals("realtime", info(setting, "type"));
		assertEquals("设置已保存", ShadowToast.getTextOfLatestToast());
		assertTrue(setting.isFinishing());

		setting = Robolectric.buildActivity(TranslateSettingActivity.class).setup().get();
		setting.findViewById(R.id.setting_iv1).performClick();
		assertEquals("acquiesce", info(setting, "type"));
		// After "acquiesce" is stored, a fresh screen shows bg_1 and bg_4 instead.
		setting = Robolectric.buildActivity(TranslateSettingActivity.class).setup().get();
		assertEquals(R.drawable.bg_1, shown(setting, R.id.setting_iv1));
		assertEquals(R.drawable.bg_4, shown(setting, R.id.setting_iv2));
	}
}
