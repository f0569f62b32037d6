/*
 * Tests the floating overlay service through its view and wmParams fields: creation adds the view
 * at (10,10), a drag moves it, a tap shows a toast and swaps in a new view, and destroy removes
 * whatever view is current.
 */
package com.pelredor.pelredor;

import static org.junit.Assert.*;
import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManagerImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class SuspenSionServiceTest {

	/**
	 * Builds a single-pointer event with equal down and event times and dispatches it straight to
	 * the view.
	 */
	static void touch(View view, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	@Test
	public void overlayIsAddedDraggedTappedAndRemoved() {
		// Only create() runs; no start command is sent.
		ServiceController<SuspenSionService> controller = Robolectric.buildService(SuspenSionService.class).create();
		SuspenSionService service = controller.get();
		WindowManagerImpl wm = (WindowManagerImpl) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
		ShadowWindowManagerImpl windows = Shadow.extract(wm);
		View overlay = service.view;
		assertTrue(windows.getViews().contains(overlay));
		assertEquals(10, service.wmParams.x);
		assertEquals(10, service.wmParams.y);

		touch(overlay, MotionEvent.ACTION_DOWN, 100, 100);
		touch(overlay, MotionEvent.ACTION_MOVE, 200, 300);
		touch(overlay, MotionEvent.ACTION_UP, 200, 300);
		assertEquals(100, service.wmParams.x);
		// Expected values: x is the move's 200 less the down's 100. For y, if the view's height
		// were 50, it would be 300 - 25 - (100 + 25) = 150.
		assertEquals(300 - 25 - (100 + overlay.getHeight() / 2), service.wmParams.y);

		// A down and up at the same point count as a tap.
		touch(overlay, MotionEvent.ACTION_DOWN, 50, 50);
		touch(overlay, MotionEvent.ACTION_UP, 50, 50);
		assertEquals("点击了", ShadowToast.getTextOfLatestToast());
		// The tap replaces the overlay: the old view leaves the window manager and the new one is
		// added.
		assertNotSame(overlay, service.view);
		assertFalse(windows.getViews().contains(overlay));
		assertTrue(windows.getViews().contains(service.view));

		controller.destroy();
		assertFalse(windows.getViews().contains(service.view));
	}
}
