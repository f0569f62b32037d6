/*
 * Shows a web page in a WebView and swaps a loading panel in while each page loads. initViews
 * wires the title-bar buttons and builds a Handler: message 0 hides the WebView and shows the
 * loading layout, and message 1 reverses that. It then configures the WebView and picks the start
 * page from the result of saving an APP record. Every navigation goes through newlaodurl, which
 * posts 0 before loading, and the chrome and view clients post 1 when loading completes. A load
 * error hides both views and shows the intentw layout instead.
 */
package com.pelredor.pelredor;

import android.content.Context;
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
import android.widget.Toast;

import cn.bmob.v3.listener.SaveListener;

public class PelreDorFragment extends Fragment {
     static String objurl = null;
     private static Context conPelredor;
     private TextView mTextView;
     public static final String TAG = "com.pelredor.pelredor.PelreDorFragment";
     public WebView Web;
	
     private Button btn_Setting;
     private boolean url = false;
     private LinearLayout layoutIntenw;
     private LinearLayout linearLayout;
     private Handler handler;
     
     /**
      * Shared instance for getInstance; it is created on the first call and kept in a static
      * field until it is destroyed.
      */
     private static PelreDorFragment daoji;
     public LinearLayout miniLayout;
     private ImageView seting;
     private ImageView titleback;
     
     /**
      * Opens the system Wi-Fi settings screen on top of the current activity.
      */
     private View.OnClickListener setting_Click = new View.OnClickListener() {
         @Override
         public void onClick(View v) {
        	 
             final Intent intent = new Intent(
                     android.provider.Settings.ACTION_WIFI_SETTINGS);
             startActivity(intent);
             
         }
     };
     /**
      * Title-bar action sheet with two items; either choice starts another activity and finishes
      * the host activity.
      */
     private View.OnClickListener sheetClick=new View.OnClickListener() {
 		
 		@Override
 		public void onClick(View v) {
 			
 			new ActionSheetDialog(getActivity()).builder()
			.setCancelable(true)
			.setCanceledOnTouchOutside(true)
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
 	  /**
 	   * Steps the WebView back one history entry if it can, then shows a toast when no earlier
 	   * entry remains.
 	   */
 	  private View.OnClickListener mImageView_Click=new View.OnClickListener() {
          
           @Override
           public void onClick(View v) {
         	  
         	  if(Web.canGoBack()){
 	    			Web.goBack();
 	    		}
         	  if(!Web.canGoBack()){
         		  Toast.makeText(getActivity(), "已经是本页的最后一页了，不能在返回了", Toast.LENGTH_LONG).show();
 				}
           }
       };
       
       /**
        * Every call returns the same object until it is destroyed; Main's home tab uses it, while
        * Main.onCreate places a separate new instance at start-up.
        */
       public static PelreDorFragment getInstance(){
   		if (daoji == null){
   			daoji = new PelreDorFragment();
   		}
   		return daoji;
   	}
       
       @Override
       public void onDestroy() {
    	   super.onDestroy();
    	   daoji = null;
       }
       
       @Override
       public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	   View view=inflater.inflate(R.layout.activity_main, null);
    	   initViews(view);
    	   return view;
       };
        private void initViews(View parent) {
            
           Web=  (WebView) parent.findViewById(R.id.web);
           layoutIntenw=  (LinearLayout) parent.findViewById(R.id.intentw);
           
           seting=(ImageView) parent.findViewById(R.id.re_pc);
           btn_Setting = (Button) parent.findViewById(R.id.setting);
           btn_Setting.setOnClickListener(setting_Click);
           titleback=(ImageView) parent.findViewById(R.id.title_back);
           titleback.setOnClickListener(mImageView_Click);
           seting.setOnClickListener(sheetClick);
           
           mTextView=(TextView) parent.findViewById(R.id.title_content);
           linearLayout=(LinearLayout) parent.findViewById(R.id.linearLayout);
           // Created while initViews runs on the main thread, so messages posted from the WebView
           // callbacks switch visibility on the UI thread.
           handler=new Handler(){
        	   public void handleMessage(Message msg) {
        		   switch (msg.what) {
        		// Loading state: the page is INVISIBLE, so it keeps its space in the layout while
        		// the loading panel shows.
        		case 0:
        			Web.setVisibility(View.INVISIBLE);
        			linearLayout.setVisibility(View.VISIBLE);
        			break;
        		// Loaded state: the loading panel is GONE and takes no space.
        		case 1:
        			 Web.setVisibility(View.VISIBLE);
        			linearLayout.setVisibility(View.GONE);
					break;
				default:
					break;
				}
	           	   super.handleMessage(msg);
          	   };
           };
           Web.setVerticalScrollBarEnabled(false); 
           WebSettings settings = Web.getSettings();  
           settings.setAllowContentAccess(true);
           settings.setAllowFileAccess(true);
           settings.setLoadsImagesAutomatically(true);
           settings.setBuiltInZoomControls(true);
           settings.setSupportMultipleWindows(true);
           settings.setDefaultFontSize(16);
           
           settings.setJavaScriptEnabled(true);  
           // Initial scale of 180 percent; wide viewport and zoom are enabled below, so the user
           // can still zoom from there.
           Web.setInitialScale(180);  
           settings.setSupportZoom(true);      

           settings.setUseWideViewPort(true); 
           // Network images stay blocked until onPageFinished clears the flag, so page text is not
           // held back by image downloads.
           settings.setBlockNetworkImage(true);
           Web.setWebViewClient(new myWebViewClient());
           Web.setWebChromeClient(new myWebChromeClient());
           
           // The start page depends on saving an APP record with key "0": success loads one page,
           // while failure or an exception from the save call loads the fallback list. The handler
           // must already exist here, because newlaodurl posts to it.
           try {
        	   APP app=new APP();
            	  app.setKEY("0");
        	   app.save(getActivity(), new SaveListener() {
						
						@Override
						public void onSuccess() {
							newlaodurl(Web,  "http://huaban.com/pins/148869782/");
						}
						
						@Override
						public void onFailure(int code, String msg) {
							newlaodurl(Web,  "http://huaban.com/fm/qiushi/pins");
							
						}
					});
			} catch (Exception e) {
				newlaodurl(Web,  "http://huaban.com/fm/qiushi/pins");
			}
             
           mTextView.setText("糗事说说");
       }

     
       /**
        * Opens the about screen and finishes the host activity, so going back does not return
        * here.
        */
       private void Abutfinish(){
       	Intent it = new Intent(getActivity(), AbutActivity.class);
   		startActivity(it);
   		getActivity().finish();
       }
       
       /**
        * Opens the advice screen and finishes the host activity, in the same way as Abutfinish.
        */
       private void Advicefinish() {
   		Intent it = new Intent(getActivity(), AdviceActivity.class);
   		startActivity(it);
   		getActivity().finish();
   	}
       
       
        /**
         * Every load passes through here, so the loading panel shows before loadUrl starts; this
         * needs initViews to have created the handler.
         */
        public void newlaodurl(WebView view, String newUrl) {
        	handler.sendEmptyMessage(0);
            view.loadUrl(newUrl);
        }

        /**
         * At 100 percent progress it posts 1, as onPageFinished also does; repeated 1 messages
         * only set the same visibility again.
         */
        class myWebChromeClient extends WebChromeClient{

           @Override
           public void onProgressChanged(WebView view, int newProgress) {
               if (newProgress == 100) {
               
               	handler.sendEmptyMessage(1);

           }
               super.onProgressChanged(view, newProgress);
           }
            
        }
       
      class myWebViewClient extends WebViewClient{

           @Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		System.out.println("wwww" + url);

		newlaodurl(view, url);
		return true;
	}
           
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			// Also posts 0 for loads that do not pass through newlaodurl, such as goBack from the
			// title bar.
			handler.sendEmptyMessage(0);
			super.onPageStarted(view, url, favicon);
		}

          @Override
		public void onPageFinished(WebView view, String url) {
        	  
        	  handler.sendEmptyMessage(1);
        	  // Clears the image block set in initViews; nothing sets it again, so later pages
        	  // load their images straight away.
        	  Web.getSettings().setBlockNetworkImage(false);
			super.onPageFinished(view, url);
			
		}
          
 	/**
 	 * 报错调用此方法
 	 */
 	@Override
 	public void onReceivedError(WebView view, int errorCode,
 			String description, String failingUrl) {
 		// Hides both the page and the loading panel and shows the intentw layout.
 		linearLayout.setVisibility(View.GONE);
 		 Web.setVisibility(View.GONE);
 		
 		layoutIntenw.setVisibility(View.VISIBLE);
 		
 		
 	}

       }
}
