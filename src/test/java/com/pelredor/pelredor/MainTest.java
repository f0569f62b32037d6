/*
 * Robolectric tests for Main: what launch shows, tab switching, setNavigations, the no-network
 * redirect to Error, and the version and exit dialogs. Its static helpers are imported by
 * AdviceActivityTest and PagesTest. Each test starts with launch(), which records the controller
 * in launched so that an @After can take Main through pause, stop and destroy.
 */
package com.pelredor.pelredor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import cn.bmob.v3.Bmob;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
	/**
	 * The page the home tab is expected to load right after launch.
	 */
	static final String PIN_PAGE = "http://huaban.com/pins/148869782/";

	/**
	 * Controller of the latest launch; static and shared across test classes, and each launch()
	 * overwrites it.
	 */
	static ActivityController<Main> launched;

	/**
	 * setup() runs create, start, resume and visible; idle() then runs tasks already posted to the
	 * main looper, so their effects show before the first assertion.
	 */
	static Main launch() {
		launched = Robolectric.buildActivity(Main.class).setup();
		idle();
		return launched.get();
	}

	/** Destroys the launched Main, as Android does, so the shared home fragment is free again. */
	@After
	public void destroyMain() {
		// Same order as Android tears an activity down; it needs a prior launch(), which every
		// test here makes.
		launched.pause().stop().destroy();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * The fragment in the layoutcontents container is the page currently shown.
	 */
	static Fragment shown(Main main) {
		return main.getSupportFragmentManager().findFragmentById(R.id.layoutcontents);
	}

	static String title(View page) {
		return ((TextView) page.findViewById(R.id.title_content)).getText().toString();
	}

	/**
	 * The last URL the shadow recorded for that WebView, or null if none was loaded.
	 */
	static String url(View page, int webId) {
		return shadowOf((WebView) page.findViewById(webId)).getLastLoadedUrl();
	}

	/**
	 * Idles after the click so the page change is applied before the caller asserts on it.
	 */
	static void tap(Main main, int tab) {
		main.findViewById(tab).performClick();
		idle();
	}

	@Test
	public void launchShowsHomeTabAndStartsOverlay() {
		Main main = launch();
		assertTrue(main.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		assertTrue(shown(main) instanceof PelreDorFragment);
		assertEquals("糗事说说", title(shown(main).getView()));
		assertEquals(R.id.homePage, ((RadioGroup) main.findViewById(R.id.radioGroup)).getCheckedRadioButtonId());
		assertEquals("1.0", UpdateNum.getVersion());
		// Launch also starts the floating overlay service.
		assertEquals(SuspenSionService.class.getName(),
				shadowOf(main).getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void homePageFollowsTheBmobSave() {
		Main main = launch();
		assertEquals(PIN_PAGE, url(shown(main).getView(), R.id.web));
		// The launch stores one record of class APP; the first record of a class takes key "0", so
		// its JSON holds KEY set to "0".
		SharedPreferences saved = main.getSharedPreferences("bmob_APP", Context.MODE_PRIVATE);
		assertTrue(saved.getString("0", "").contains("\"KEY\":\"0\""));

		// After initialize is called, a fresh tap on the home tab is expected to load a different
		// address.
		Bmob.initialize(main, "");
		tap(main, R.id.homePage);
		assertEquals("http://huaban.com/fm/qiushi/pins", url(shown(main).getView(), R.id.web));
	}

	@Test
	public void tabsShowTheirPagesAndARepeatTapChangesNothing() {
		Main main = launch();
		// The four arrays run in parallel: index i gives a tab, its page class, its title and its
		// URL.
		int[] tabs = { R.id.pelredor, R.id.brand, R.id.purchase, R.id.homePage };
		Class<?>[] pages = { PelreDor.class, TuZaoActivity.class, BaoXiaoActivity.class, PelreDorFragment.class };
		String[] titles = { "导姐", "脑筋急转弯", "爆笑", "糗事说说" };
		String[] urls = { "http://mp.weixin.qq.com/mp/homepage?__biz=YOUR_BIZ_ID&hid=1&sn=YOUR_SN#wechat_redirect",
				"http://www.weceshi.com/index.php/wetest/njjzw", "http://www.funsite.example", PIN_PAGE };
		for (int i = 0; i < tabs.length; i++) {
			tap(main, tabs[i]);
			assertEquals(pages[i], shown(main).getClass());
			assertEquals(titles[i], title(shown(main).getView()));
			// Index 3 is the home tab, whose page uses R.id.web; the other pages use webbaixiao.
			assertEquals(urls[i], url(shown(main).getView(), i == 3 ? R.id.web : R.id.webbaixiao));
		}
		tap(main, R.id.purchase);
		Fragment purchase = shown(main);
		// A second tap on the tab already shown keeps the same fragment instance.
		tap(main, R.id.purchase);
		assertSame(purchase, shown(main));
	}

	@Test
	public void setNavigationsChecksTheTabOnly() {
		Main main = launch();
		Fragment before = shown(main);
		// Checks the tab's radio button only; the shown fragment is not replaced.
		main.setNavigations(NavigationStates.BRAND);
		idle();
		assertTrue(((RadioButton) main.findViewById(R.id.brand)).isChecked());
		assertSame(before, shown(main));

		// ADDRESSLIST maps to none of the four tabs, so all of them end up unchecked.
		main.setNavigations(NavigationStates.ADDRESSLIST);
		for (int tab : new int[] { R.id.homePage, R.id.pelredor, R.id.brand, R.id.purchase })
			assertFalse(((RadioButton) main.findViewById(tab)).isChecked());
	}

	@Test
	public void noNetworkOpensError() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, Main finishes at once and starts Error.
		shadowOf(cm).setActiveNetworkInfo(null);
		Main main = launch();
		assertTrue(main.isFinishing());
		assertEquals(Error.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

		// Robolectric only records the started Error intent, so the screen is built separately
		// here.
		Error error = Robolectric.buildActivity(Error.class).setup().get();
		error.findViewById(R.id.error).performClick();
		assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(error).getNextStartedActivity().getAction());
	}

	/**
	 * The latest dialog must be a showing CustomAlertDialog with this title and message; it is
	 * returned so a button can be clicked.
	 */
	static Dialog dialog(String title, String message) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof CustomAlertDialog && dialog.isShowing());
		assertEquals(title, ((TextView) dialog.findViewById(R.id.title)).getText().toString());
		assertEquals(message, ((TextView) dialog.findViewById(R.id.message)).getText().toString());
		return dialog;
	}

	@Test
	public void versionDialogShowsTheVersion() {
		Main main = launch();
		// Menu item 1 opens the version dialog.
		assertTrue(shadowOf(main).clickMenuItem(1));
		Dialog dialog = dialog("关于版本", "版本号1.0");
		dialog.findViewById(R.id.leftbtn).performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void backKeyAsksBeforeExit() {
		Main main = launch();
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Dialog dialog = dialog("提示", "是否需要退出？");
		// The right button only dismisses; the left one, on the second try, dismisses and finishes
		// Main.
		dialog.findViewById(R.id.rightbtn).performClick();
		assertFalse(dialog.isShowing());
		assertFalse(main.isFinishing());

		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		dialog = dialog("提示", "是否需要退出？");
		dialog.findViewById(R.id.leftbtn).performClick();
		assertFalse(dialog.isShowing());
		assertTrue(main.isFinishing());
	}
}
