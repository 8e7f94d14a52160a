/*
 * ScrollView that stretches a chosen header view when it is dragged down at the very top.
 * dispatchTouchEvent caches the header's height on touch down, grows it by half the downward drag
 * while the scroll position is 0, and on release animates it back to the cached height. Until
 * setImageView is called, every touch goes straight to the normal ScrollView handling.
 */
package com.ixtalor.qingkcloud.general.commonview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

/**
 * 带阻尼的ScrollView：在顶部继续下拉时把顶部图片拉高（拉动距离的一半），松手后弹回原来的高度
 */
public class DampView extends ScrollView {
    /** 下拉时拉高的顶部视图 */
    private View imageView;
    /** 顶部视图原来的高度 */
    private int imageHeight;
    /**
     * Y of the latest ACTION_DOWN; the drag distance is measured from here.
     */
    private float startY;
    /**
     * Set while the header is stretched, so the release knows to spring back and consume the
     * event.
     */
    private boolean isPulling = false;

    public DampView(Context context) {
        super(context);
    }

    public DampView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DampView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setImageView(View imageView) {
        this.imageView = imageView;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (imageView == null) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startY = ev.getY();
                // Cached only once. If the header had no height yet (0), it retries on the next
                // touch down.
                if (imageHeight <= 0) {
                    imageHeight = imageView.getHeight();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - startY;
                // Example: a drag 200px down from startY at scroll 0 makes the header imageHeight
                // + 100. Returning true keeps the ScrollView from handling the move.
                if (getScrollY() == 0 && dy > 0 && imageHeight > 0) {
                    isPulling = true;
                    setImageHeight(imageHeight + (int) (dy / 2));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Only a release that ends a stretch is consumed; taps and ordinary scrolls pass
                // through.
                if (isPulling) {
                    isPulling = false;
                    springBack();
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void setImageHeight(int height) {
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.height = height;
        imageView.setLayoutParams(params);
    }

    /**
     * 动画回到原来的高度
     */
    private void springBack() {
        // Animates from the current stretched height back to the cached one over 300ms, setting
        // the height on each frame.
        ValueAnimator animator = ValueAnimator.ofInt(imageView.getHeight(), imageHeight);
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setImageHeight((Integer) animation.getAnimatedValue());
            }
        });
        animator.start();
    }
}
