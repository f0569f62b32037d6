/*
 * Fragment that shows one web page in a WebView, with a loading bar, a back arrow, a menu and a
 * Wi-Fi settings button. initViews finds the views, wires the click listeners, and sets up and
 * starts the page load. The two web clients report page start, progress and finish by sending 0 or
 * 1 to a Handler, which shows or hides linearLayout on the main thread. A load error hides the bar
 * and the WebView and shows layoutIntenw instead. A static field holds one shared instance until
 * onDestroy clears it.
 */
package com.pelredor.pelredor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TuZaoActivity extends Fragment {
	 public static final String TAG = "com.pelredor.pelredor.TuZaoActivity";  
	/**
	 * Shared instance handed out by getInstance.
	 */
	private static TuZaoActivity tuZaoA;
	LinearLayout linearLayout;  
	private Handler handler; 
	LinearLayout layoutIntenw;
	private ImageView seting,titleBack;
	WebView webBX;
	private Button btn_Setting;
	private TextView mTextView;
	
	/**
	 * Returns one shared fragment, created on first call and again after it is destroyed.
	 */
	public static TuZaoActivity getInstance() {
		if (tuZaoA == null) {
			tuZaoA = new TuZaoActivity();
		}
		return tuZaoA;
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		tuZaoA = null;
	}
	@Override
	public  View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view=inflater.inflate(R.layout.baoxiao, null);
		initViews(view);
		 // initViews starts the load before this handler exists; the clients reach it only through
		 // their later callbacks.
		 handler = new Handler() {  
		        @Override  
		        public void handleMessage(Message msg) {  
		            // Code 0 shows the loading bar and code 1 hides it. A page start sends 0, and
		            // progress 100 or page finish sends 1; other codes are ignored.
		            switch (msg.what) {  
		            case 0:  
		                linearLayout.setVisibility(View.VISIBLE);  
		                break;  
		            case 1:  
		                linearLayout.setVisibility(View.GONE);  
		                break;  
		            default:  
		                break;  
		            }  
		            super.handleMessage(msg);  
		        }  
		    };  
		return view;
	}
	
	private void initViews(View v) {
		webBX=(WebView) v.findViewById(R.id.webbaixiao);
		layoutIntenw = (LinearLayout) v.findViewById(R.id.intentw);
		btn_Setting = (Button) v.findViewById(R.id.setting);
		seting = (ImageView) v.findViewById(R.id.re_pc);
		seting.setOnClickListener(actionSheetClick);
		btn_Setting.setOnClickListener(setting_Click);
		titleBack = (ImageView) v.findViewById(R.id.title_back);
		titleBack.setOnClickListener(mImageView_Click);
		mTextView = (TextView) v.findViewById(R.id.title_content);
		
		linearLayout = (LinearLayout) v.findViewById(R.id.linearLayout);
		webBX.setVerticalScrollBarEnabled(false);  
		webBX.requestFocusFromTouch(); 
		// The clients are installed before loadUrl so the first page's callbacks reach them.
		webBX.setWebViewClient(new myWebViewClient()); 
		webBX.setWebChromeClient(new myWebChromeClient());  
		webBX.loadUrl("http://www.weceshi.com/index.php/wetest/njjzw"); 
		WebSettings webSet = webBX.getSettings();
		webSet.getJavaScriptEnabled();
		 webSet.setAllowContentAccess(true);
		 webSet.setAllowFileAccess(false);
		// 网页图片自动加载
		webSet.setLoadsImagesAutomatically(true);
		// 网页支持缩放
		webSet.setBuiltInZoomControls(true);
		// 支持JavaScript
		webSet.setJavaScriptEnabled(true);
		// 触摸焦点起作用
		webSet.setLightTouchEnabled(true);
		// 允许同时支持多窗口
		webSet.setSupportMultipleWindows(true);
		// 设置该网页使用广泛的视图窗口
		webSet.setUseWideViewPort(true);
		//启用缓存模式
		webSet.setCacheMode(WebSettings.LOAD_DEFAULT);
		mTextView.setText("脑筋急转弯"); 
		 webSet.setSupportZoom(false);  
	}
	private View.OnClickListener mImageView_Click = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Steps back one page if it can, then hides the arrow once no earlier page remains, so
			// the arrow is shown only while history exists.
			if (webBX.canGoBack()) {  
	            webBX.goBack();  // goBack()表示返回WebView的上一页面  
	        }  
			if(!webBX.canGoBack()){
				 titleBack.setVisibility(View.GONE); 
			}
		}
	};
	
	
	 private View.OnClickListener actionSheetClick = new View.OnClickListener() {
	        
	        @Override
	        public void onClick(View v) {
	 
	            // Cancelable action sheet with two items; each opens another activity and finishes
	            // the host.
	            new ActionSheetDialog(getActivity()).builder()
	            .setCancelable(true)
	            .setCanceledOnTouchOutside(true)
	            .addSheetItem("关于我们", ActionSheetDialog.SheetItemColor.Blue,new ActionSheetDialog.OnSheetItemClickListener() {
	                    @Override
	                    public void onClick(int which) {
	                    	Abutfinish();
	                
	                    }
	            })
	            .addSheetItem("提出宝贵意见", ActionSheetDialog.SheetItemColor.Blue,
	                      new ActionSheetDialog.OnSheetItemClickListener() {
	                          @Override
	                          public void onClick(int which) {
	                              Advicefinish();
	                          }
	                      })
	          
	            .show();
	        }
	    };	
	    private View.OnClickListener setting_Click = new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
	            // Opens the system Wi-Fi settings screen.
	            Intent intent=new Intent(Settings.ACTION_WIFI_SETTINGS);   
	            startActivity(intent);  
			}
		};
	
	/**
	 * The host activity is finished right after the start, so pressing back in AbutActivity does
	 * not return to this page.
	 */
	private void Abutfinish() {
		Intent it = new Intent(getActivity(), AbutActivity.class);
		startActivity(it);
		getActivity().finish();
	}

	/**
	 * Same pattern as Abutfinish, for AdviceActivity.
	 */
	private void Advicefinish() {
		Intent it = new Intent(getActivity(), AdviceActivity.class);
		startActivity(it);
		getActivity().finish();  
	}
	    class myWebChromeClient extends WebChromeClient {  
	        @Override  
	        public void onProgressChanged(WebView view, int newProgress) {  
	             // Progress runs up to 100, and only completion sends 1 here; onPageFinished also
	             // sends 1, so the bar hides on whichever comes first.
	             if (newProgress == 100) {  
	                 handler.sendEmptyMessage(1);                       }  
	               super.onProgressChanged(view, newProgress);  
	        }  
	   }  
	   
	    class myWebViewClient extends WebViewClient {  
	        @Override  
	        public void onPageStarted(WebView view, String url, Bitmap favicon) {  
	             // Every page start shows the bar again, including pages reached through goBack or
	             // links.
	             handler.sendEmptyMessage(0);  
	            super.onPageStarted(view, url, favicon);  
	        }  
	        @Override
	        public void onPageFinished(WebView view, String url) {//网页加载结束时调用，隐藏进度条  
	        	// The back arrow reappears after any load that leaves history; the arrow's own
	        	// click hides it again.
	        	if (webBX.canGoBack()) {  
		             titleBack.setVisibility(View.VISIBLE); 
		        } 
	             handler.sendEmptyMessage(1);  
	            super.onPageFinished(view, url);  
	        }  
	  
	         @Override  
	         public void onReceivedError(WebView view, int errorCode,  
	                String description, String failingUrl) {  
	             // On a load error the bar and the WebView are both hidden and the fallback layout
	             // layoutIntenw is shown.
	             linearLayout.setVisibility(View.GONE); 
	             webBX.setVisibility(View.GONE); 
	             layoutIntenw.setVisibility(View.VISIBLE); 
	           }  
	    }  

	    
	   
}
