/*
 * A dialog with a title, a message and two buttons, laid out by layout dialog. Main uses it for
 * the version dialog and the exit dialog.
 */
package com.pelredor.pelredor;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

public class CustomAlertDialog extends Dialog {
	private TextView title;
	private TextView message;
	private Button leftbtn;
	private Button rightbtn;

	public CustomAlertDialog(Context context, int theme) {
		super(context, theme);
		setContentView(R.layout.dialog);
		title = (TextView) findViewById(R.id.title);
		message = (TextView) findViewById(R.id.message);
		leftbtn = (Button) findViewById(R.id.leftbtn);
		rightbtn = (Button) findViewById(R.id.rightbtn);
	}

	public void setTitle(String text) {
		title.setText(text);
	}

	public void setMessage(String text) {
		message.setText(text);
	}

	public void setWidth(int width) {
		WindowManager.LayoutParams params = getWindow().getAttributes();
		params.width = width;
		getWindow().setAttributes(params);
	}

	public void setLeftButton(String text, View.OnClickListener listener) {
		leftbtn.setText(text);
		leftbtn.setOnClickListener(listener);
	}

	public void setRightButton(String text, View.OnClickListener listener) {
		rightbtn.setText(text);
		rightbtn.setOnClickListener(listener);
	}
}
