/*
 * Makes the content shrink for the soft keyboard when adjustResize has no effect under a
 * translucent status bar. A global layout listener on the first child of the content frame reads
 * the bottom of the visible display frame. It then sets the child's layout height to fit that
 * frame. The last seen bottom is kept, so the layout params change only when it moves.
 */
package com.ixtalor.qingkcloud.helper;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 透明状态栏下 adjustResize 不生效的处理：软键盘弹出时，把内容区域的高度改为可见区域的高度
 */
public class FixAdjustPan {

    private final View mChildOfContent;
    private int usableHeightPrevious;
    private final FrameLayout.LayoutParams frameLayoutParams;

    public static void assistActivity(Activity activity) {
        // The instance stays alive through the listener it registers, so no reference needs to be
        // kept.
        new FixAdjustPan(activity);
    }

    private FixAdjustPan(Activity activity) {
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        // Comparing with the previous value stops the requestLayout below from starting another
        // resize on the layout pass it triggers.
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // A gap larger than a quarter of the root height counts as a keyboard. For example, a
            // root of 2000 and a visible bottom of 1200 give 800, which is more than 500, so the
            // height becomes 1200.
            if (heightDifference > (usableHeightSansKeyboard / 4)) {
                // 键盘弹出
                frameLayoutParams.height = usableHeightSansKeyboard - heightDifference;
            } else {
                // 键盘收起
                frameLayoutParams.height = usableHeightSansKeyboard;
            }
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }

    /**
     * 可见区域的底部位置（包含状态栏，因为内容从屏幕顶部开始绘制）
     */
    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        return r.bottom;
    }
}
