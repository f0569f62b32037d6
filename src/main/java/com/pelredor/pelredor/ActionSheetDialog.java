/*
 * A sheet at the bottom of the screen that lists items, each in its colour, above a cancel entry.
 * A tap on an item dismisses the sheet and calls the item's listener with the item's position.
 */
package com.pelredor.pelredor;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the items and builds the sheet in steps: builder() must run first, since dialog and
 * lLayout_content stay null until it does and every later call uses them. Items are only recorded
 * by addSheetItem and turned into views in show().
 */
public class ActionSheetDialog {
	private Context context;
	private Dialog dialog;
	private LinearLayout lLayout_content;
	/**
	 * Keeps items in the order they were added; an item's index here is the position its listener
	 * later receives.
	 */
	private List<SheetItem> sheetItemList = new ArrayList<SheetItem>();

	public ActionSheetDialog(Context context) {
		this.context = context;
	}

	/**
	 * Inflates the sheet layout, wraps it in a full-width dialog pinned to the bottom-left, and
	 * makes the cancel entry only dismiss, without calling any item listener.
	 */
	public ActionSheetDialog builder() {
		View view = LayoutInflater.from(context).inflate(R.layout.toast_view_actionsheet, null);
		lLayout_content = (LinearLayout) view.findViewById(R.id.lLayout_content);
		dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
		dialog.setContentView(view, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		dialog.getWindow().setGravity(Gravity.LEFT | Gravity.BOTTOM);
		view.findViewById(R.id.txt_cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		return this;
	}

	/**
	 * Needs builder() first, as dialog is null before it.
	 */
	public ActionSheetDialog setCancelable(boolean cancel) {
		dialog.setCancelable(cancel);
		return this;
	}

	public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
		dialog.setCanceledOnTouchOutside(cancel);
		return this;
	}

	public ActionSheetDialog addSheetItem(String strItem, SheetItemColor color,
			OnSheetItemClickListener listener) {
		sheetItemList.add(new SheetItem(strItem, color, listener));
		return this;
	}

	/**
	 * Each recorded item becomes one TextView added under lLayout_content, after the cancel
	 * entry's layout already exists, and then the dialog is shown.
	 */
	public void show() {
		for (int i = 0; i < sheetItemList.size(); i++) {
			// Copies i into a final local so the click listener can capture it; the second item
			// added gets 1.
			final int which = i;
			final SheetItem item = sheetItemList.get(i);
			TextView textView = new TextView(context);
			textView.setText(item.name);
			textView.setTextSize(18);
			textView.setGravity(Gravity.CENTER);
			// 48 dp turned into pixels: on a screen with density 2.0 the minimum height is 96 px.
			textView.setMinHeight((int) (48 * context.getResources().getDisplayMetrics().density));
			textView.setTextColor(context.getResources().getColor(item.color.colorId));
			textView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Dismisses first, so the sheet is already closed when the listener runs, even
					// if that listener starts another screen.
					dialog.dismiss();
					item.itemClickListener.onClick(which);
				}
			});
			lLayout_content.addView(textView);
		}
		dialog.show();
	}

	public interface OnSheetItemClickListener {
		void onClick(int which);
	}

	/**
	 * Maps each colour choice to a colour resource id, which show() resolves to the text colour.
	 */
	public enum SheetItemColor {
		Blue(R.color.actionsheet_blue);

		private final int colorId;

		SheetItemColor(int colorId) {
			this.colorId = colorId;
		}
	}

	private static class SheetItem {
		String name;
		SheetItemColor color;
		OnSheetItemClickListener itemClickListener;

		SheetItem(String name, SheetItemColor color, OnSheetItemClickListener itemClickListener) {
			this.name = name;
			this.color = color;
			this.itemClickListener = itemClickListener;
		}
	}
}
