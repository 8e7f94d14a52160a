/*
 * Draws and drives a standard SeekBar turned on its side. Measurement and size changes go to the
 * parent with width and height swapped, and the canvas is rotated before the parent draws. Touch
 * handling is replaced so the finger's vertical position sets the progress. Touch progress is
 * reported through the nested listener interface, kept in its own field apart from the parent's
 * listener, with start and stop events around each drag.
 */
package com.ixtalor.qingkcloud.general.commonview.vertivalSeekBar;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

/**
 * 竖直的SeekBar（播放器音量条）：把普通SeekBar旋转-90度来画，底部为0，顶部为最大值。
 * 拖动回调用本类的 OnSeekBarChangeListener。
 */
public class VerticalSeekBar extends SeekBar {
    /**
     * Receives the start, progress and stop events from onTouchEvent; it stays null until
     * setOnSeekBarChangeListener is called, and every call site checks for null.
     */
    private OnSeekBarChangeListener mOnSeekBarChangeListener;

    public VerticalSeekBar(Context context) {
        super(context);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        this.mOnSeekBarChangeListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // 宽高互换交给父类，父类按横向的长度布置进度条和滑块
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent measures as if horizontal with the specs swapped, and the swapped result is
        // then stored so the view reserves a tall, narrow box.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // Rotating by -90 degrees turns the parent's x axis upward, and shifting by the view
        // height moves its origin to the bottom edge, so progress 0 is drawn at the bottom and the
        // maximum at the top.
        canvas.rotate(-90);
        canvas.translate(-getHeight(), 0);
        super.onDraw(canvas);
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        // 重新按当前进度放置滑块
        onSizeChanged(getWidth(), getHeight(), 0, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        // Every handled gesture returns true, so after ACTION_DOWN the view keeps receiving the
        // rest of the gesture; a disabled view returns false above and gets none of it.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setPressed(true);
                if (mOnSeekBarChangeListener != null) {
                    mOnSeekBarChangeListener.onStartTrackingTouch(this);
                }
                trackTouch(event);
                break;
            case MotionEvent.ACTION_MOVE:
                trackTouch(event);
                break;
            case MotionEvent.ACTION_UP:
                trackTouch(event);
                setPressed(false);
                if (mOnSeekBarChangeListener != null) {
                    mOnSeekBarChangeListener.onStopTrackingTouch(this);
                }
                break;
            // A cancelled gesture only ends tracking and leaves the progress at the last moved
            // position.
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                if (mOnSeekBarChangeListener != null) {
                    mOnSeekBarChangeListener.onStopTrackingTouch(this);
                }
                break;
        }
        return true;
    }

    /**
     * 按手指的纵向位置算进度：底部为0，顶部为最大值
     */
    private void trackTouch(MotionEvent event) {
        int height = getHeight();
        // Before layout the height is zero, and returning early avoids dividing by it.
        if (height <= 0) {
            return;
        }
        // Touches above or below the view are clamped to its edges, so the result stays between 0
        // and getMax(). Example with max 100 and height 200: y = 50 gives 100 - (int)(100 * 50 /
        // 200) = 75, and y = 200 at the bottom gives 0.
        float y = Math.max(0, Math.min(height, event.getY()));
        int progress = getMax() - (int) (getMax() * y / height);
        setProgress(progress);
        if (mOnSeekBarChangeListener != null) {
            mOnSeekBarChangeListener.onProgressChanged(this, progress, true);
        }
    }

    /**
     * 进度变化回调
     */
    public interface OnSeekBarChangeListener {
        void onProgressChanged(VerticalSeekBar verticalSeekBar, int progress, boolean fromUser);

        void onStartTrackingTouch(VerticalSeekBar verticalSeekBar);

        void onStopTrackingTouch(VerticalSeekBar verticalSeekBar);
    }
}
