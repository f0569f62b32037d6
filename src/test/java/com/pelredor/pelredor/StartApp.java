package com.pelredor.pelredor;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: does the phone's part for Main (create, start, resume, visible), lets the main looper
 * run and prints what the screen shows. Run with mvn -q test -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void start() {
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		RadioGroup tabs = (RadioGroup) main.findViewById(R.id.radioGroup);
		View page = main.getSupportFragmentManager().findFragmentById(R.id.layoutcontents).getView();
		System.out.println("tab:   " + ((RadioButton) main.findViewById(tabs.getCheckedRadioButtonId())).getText());
		System.out.println("title: " + ((TextView) page.findViewById(R.id.title_content)).getText());
		System.out.println("url:   " + shadowOf((WebView) page.findViewById(R.id.web)).getLastLoadedUrl());
	}
}
