/*
 * Checks on every global layout pass of JoinActivity whether the soft keyboard is up, and keeps
 * that state and the keyboard height in JoinActivity's static fields. Only a change to showing
 * measures the keyboard and resizes the emoji panel to match.
 */
package com.ixtalor.qingkcloud.mvc.paike;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.PrintLog;

class JoinKeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        final JoinActivity activity;
        final View view;

        JoinKeyboardLayoutListener(JoinActivity activity,View view){
            this.activity=activity;
            this.view=view;
        }

        @Override
        public void onGlobalLayout() {
            Rect r = new Rect();
            view.getWindowVisibleDisplayFrame(r);
            final int height = activity.joinLayout.getRootView().getHeight();
            PrintLog.printDebug("BaseActivity","--gen跟内容高度 ："+"=="+height);
            int screenHeight = CommonUtils.getScreenHeight(activity);

            // Uses the smaller of the screen height and the root view height.
            screenHeight = screenHeight > height ? height:screenHeight;

            // Whatever the status bar and app area don't cover is taken as keyboard: screen 1920,
            // status bar 60 and app 1860 give 0, which means hidden.
            int heightDifference = screenHeight-CommonUtils.getStatusBarHeight(activity)-CommonUtils.getAppHeight(activity);

            // Any nonzero difference, negative ones included, counts as showing.
            boolean isKeyboardShowing = heightDifference != 0;
            PrintLog.printDebug("BaseActivity", "---height："+"--"+heightDifference+"是否显示了软键盘 show :"+isKeyboardShowing);
            if (JoinActivity.sIsKeyboardShowing != isKeyboardShowing) {
                JoinActivity.sIsKeyboardShowing = isKeyboardShowing;
                if(JoinActivity.sIsKeyboardShowing){
                    PrintLog.printDebug("BaseActivity", "---键盘是否显示了 ： "+isKeyboardShowing);
                    int keyBoardHeight = CommonUtils.getKeyboardHeight(screenHeight,activity);
                    PrintLog.printDebug("BaseActivity", "=="+"keyBoardHeight"+"=="+keyBoardHeight);
                    // After this check the static height equals the measured one, so the panel
                    // always gets the fresh value.
                    if(keyBoardHeight != JoinActivity.keyBoardHeight) {
                        JoinActivity.keyBoardHeight = keyBoardHeight;
                    }
                    activity.updateEmotionPanelHeight(JoinActivity.keyBoardHeight);
                }
            } else {
                // When the state is unchanged, shown or hidden, the stored height falls back to a
                // third of the root height, e.g. 1920 gives 640, until the next change to showing
                // measures it.
                JoinActivity.keyBoardHeight = height/3;
            }
        }
    }
