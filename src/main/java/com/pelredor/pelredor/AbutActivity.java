/*
 * Shows a fixed about screen: it hides the title bar's re_pc icon, sets the title, and prints the
 * version from UpdateNum with a "V" prefix. The title back arrow and the system back key both run
 * Mainfinish, which starts Main and finishes this activity, so leaving always opens a fresh Main.
 */
package com.pelredor.pelredor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class AbutActivity extends Activity {
	private ImageView re_pc;
	private TextView title_content;
	private ImageView title_back;
	private TextView verstion;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_abut);
		// getView must run before init, because init dereferences every view it looks up.
		getView();
		init();
	}

	private void init() {
		re_pc.setVisibility(View.INVISIBLE);
		title_content.setText("关于我们");
		title_back.setOnClickListener(titleBackClick);
		verstion.setText("版本号:V"+UpdateNum.getVersion());
	}
	

	


	private void getView() {
		re_pc = (ImageView) findViewById(R.id.re_pc);
		title_content = (TextView) findViewById(R.id.title_content);
		title_back = (ImageView) findViewById(R.id.title_back);
		verstion = (TextView) findViewById(R.id.verstion);
	}
	private View.OnClickListener titleBackClick=new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			Mainfinish();
		}
	};
	@Override
	public void onBackPressed() {
		Mainfinish();
	}
	private void Mainfinish() {
		Intent it=new Intent(AbutActivity.this,Main.class);
		startActivity(it);
		finish();
	}
}
