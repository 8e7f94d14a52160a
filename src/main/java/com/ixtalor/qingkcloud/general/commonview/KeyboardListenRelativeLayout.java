/*
 * Detects the soft keyboard from layout passes: onLayout tracks the largest bottom edge seen, and
 * a bottom above it means the keyboard has shrunk the window. The listener gets INIT on the first
 * layout, SHOW on each layout while shrunk, and HIDE once when the bottom returns to the maximum.
 */
package com.ixtalor.qingkcloud.general.commonview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 监听软键盘显示/隐藏的布局：窗口按键盘调整大小（adjustResize）时，
 * 布局底边比记下的最大底边高就是键盘弹出，回到最大底边就是键盘收起。
 */
public class KeyboardListenRelativeLayout extends RelativeLayout {
    /** 键盘显示 */
    public static final int KEYBOARD_STATE_SHOW = -3;
    /** 键盘隐藏 */
    public static final int KEYBOARD_STATE_HIDE = -2;
    /** 第一次布局 */
    public static final int KEYBOARD_STATE_INIT = -1;

    private boolean mHasInit = false;
    /**
     * Remembers that SHOW was sent, so HIDE fires once per keyboard close and not on every
     * full-height layout.
     */
    private boolean mHasKeyboard = false;
    /** 没有键盘时的底边位置 */
    private int mHeight;

    private IOnKeyboardStateChangedListener onKeyboardStateChangedListener;

    public KeyboardListenRelativeLayout(Context context) {
        super(context);
    }

    public KeyboardListenRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyboardListenRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnKeyboardStateChangedListener(IOnKeyboardStateChangedListener onKeyboardStateChangedListener) {
        this.onKeyboardStateChangedListener = onKeyboardStateChangedListener;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (!mHasInit) {
            mHasInit = true;
            // The first bottom becomes the baseline; a listener set after this first layout never
            // receives INIT.
            mHeight = b;
            notifyState(KEYBOARD_STATE_INIT);
        } else {
            // This value only grows: with a first bottom of 1800, a keyboard layout at 1000 keeps
            // 1800, while a taller later layout raises it.
            mHeight = mHeight < b ? b : mHeight;
        }
        // With a baseline of 1800, a bottom of 1000 gives SHOW; a later bottom of 1800 with
        // mHasKeyboard set gives HIDE.
        if (mHeight > b) {
            //底边变高：键盘弹出（键盘开着时每次布局都会通知）
            mHasKeyboard = true;
            notifyState(KEYBOARD_STATE_SHOW);
        } else if (mHasKeyboard && mHeight == b) {
            //回到原来的底边：键盘收起
            mHasKeyboard = false;
            notifyState(KEYBOARD_STATE_HIDE);
        }
    }

    private void notifyState(int state) {
        if (onKeyboardStateChangedListener != null) {
            onKeyboardStateChangedListener.onKeyboardStateChanged(state);
        }
    }

    /**
     * 键盘状态变化回调，state 为 KEYBOARD_STATE_SHOW / KEYBOARD_STATE_HIDE / KEYBOARD_STATE_INIT
     */
    public interface IOnKeyboardStateChangedListener {
        void onKeyboardStateChanged(int state);
    }
}
