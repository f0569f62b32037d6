/*
 * Shows a draggable floating image over other apps. On creation the service inflates a small
 * layout and adds it to the screen through the WindowManager. A touch listener then moves the
 * window with the finger. A release that has moved less than 5 pixels on both axes counts as a
 * tap. The tap handler removes the overlay and calls createView again, so view, wmParams and the
 * touch fields carry over from one overlay to the next.
 */
package com.pelredor.pelredor;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Toast;

public class SuspenSionService extends Service{
	WindowManager wm = null;
	/**
	 * These layout params outlive each overlay, so their x and y still hold the last drag position
	 * when createView runs again.
	 */
	WindowManager.LayoutParams wmParams = new WindowManager.LayoutParams();
	View view = null;
	public PopupWindow mPopupWindow; 
	ImageView suspensionimage;
	
	PelreDorFragment main;
	Intent itt;
	// 屏幕中随手指移动而移动的X和Y的坐标
	private float mTouchStartY;
	private float mTouchStartX;
	private float x;
	private float y;
	/**
	 * Raw down point, kept only to tell a tap from a drag on release.
	 */
	private float mStartX;
	private float mStartY;
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	@Override
	public void onCreate() {
		super.onCreate();
		createView();
	}
	// 如果view实例为空就创建，然后加到当前屏幕上来。
	private void createView() {
		// view is null on first creation and after removedaView, so a new layout is inflated;
		// otherwise the existing one is reused.
		if(view == null) {
			view = LayoutInflater.from(this).inflate(R.layout.suspension, null);
			suspensionimage = (ImageView)view.findViewById(R.id.suspension);
		}
		// 获取WindowManager
		wm = (WindowManager) getApplicationContext().getSystemService(WINDOW_SERVICE);
		
		if(wmParams == null) {
			wmParams = new WindowManager.LayoutParams();
		}
		
		// 设置layoutParms的type
		wmParams.type = WindowManager.LayoutParams.TYPE_PHONE; // 系统提示类型,重要
		// With these flags the overlay never takes key focus and passes touches outside its bounds
		// to the window beneath.
		wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
		wmParams.gravity = Gravity.LEFT|Gravity.TOP;
		// Both coordinates must be nonzero to keep the old spot: a window left at x=0, y=40 comes
		// back at 10,10.
		if(wmParams.x != 0 && wmParams.y !=0) {
			// x and y hold the last raw touch point and the touch offsets are not yet reset, so a
			// window recreated by a tap reappears where the previous one was.
			wmParams.x = (int) (x - mTouchStartX);
			wmParams.y = (int) (y - mTouchStartY);
		}else {
			wmParams.x = 10;
			wmParams.y = 10;
		}
			wmParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
			wmParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
			wmParams.format = PixelFormat.RGBA_8888;  
		// 添加view
		wm.addView(view, wmParams);
		
		//设置按钮点击后的操作
		view.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				x = event.getRawX();
				y = event.getRawY() -25;    //25是系统状态栏的高度
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					mTouchStartX = event.getX();
					// Offset of the finger from the window's top-left corner, plus half the view
					// height. Example: a touch at local (20,30) on a 60-tall view with raw
					// (200,400) gives y=375 and offsets 20 and 60, so the window goes to
					// (180,315).
					mTouchStartY = event.getY()+view.getHeight()/2;
					mStartX = x;
					mStartY = y;
				
				break;
				case MotionEvent.ACTION_MOVE:
					updateViewPosition();
					break;
				case MotionEvent.ACTION_UP:
					
					// The window is placed at the release point before the tap check compares it
					// with the down point.
					updateViewPosition();
					// 移动距离很小时视为点击
					if(Math.abs(x-mStartX)<5 && Math.abs(y-mStartY)<5){
					imageclick.onClick(suspensionimage); //图片点击事件
					}
					// Offsets are cleared only after the tap path has run; the next ACTION_DOWN
					// sets fresh ones.
					mTouchStartX = mTouchStartY = 0;
					
					break;
				}
				return true;
			}
		});
		
	}
	// 销毁的时候,销毁view
	@Override
	public void onDestroy() {
			wm.removeView(view);			
		super.onDestroy();
	}
	// 将view移动到指定的坐标上
	private void updateViewPosition() {
		// 更新浮动窗口位置参数
		wmParams.x = (int) (x - mTouchStartX);
		wmParams.y = (int) (y - mTouchStartY);
		wm.updateViewLayout(view, wmParams);
	}
	
	 
	 //图片点击事件的实现内容
	 private View.OnClickListener imageclick =new View.OnClickListener() {
		 	 
			@Override
			public void onClick(View v) {
				
				// Shows a short toast, then rebuilds the overlay: removedaView detaches it and
				// nulls view, so createView inflates a new one.
				Toast.makeText(getApplicationContext(), "点击了", Toast.LENGTH_SHORT).show();
				removedaView();
				createView();
			}
		};
		
	//悬浮窗不为空时将其移除
		public void removedaView(){
			// The null check lets this run when no overlay is attached, and nulling view makes the
			// next createView inflate again.
			if(view!=null){
				wm.removeView(view);
				view=null;
			}
			
		}
	

}
