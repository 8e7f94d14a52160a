/*
 * Reacts to keyboard state codes from the message screen's root layout. Code -1, the initial
 * state, is only logged. Code -2, keyboard hidden, also collapses the message edit panel. Any
 * other code is ignored.
 */
package com.ixtalor.qingkcloud.mvc.leavemessage;

import android.util.Log;
import android.view.View;

import com.ixtalor.qingkcloud.general.commonview.KeyboardListenRelativeLayout;
import com.ixtalor.qingkcloud.helper.PrintLog;

class KeyboardStateListener implements KeyboardListenRelativeLayout.IOnKeyboardStateChangedListener{
    final MessageActivity activity;
    KeyboardStateListener(MessageActivity activity){
        this.activity=activity;
    }

    @Override
    public void onKeyboardStateChanged(int state) {
        switch (state) {
            case -1://键盘初始化
                Log.e("BaseActivity","KEYBOARD_STATE_INIT");
                break;
            case -2://键盘隐藏
                PrintLog.printDebug("BaseActivity", "隐藏软键盘 ");
                // Hides only the edit panel; the dim mask and the empty-state view stay as
                // hideInputMethod left them.
                activity.messageEditPart.setVisibility(View.GONE);
        }
    }
}
