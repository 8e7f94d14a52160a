/*
 * Restores the emoji button's normal icon when the keyboard-listening layout reports state -3 or
 * -2; any other state leaves the icon as it is.
 */
package com.ixtalor.qingkcloud.mvc.paike;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.general.commonview.KeyboardListenRelativeLayout;

class JoinKeyboardStateListener implements KeyboardListenRelativeLayout.IOnKeyboardStateChangedListener {
        final JoinActivity activity;

        JoinKeyboardStateListener(JoinActivity activity){
            this.activity=activity;
        }

        @Override
        public void onKeyboardStateChanged(int state) {
            switch (state){
                // Both codes set the same icon; what each code means is defined by
                // KeyboardListenRelativeLayout.
                case -3:
                    activity.joinBiaoQing.setImageResource(R.mipmap.bt_fabu_biaoqing);
                    break;
                case -2:
                    activity.joinBiaoQing.setImageResource(R.mipmap.bt_fabu_biaoqing);
                    break;
            }
        }
    }
