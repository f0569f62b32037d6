/*
 * Drives AdviceActivity end to end under Robolectric, reached from Main's action sheet, and posts
 * to a local HttpServer bound to the host, port and path of advice_url. It checks three outcomes
 * in turn: blank input sends nothing, a reachable server clears the field, and a stopped server
 * gives the failure toast. It relies on MainTest's static launch, idle and launched.
 */
package com.pelredor.pelredor;

import static com.pelredor.pelredor.MainTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdviceActivityTest {

	/** Clicks submit and runs the main looper until the screen answers with a toast. */
	static String submit(AdviceActivity screen, String text) throws InterruptedException {
		ShadowToast.reset();
		((EditText) screen.findViewById(R.id.advice)).setText(text);
		screen.findViewById(R.id.submit).performClick();
		for (int i = 0; i < 500 && ShadowToast.getTextOfLatestToast() == null; i++) {
			Thread.sleep(20);
			idle();
		}
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void adviceIsPostedToTheAdviceUrl() throws Exception {
		Main main = launch();
		PagesTest.sheetItem(main, 1).performClick();
		assertEquals(AdviceActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		assertTrue(main.isFinishing());
		// This class has no @After, so the launched Main is destroyed here by hand.
		launched.destroy();

		AdviceActivity screen = Robolectric.buildActivity(AdviceActivity.class).setup().get();
		URI url = URI.create(screen.getString(R.string.advice_url));
		final List<String> received = new ArrayList<String>();
		// Binds to the very host and port in advice_url so the activity's real post lands on this
		// server; backlog 0 takes the system default.
		HttpServer server = HttpServer.create(new InetSocketAddress(url.getHost(), url.getPort()), 0);
		server.createContext(url.getPath(), exchange -> {
			// Decodes the form body so the Chinese text compares directly, giving entries such as
			// advice=text.
			received.add(URLDecoder.decode(new String(exchange.getRequestBody().readAllBytes(), "UTF-8"), "UTF-8"));
			// Length 2 matches the two bytes of the reply written below.
			exchange.sendResponseHeaders(200, 2);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write("ok".getBytes());
			}
		});
		server.start();
		try {
			// Two spaces trim to empty, so the screen answers with a toast and no request is made.
			assertEquals("请输入您的意见", submit(screen, "  "));
			assertTrue(received.isEmpty());

			assertEquals("提交成功，谢谢您的意见", submit(screen, "多一些笑话"));
			assertEquals("[advice=多一些笑话]", received.toString());
			assertEquals("", ((EditText) screen.findViewById(R.id.advice)).getText().toString());
		} finally {
			// Stopped in finally so the port is released even when an assertion fails.
			server.stop(0);
		}
		// With nothing listening any more, the post fails and the failure toast is expected.
		assertEquals("提交失败，请稍后再试", submit(screen, "多一些笑话"));
		PagesTest.assertBackLeadsToMain(AdviceActivity.class, "提出宝贵意见");
	}
}
