// Stand-in for the AutoLayout library: a replacement written for this project, called members only.
// Sizes are given in design pixels of a 750 x 1334 screen; they are scaled to the real screen.
package com.zhy.autolayout.utils;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public class AutoUtils {
    /**
     * The design size is fixed in this stub. The AutoLayout library reads it from the manifest's
     * meta-data instead.
     */
    static final float DESIGN_WIDTH = 750f;
    static final float DESIGN_HEIGHT = 1334f;

    /** Views already scaled, so that a second call does not scale them again. */
    private static final Map<View, Boolean> SCALED = Collections.synchronizedMap(new WeakHashMap<View, Boolean>());
    private static final Map<View, Boolean> SIZED = Collections.synchronizedMap(new WeakHashMap<View, Boolean>());

    private AutoUtils() {
    }

    /** Real pixels per design pixel across the width. */
    public static float getPercentWidth1px() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        return Math.min(dm.widthPixels, dm.heightPixels) / DESIGN_WIDTH;
    }

    /** Real pixels per design pixel down the height. */
    public static float getPercentHeight1px() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        return Math.max(dm.widthPixels, dm.heightPixels) / DESIGN_HEIGHT;
    }

    /** Scales the view's width, height, margins, padding and (for text views) text size, once. */
    public static void auto(View view) {
        if (view == null || SCALED.put(view, Boolean.TRUE) != null) {
            return;
        }
        autoSize(view);
        float w = getPercentWidth1px();
        float h = getPercentHeight1px();
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams mp = (ViewGroup.MarginLayoutParams) lp;
            mp.leftMargin = (int) (mp.leftMargin * w);
            mp.rightMargin = (int) (mp.rightMargin * w);
            mp.topMargin = (int) (mp.topMargin * h);
            mp.bottomMargin = (int) (mp.bottomMargin * h);
        }
        view.setPadding((int) (view.getPaddingLeft() * w), (int) (view.getPaddingTop() * h),
                (int) (view.getPaddingRight() * w), (int) (view.getPaddingBottom() * h));
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, tv.getTextSize() * h);
        }
        if (lp != null) {
            view.setLayoutParams(lp);
        }
    }

    /** Scales only the view's fixed width and height, once. */
    public static void autoSize(View view) {
        if (view == null || SIZED.put(view, Boolean.TRUE) != null) {
            return;
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            return;
        }
        if (lp.width > 0) {
            lp.width = Math.max(1, (int) (lp.width * getPercentWidth1px()));
        }
        if (lp.height > 0) {
            lp.height = Math.max(1, (int) (lp.height * getPercentHeight1px()));
        }
        view.setLayoutParams(lp);
    }
}
