/*
 * Fragment that shows a second web page in a WebView, reusing the baoxiao layout and differing
 * from BaoXiaoActivity only in its tag, start URL and title text. Its Handler toggles
 * linearLayout, with message 0 from onPageStarted showing it and message 1 from onPageFinished or
 * full progress hiding it. The title back arrow walks WebView history, a load error replaces the
 * WebView with layoutIntenw, and the action sheet leads to AbutActivity or AdviceActivity while
 * finishing the host activity.
 */
package com.pelredor.pelredor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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

public class PelreDor extends Fragment {
	public static final String TAG="com.pelredor.pelredor.pelredor";
	/**
	 * Static cache, so getInstance hands out one shared fragment object for the life of the class.
	 */
	private static PelreDor pelredor;
	   WebView webBX ;
	  LinearLayout layoutIntenw;
	 private ImageView seting;
	 private Button  btn_Setting;
	 private ImageView titlback;
	 private TextView mTextView;
	 LinearLayout linearLayout;
	 private Handler handler;
	
	 /**
	  * Creates the fragment only when none is cached; otherwise it returns the cached one
	  * unchanged.
	  */
	 public static PelreDor getInstance() {
			if (pelredor == null) {
				pelredor = new PelreDor();
			}
			return pelredor;
		}
	 @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Null parent means the container's layout params are not applied to the inflated root.
		View view=inflater.inflate(R.layout.baoxiao, null);
		initViews(view);
		// Built on the onCreateView thread, so its visibility changes run on the UI thread.
		handler=new Handler(){

			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 0:
					linearLayout.setVisibility(View.VISIBLE);
					break;
				// Case 1 falls through into default, which only breaks, so there is no extra
				// effect.
				case 1:
					linearLayout.setVisibility(View.GONE);
				default:
					break;
				}
				super.handleMessage(msg);
			}
			
		};
		
		
		return view;
	}
	 private void initViews(View v) {
		  webBX = (WebView) v.findViewById(R.id.webbaixiao) ;
		  layoutIntenw=(LinearLayout) v.findViewById(R.id.intentw);
		  seting=(ImageView) v.findViewById(R.id.re_pc);
		  // The three title bar controls are wired here: the menu icon, the Wi-Fi settings button
		  // and the history back arrow.
		  seting.setOnClickListener(actionSheetClick);
		  btn_Setting=(Button) v.findViewById(R.id.setting);
		  btn_Setting.setOnClickListener(setting_Click);
		  titlback=(ImageView) v.findViewById(R.id.title_back);
		  titlback.setOnClickListener(mImageView_Click);
		  mTextView=(TextView) v.findViewById(R.id.title_content);
		  linearLayout=(LinearLayout) v.findViewById(R.id.linearLayout);
		  webBX.setVerticalScrollBarEnabled(false); //垂直不显示
		  webBX.requestFocusFromTouch(); 
		  webBX.setWebViewClient(new myWebViewClient());        //设置Web视图
		  webBX.setWebChromeClient(new myWebChromeClient());     //等待数据返回过程
		  webBX.loadUrl("http://mp.weixin.qq.com/mp/homepage?__biz=YOUR_BIZ_ID&hid=1&sn=YOUR_SN#wechat_redirect");  
		  
		  
		 
		  WebSettings webSet = webBX.getSettings();
		  
		
		  webSet.getJavaScriptEnabled();
		  webSet.setAllowContentAccess(true);
		  webSet.setAllowFileAccess(false);               
	      webSet.setLoadsImagesAutomatically(true);        	//加载图片自动加载            
	      webSet.setBuiltInZoomControls(true);             	//设置支持缩放
	      
	      webSet.setJavaScriptEnabled(true);               	//支持javascript     
	      webSet.setLightTouchEnabled(true);               	//设置用鼠标激活被选项 
	      webSet.setSupportMultipleWindows(true);          	//支持多窗体    
	      webSet.setUseWideViewPort(true);                 	//调整到适合webview大小
	      // With LOAD_DEFAULT the WebView follows normal HTTP cache rules, using the network when
	      // no valid cache entry exists.
	      webSet.setCacheMode(WebSettings.LOAD_DEFAULT);
	  	  mTextView.setText("导姐");
		
		  
		  webSet.setSupportZoom(false);                 		//关闭缩放
		  
	  }
	 private View.OnClickListener actionSheetClick=new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// Two-item sheet that can be dismissed by tapping outside; each item's listener
			// ignores which.
			new ActionSheetDialog(getActivity()).builder().setCancelable(true).setCanceledOnTouchOutside(true)
				.addSheetItem("关于我们", ActionSheetDialog.SheetItemColor.Blue,
					new ActionSheetDialog.OnSheetItemClickListener() {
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
					}).show();
		}
	};
	 private View.OnClickListener setting_Click = new View.OnClickListener() {
			@Override
			public void onClick(View v) {				
				// Launches the system Wi-Fi settings screen without finishing anything, so the
				// user comes back to this page.
				Intent intent = new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS);    
		        startActivity(intent);
			}
		};

	    private View.OnClickListener mImageView_Click = new View.OnClickListener() {

	        @Override
	        public void onClick(View v) {
	            // One page back when possible; if that emptied the history, the arrow is hidden
	            // until a later finished page shows it again.
	            if (webBX.canGoBack()) {
	                webBX.goBack();
	            }
	            if (!webBX.canGoBack()) {
	                titlback.setVisibility(View.GONE);
	            }           
	        }
	    };
		
		class myWebChromeClient extends WebChromeClient{

			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				// Hides linearLayout only at 100, so partial progress leaves the indicator as
				// onPageStarted set it.
				if (newProgress==100) {
					handler.sendEmptyMessage(1);
				}
				super.onProgressChanged(view, newProgress);
			}
			
		}
		    class myWebViewClient extends WebViewClient {
		       
		        @Override
		        public void onPageStarted(WebView view, String url, Bitmap favicon) {
		            // Message 0 makes the handler show linearLayout for the page now loading.
		            handler.sendEmptyMessage(0);
		            super.onPageStarted(view, url, favicon);
		        }

		        @Override
		        public void onPageFinished(WebView view, String url) {
		            // The arrow appears only when the finished page has somewhere to go back to.
		            if (webBX.canGoBack()) {
		                titlback.setVisibility(View.VISIBLE);
		            }
		             
		            handler.sendEmptyMessage(1);
		            super.onPageFinished(view, url);
		            
		        }

		        /**
		         * On any load error the indicator and WebView are hidden and layoutIntenw is
		         * shown; no code here reverses that.
		         */
		        @Override
		        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		            //加载失败进行处理
		            linearLayout.setVisibility(View.GONE);
		            webBX.setVisibility(View.GONE);
		            layoutIntenw.setVisibility(View.VISIBLE);
		            
		        }
		        

		    }	
		    private void Abutfinish() {
				// Starts AbutActivity and then finishes the host, so returning from it goes
				// through a new Main.
				Intent it=new Intent(getActivity(),AbutActivity.class);
				startActivity(it);
				getActivity().finish();
			}
		 private void Advicefinish() {
				// Starts AdviceActivity and then finishes the host activity, removing it from the
				// back stack.
				Intent it=new Intent(getActivity(),AdviceActivity.class);
				startActivity(it);
				getActivity().finish();
			}
	}
