/*
 * Tests the pages hosted in Main: each tab's loading and error panels, in-app links and history on
 * the home page, the back arrow's visibility, the action sheet entries and the About and advice
 * screens. It builds on MainTest's helpers, and sheetItem and assertBackLeadsToMain are used by
 * AdviceActivityTest too. Every test calls launch(), so the @After always finds a controller.
 */
package com.pelredor.pelredor;

import static com.pelredor.pelredor.MainTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class PagesTest {

	@After
	public void destroyMain() {
		launched.pause().stop().destroy();
	}

	@Test
	public void loadingPanelFollowsThePageAndAnErrorOffersSettings() {
		Main main = launch();
		int[] tabs = { R.id.homePage, R.id.pelredor, R.id.brand, R.id.purchase };
		for (int tab : tabs) {
			tap(main, tab);
			View page = shown(main).getView();
			WebView web = (WebView) page.findViewById(tab == R.id.homePage ? R.id.web : R.id.webbaixiao);
			View loading = page.findViewById(R.id.linearLayout);
			ShadowWebView shadow = shadowOf(web);
			// Calls the WebView clients' callbacks directly to stand for page events; idle() lets
			// posted view changes apply.
			shadow.getWebViewClient().onPageStarted(web, "http://a.example/", null);
			idle();
			assertEquals(View.VISIBLE, loading.getVisibility());
			// Progress 100 means the page is complete, so the loading panel is hidden.
			shadow.getWebChromeClient().onProgressChanged(web, 100);
			idle();
			assertEquals(View.GONE, loading.getVisibility());

			// An error hides the WebView and shows the intentw panel, whose setting button opens
			// the Wi-Fi settings.
			shadow.getWebViewClient().onReceivedError(web, -2, "unreachable", "http://a.example/");
			assertEquals(View.GONE, web.getVisibility());
			assertEquals(View.VISIBLE, page.findViewById(R.id.intentw).getVisibility());
			page.findViewById(R.id.setting).performClick();
			assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
		}
	}

	@Test
	public void homeLinksLoadInAppAndBackWalksHistory() {
		Main main = launch();
		View page = shown(main).getView();
		WebView web = (WebView) page.findViewById(R.id.web);
		// Returning true means the page handled the link itself, loading it in the same WebView.
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://huaban.com/pins/1/"));
		assertEquals("http://huaban.com/pins/1/", shadowOf(web).getLastLoadedUrl());
		// With two history entries, the back arrow goes back once and the toast is expected.
		shadowOf(web).pushEntryToHistory(PIN_PAGE);
		shadowOf(web).pushEntryToHistory("http://huaban.com/pins/1/");
		page.findViewById(R.id.title_back).performClick();
		assertEquals(1, shadowOf(web).getGoBackInvocations());
		assertEquals("已经是本页的最后一页了，不能在返回了", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void tabBackArrowShowsOnlyWithHistory() {
		Main main = launch();
		tap(main, R.id.brand);
		View page = shown(main).getView();
		WebView web = (WebView) page.findViewById(R.id.webbaixiao);
		View back = page.findViewById(R.id.title_back);
		// With no history yet, a click leaves the arrow hidden.
		back.performClick();
		assertEquals(View.GONE, back.getVisibility());
		shadowOf(web).pushEntryToHistory("http://www.weceshi.com/index.php/wetest/njjzw");
		shadowOf(web).pushEntryToHistory("http://www.weceshi.com/next");
		// Once a finished page leaves history to go back to, the arrow shows; after one goBack it
		// hides again.
		shadowOf(web).getWebViewClient().onPageFinished(web, "http://www.weceshi.com/next");
		assertEquals(View.VISIBLE, back.getVisibility());
		back.performClick();
		assertEquals(1, shadowOf(web).getGoBackInvocations());
		assertEquals(View.GONE, back.getVisibility());
	}

	/**
	 * Opens the sheet from the shown page's re_pc, checks the first two entries in order, and
	 * returns entry which.
	 */
	static TextView sheetItem(Main main, int which) {
		shown(main).getView().findViewById(R.id.re_pc).performClick();
		Dialog sheet = ShadowDialog.getLatestDialog();
		ViewGroup items = (ViewGroup) sheet.findViewById(R.id.lLayout_content);
		assertEquals("关于我们", ((TextView) items.getChildAt(0)).getText().toString());
		assertEquals("提出宝贵意见", ((TextView) items.getChildAt(1)).getText().toString());
		return (TextView) items.getChildAt(which);
	}

	@Test
	public void sheetOpensAboutAndFinishesMain() {
		Main main = launch();
		for (int tab : new int[] { R.id.pelredor, R.id.brand, R.id.purchase, R.id.homePage }) {
			tap(main, tab);
			sheetItem(main, 0);
			// The cancel entry closes each tab's sheet.
			ShadowDialog.getLatestDialog().findViewById(R.id.txt_cancel).performClick();
			assertFalse(ShadowDialog.getLatestDialog().isShowing());
		}
		// Entry 0 closes the sheet, starts AbutActivity and finishes Main.
		sheetItem(main, 0).performClick();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(AbutActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		assertTrue(main.isFinishing());
	}

	/**
	 * Builds the screen twice because the first check finishes it: once for the back arrow and
	 * once for the back key, each expected to start Main and finish.
	 */
	static void assertBackLeadsToMain(Class<? extends Activity> screen, String title) {
		Activity activity = Robolectric.buildActivity(screen).setup().get();
		assertEquals(title, ((TextView) activity.findViewById(R.id.title_content)).getText().toString());
		activity.findViewById(R.id.title_back).performClick();
		assertEquals(Main.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
		activity = Robolectric.buildActivity(screen).setup().get();
		activity.onBackPressed();
		assertEquals(Main.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void aboutShowsTheVersionAndBackLeadsToMain() {
		// Launching also gives the @After a controller to destroy.
		launch();
		Activity about = Robolectric.buildActivity(AbutActivity.class).setup().get();
		assertEquals("版本号:V1.0", ((TextView) about.findViewById(R.id.verstion)).getText().toString());
		assertBackLeadsToMain(AbutActivity.class, "关于我们");
	}
}
