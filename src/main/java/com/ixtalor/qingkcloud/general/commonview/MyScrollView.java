/*
 * Extends ScrollView to report its scroll position to one listener, including while the view keeps
 * moving after the finger lifts. Each touch event reports the current Y. On ACTION_UP a message is
 * posted that polls getScrollY every 500 ms, reporting each value and posting again while the
 * value still changes. onScrollChanged forwards raw scroll changes separately.
 */
package com.ixtalor.qingkcloud.general.commonview;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {
	public interface OnScrollListener{
		
		public void onScroll(int scrollY);//每次上下滚动的时候，都有滚动的具体数值

		public void onScrollChanged(int l, int t, int oldl, int oldt);
	}
	
	//滑动最后调用的接口
	OnScrollListener onScrollListener;
	public void setOnScrollListener(OnScrollListener onScrollListener){
		this.onScrollListener = onScrollListener;
	}
	
	//主要是用在用户手指离开MyScrollView，MyScrollView还在继续滑动，我们用来保存Y的距离，然后做比较 
	int lastScrollY;	
	public MyScrollView(Context context) {
		this(context,null);
	}
	public MyScrollView(Context context, AttributeSet attrs, int defStyle){
		super(context, attrs, defStyle);
	}
	public MyScrollView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}	 
	
	/**
	 * Handler() binds to the looper of the thread that builds the view, normally the UI thread.
	 */
	Handler handler = new Handler(){
		public void handleMessage(Message msg) {
			int scrollY = getScrollY(); 
			// For example, with readings 300 then 420 then 420: the second reading differs, so
			// another poll is queued, and the third matches, so polling stops. That last value is
			// still reported.
			if(lastScrollY != scrollY){
				lastScrollY = scrollY;
				handler.sendMessageDelayed(handler.obtainMessage(), 500); 
			}
			if(onScrollListener != null){
				onScrollListener.onScroll(scrollY);
			} 
		};		
	};
	
	public boolean onTouchEvent(MotionEvent ev) { 
		if(onScrollListener != null){
			// lastScrollY is refreshed here only when a listener is set, and it is the baseline
			// the first poll compares against.
			lastScrollY = this.getScrollY();
			onScrollListener.onScroll(lastScrollY);
		}
		switch(ev.getAction()){
		case MotionEvent.ACTION_UP:
			handler.sendMessageDelayed(handler.obtainMessage(), 500);
			break;
		}
		
		return super.onTouchEvent(ev);
	}
	
	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt){
		super.onScrollChanged(l, t, oldl, oldt);
		if (onScrollListener!=null){
			onScrollListener.onScrollChanged(l, t,oldl,oldt);
		}
	}

}
