/*
 * Hosts the bottom navigation and swaps the content fragment in layoutcontents. onCreate
 * initialises the Bmob SDK, stores the version name in UpdateNum and places a new PelreDorFragment.
 * With no active network it opens Error and finishes. Tab clicks go through radioClick, which maps
 * the clicked id to a fragment and tag for replaceFragment. mCheckedId holds the last handled tab,
 * so repeat taps do nothing. The back key and the options menu each open a CustomAlertDialog.
 */
package com.pelredor.pelredor;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import cn.bmob.v3.Bmob;

public class Main extends FragmentActivity {

	private RadioGroup mNavigationGroup;
	/**
	 * Id of the last handled tab; it starts at 0, so the first tap on any tab is processed.
	 */
	private int mCheckedId;
	private LinearLayout includeLinear;
	private FragmentManager mFManager;
	private Button leftbutton;
	private Button rightbutton;

	private View.OnClickListener radioClick = new View.OnClickListener() {
		public void onClick(View v) {
			Fragment mFragment = null;
			int id = v.getId();
			String tag = null;
			// A tap on the tab already recorded in mCheckedId changes nothing.
			if (id != mCheckedId) {
				mCheckedId = mNavigationGroup.getCheckedRadioButtonId();

				switch (id) {
				case R.id.homePage:
					// Home and brand reuse shared instances from getInstance; the pelredor and
					// purchase tabs build a new fragment on every switch.
					mFragment = PelreDorFragment.getInstance();
					tag = PelreDorFragment.TAG;
					break;
				case R.id.pelredor:
					mFragment = new PelreDor();
					tag = PelreDor.TAG;
					break;
				case R.id.brand:
					mFragment = TuZaoActivity.getInstance();
					tag = TuZaoActivity.TAG;
					break;
				case R.id.purchase:
					mFragment = new BaoXiaoActivity();
					tag = BaoXiaoActivity.TAG;
					break;
				}
				// An id outside the four cases leaves both values null, so the container is left
				// unchanged.
				if (mFragment != null && tag != null)
					replaceFragment(mFragment, tag);

			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// The window feature must be requested before setContentView, or Android throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		
		// The SDK is initialised before the fragment is added, because PelreDorFragment saves an APP
		// record while it builds its views.
		Bmob.initialize(this , "YOUR_BMOB_APP_ID");
		initViews();
		startService(new Intent(this, SuspenSionService.class));
		PackageManager pm = getPackageManager();
		PackageInfo pi;
		try {
			// The version name feeds the About dialog; if the lookup fails, the error is only
			// printed and UpdateNum keeps its earlier value.
			pi = pm.getPackageInfo(getPackageName(), 0);
			UpdateNum.setVersion(pi.versionName);

		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// mFManager is set here, before any tab click can reach replaceFragment.
		mFManager = getSupportFragmentManager();
		FragmentTransaction mFTranscation = mFManager.beginTransaction();
		// A fresh PelreDorFragment rather than the shared one; tapping home later replaces it with
		// the getInstance instance.
		mFTranscation.replace(R.id.layoutcontents, new PelreDorFragment(),
				PelreDorFragment.TAG);
		mFTranscation.commit();
		// Runs after the transaction is committed; when there is no network, the activity finishes
		// anyway.
		if (!NetworkUtils.checkNetworkConnection(this))
			forwordSettingPage();
	}

	private void initViews() {
		includeLinear = (LinearLayout) findViewById(R.id.includeyout);
		leftbutton = (Button) findViewById(R.id.leftbutton);
		rightbutton = (Button) findViewById(R.id.rightbutton);
		mNavigationGroup = (RadioGroup) findViewById(R.id.radioGroup);

		findViewById(R.id.homePage).setOnClickListener(radioClick);
		findViewById(R.id.brand).setOnClickListener(radioClick);
		findViewById(R.id.purchase).setOnClickListener(radioClick);
		findViewById(R.id.pelredor).setOnClickListener(radioClick);
	}

	/**
	 * Finishing this activity means back from Error does not return here.
	 */
	public void forwordSettingPage() {
		Intent intent = new Intent(this, Error.class);
		startActivity(intent);
		finish();
	}

	/**
	 * Selects a tab without going through radioClick. ADDRESSLIST leaves id at 0, which matches
	 * none of the tab ids here. Setting mCheckedId means a later tap on the same tab is ignored.
	 */
	public void setNavigations(NavigationStates state) {
		int id = 0;
		switch (state) {
		case HOMEPAGE:
			id = R.id.homePage;
			break;
		case BRAND:
			id = R.id.brand;
			break;
		case PURCHASE:
			id = R.id.purchase;
			break;
		case ADDRESSLIST:
			break;
		}
		if (mNavigationGroup.getCheckedRadioButtonId() != id) {
			mNavigationGroup.check(id);
			mCheckedId = id;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		// The back key is always consumed, so the activity closes only through the dialog's exit
		// button.
		case KeyEvent.KEYCODE_BACK:
			showBackDialog();
			// the dialog decides whether to exit
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * replace removes whatever fragment the container holds; commit schedules the change rather
	 * than applying it at once.
	 */
	public void replaceFragment(Fragment f, String tag) {
		FragmentTransaction mFTranscation = mFManager.beginTransaction();
		mFTranscation.replace(R.id.layoutcontents, f, tag);
		mFTranscation.commit();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		// Group 1, item id 1, order 1; onOptionsItemSelected matches item id 1.
		menu.add(1, 1, 1, "关于版本");
		return true;

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		final CustomAlertDialog dialog;
		switch (item.getItemId()) {
		case 1:
			dialog = new CustomAlertDialog(Main.this, R.style.MyDialog);
			dialog.setTitle("关于版本");
			dialog.setCancelable(false);
			
        dialog.setMessage("版本号"+UpdateNum.getVersion());
			
			// Dialog width is the display width minus 20 pixels; for example, a 720-pixel display
			// gives 700.
			dialog.setWidth(getWindowManager().getDefaultDisplay().getWidth() - 20);
			dialog.setLeftButton("好的", new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
			dialog.setRightButton("取消", new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
			dialog.show();
			break;
		}
		// Reports every item as handled, even ids other than 1.
		return true;
	}

	public void showBackDialog() {
		final CustomAlertDialog dialog = new CustomAlertDialog(Main.this,
				R.style.MyDialog);
		dialog.setTitle("提示");
		dialog.setMessage("是否需要退出？");
		dialog.setCancelable(false);
		dialog.setWidth(getWindowManager().getDefaultDisplay().getWidth() - 20);
		dialog.setLeftButton("退出", new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				// Dismisses the dialog before finishing, so it is not left attached to a finishing
				// window.
				finish();
			}
		});

		dialog.setRightButton("取消", new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();

			}
		});
		dialog.show();
	}

}
