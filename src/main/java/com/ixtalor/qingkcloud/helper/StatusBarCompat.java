/*
 * Colors the status bar by API level. From Lollipop on, it sets the window's status bar color. On
 * KitKat it puts a colored view the height of the status bar inside the content frame, and tags it
 * so repeat calls find it and only change its color. Below KitKat nothing happens.
 */
package com.ixtalor.qingkcloud.helper;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

/**
 * 状态栏着色：5.0 以上直接设置状态栏颜色，4.4 在内容顶部加一个状态栏高度的色块
 */
public class StatusBarCompat {

    /**
     * Sentinel meaning no color was given. On Lollipop and later it leaves the status bar as it
     * is, and on KitKat it selects COLOR_DEFAULT.
     */
    private static final int INVALID_VAL = -1;
    /**未指定颜色时使用的半透明黑色**/
    private static final int COLOR_DEFAULT = Color.parseColor("#20000000");
    private static final String STATUS_BAR_TAG = "status_bar_compat";

    public static void compat(Activity activity, int statusColor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (statusColor != INVALID_VAL) {
                // setStatusBarColor only takes effect while the window draws the system bar
                // backgrounds.
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                activity.getWindow().setStatusBarColor(statusColor);
            }
            // Returns here, so the KitKat view is never added on newer versions.
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int color = statusColor != INVALID_VAL ? statusColor : COLOR_DEFAULT;
            ViewGroup contentView = (ViewGroup) activity.findViewById(android.R.id.content);
            View statusBarView = contentView.findViewWithTag(STATUS_BAR_TAG);
            // 已加过色块时只改颜色
            if (statusBarView != null) {
                statusBarView.setBackgroundColor(color);
                return;
            }
            statusBarView = new View(activity);
            statusBarView.setTag(STATUS_BAR_TAG);
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    CommonUtils.getStatusBarHeight(activity));
            statusBarView.setBackgroundColor(color);
            contentView.addView(statusBarView, lp);
        }
    }

    /**
     * 使用默认颜色
     */
    public static void compat(Activity activity) {
        compat(activity, INVALID_VAL);
    }
}
