/*
 * Measures the soft keyboard by watching global layout changes on an activity's decor view, and
 * passes each height it accepts to DisplayUtils. It also switches the window's soft input mode,
 * but only when the mode differs.
 */
package com.ixtalor.qingkcloud.helper;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 软键盘：检测键盘弹出并记录高度，切换输入法的显示模式
 */
public class InputMethodUtils {

    /**
     * 监听页面布局变化，键盘弹出时把测得的高度记到 DisplayUtils
     */
    public static void detectKeyboard(final Activity activity) {
        final View decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                decorView.getWindowVisibleDisplayFrame(r);
                // The keyboard height is the part of the root view below the visible frame. For
                // example, a root of 2000 with a visible bottom of 1200 gives 800, which is over
                // the 400 threshold.
                int keyboardHeight = decorView.getRootView().getHeight() - r.bottom;
                // 高度超过屏幕的五分之一才算键盘，排除导航栏
                if (keyboardHeight > decorView.getRootView().getHeight() / 5) {
                    DisplayUtils.setKeyboardHeight(keyboardHeight);
                }
            }
        });
    }

    /**
     * 修改窗口的软键盘模式，如 SOFT_INPUT_ADJUST_RESIZE
     */
    public static void updateSoftInputMethod(Activity activity, int softInputMode) {
        // An unchanged mode is skipped, so setSoftInputMode is not called again.
        if (activity.getWindow().getAttributes().softInputMode != softInputMode) {
            activity.getWindow().setSoftInputMode(softInputMode);
        }
    }
}
