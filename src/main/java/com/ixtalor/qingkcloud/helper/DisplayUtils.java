/*
 * Holds one shared default soft keyboard height. init derives it from the screen height, and a
 * measured height replaces it later.
 */
package com.ixtalor.qingkcloud.helper;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸与软键盘高度
 */
public class DisplayUtils {

    /**未测得键盘高度前使用的默认值（像素）**/
    private static int sKeyboardHeight = 787;

    /**
     * 读取屏幕尺寸，默认键盘高度取屏幕高度的三分之一
     */
    public static void init(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Guards against a zero height. For example, a screen 2340 pixels tall gives a default of
        // 780.
        if (dm.heightPixels > 0) {
            sKeyboardHeight = dm.heightPixels / 3;
        }
    }

    /**
     * 记下实际测得的键盘高度
     */
    static void setKeyboardHeight(int height) {
        // Package-private. InputMethodUtils calls it when it detects a keyboard, and the measured
        // value overwrites any value set by init.
        sKeyboardHeight = height;
    }

    public static int getDefaultKeyboardHeight() {
        return sKeyboardHeight;
    }
}
