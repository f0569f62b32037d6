package com.pelredor.pelredor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class AdviceActivity extends Activity {
	private ImageView re_pc;
	private TextView title_content;
	private ImageView title_back;
	private EditText advice;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_advice);
		getView();
		init();
	}

	/**
	 * re_pc is hidden because this screen has no action menu.
	 */
	private void init() {
		re_pc.setVisibility(View.INVISIBLE);
		title_content.setText("提出宝贵意见");
		title_back.setOnClickListener(titleBackClick);
		findViewById(R.id.submit).setOnClickListener(submit);
	}

	private void getView() {
		re_pc = (ImageView) findViewById(R.id.re_pc);
		title_content = (TextView) findViewById(R.id.title_content);
		title_back = (ImageView) findViewById(R.id.title_back);
		advice = (EditText) findViewById(R.id.advice);
	}
	private View.OnClickListener titleBackClick=new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Mainfinish();
		}
	};
	/**
	 * Blank advice is not sent; other advice is posted as the form field "advice" on a worker
	 * thread, since excutePostMethod blocks, and the outcome is shown back on the main thread.
	 */
	private View.OnClickListener submit=new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			String text = advice.getText().toString().trim();
			if (text.length() == 0) {
				Toast.makeText(AdviceActivity.this, "请输入您的意见", Toast.LENGTH_SHORT).show();
				return;
			}
			final List<NameValuePair> nvps = new ArrayList<NameValuePair>();
			nvps.add(new BasicNameValuePair("advice", text));
			final String url = getString(R.string.advice_url);
			new Thread() {
				public void run() {
					try {
						NetworkUtils.excutePostMethod(url, nvps);
						showOutcome(true);
					} catch (IOException e) {
						showOutcome(false);
					}
				}
			}.start();
		}
	};
	/**
	 * Back on the main thread: a reply clears the field and thanks; an IOException asks to retry.
	 */
	private void showOutcome(final boolean sent) {
		runOnUiThread(new Runnable() {
			public void run() {
				if (sent)
					advice.setText("");
				Toast.makeText(AdviceActivity.this, sent ? "提交成功，谢谢您的意见" : "提交失败，请稍后再试",
						Toast.LENGTH_SHORT).show();
			}
		});
	}
	@Override
	public void onBackPressed() {
		Mainfinish();
	}
	/**
	 * Starts Main and then finishes this screen, as AbutActivity does.
	 */
	private void Mainfinish() {
		Intent it=new Intent(AdviceActivity.this,Main.class);
		startActivity(it);
		finish();
	}
}
