package com.pelredor.pelredor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

	static Main launch() {
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return main;
	}

	@Test
	public void launchShowsHomeTab() {
		Main main = launch();
		Fragment home = main.getSupportFragmentManager().findFragmentById(R.id.layoutcontents);
		assertTrue(home instanceof PelreDorFragment);
		assertEquals("糗事说说", ((TextView) home.getView().findViewById(R.id.title_content)).getText().toString());
		assertEquals(R.id.homePage, ((RadioGroup) main.findViewById(R.id.radioGroup)).getCheckedRadioButtonId());
		assertEquals("1.0", UpdateNum.getVersion());
		assertEquals(SuspenSionService.class.getName(),
				shadowOf(main).getNextStartedService().getComponent().getClassName());
	}
}
