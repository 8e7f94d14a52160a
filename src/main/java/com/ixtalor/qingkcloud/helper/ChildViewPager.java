/*
 * A ViewPager that, on every down and move event, asks its parent not to intercept touches, so an
 * enclosing scrollable layout does not take over its swipes. onTouchEvent records the down point
 * and the latest point. An up event at exactly the down point counts as a tap: it is consumed here
 * and passed to the optional OnSingleTouchListener through onSingleTouch.
 */
package com.ixtalor.qingkcloud.helper;

import android.content.Context;
import android.graphics.PointF;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 嵌在可滑动父布局中的 ViewPager：滑动时不让父布局拦截触摸事件，单击时回调 OnSingleTouchListener
 */
public class ChildViewPager extends ViewPager {

    /**按下时的位置**/
    private final PointF downP = new PointF();
    /**当前的位置**/
    private final PointF curP = new PointF();
    private OnSingleTouchListener onSingleTouchListener;

    public ChildViewPager(Context context) {
        super(context);
    }

    public ChildViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent arg0) {
        // curP is updated before the action checks, so on ACTION_UP it holds the release position.
        curP.x = arg0.getX();
        curP.y = arg0.getY();
        if (arg0.getAction() == MotionEvent.ACTION_DOWN) {
            downP.x = arg0.getX();
            downP.y = arg0.getY();
            // 让父布局不拦截后续的滑动事件
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (arg0.getAction() == MotionEvent.ACTION_MOVE) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (arg0.getAction() == MotionEvent.ACTION_UP) {
            // 抬起时与按下的位置相同，视为单击
            if (downP.x == curP.x && downP.y == curP.y) {
                onSingleTouch();
                // Returning here means super never receives this up event.
                return true;
            }
        }
        return super.onTouchEvent(arg0);
    }

    public void onSingleTouch() {
        if (onSingleTouchListener != null) {
            onSingleTouchListener.onSingleTouch();
        }
    }

    /**
     * 单击监听
     */
    public interface OnSingleTouchListener {
        void onSingleTouch();
    }

    public void setOnSingleTouchListener(OnSingleTouchListener onSingleTouchListener) {
        this.onSingleTouchListener = onSingleTouchListener;
    }
}
