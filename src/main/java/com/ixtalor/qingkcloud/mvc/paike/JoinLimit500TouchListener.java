/*
 * When the long field is touched, switches the counter suffix to /500, clears the emoji flag and
 * resets the emoji button icon.
 */
package com.ixtalor.qingkcloud.mvc.paike;

import android.view.MotionEvent;
import android.view.View;

import com.ixtalor.qingkcloud.R;

class JoinLimit500TouchListener implements View.OnTouchListener {
        final JoinActivity activity;

        JoinLimit500TouchListener(JoinActivity activity){
            this.activity=activity;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            //限制显示500个字符
            activity.joinTotalCount.setText("/500");
            activity.isShowEmoj=false;//隐藏表情键盘
            activity.joinBiaoQing.setImageResource(R.mipmap.bt_fabu_biaoqing);
            // Returning false leaves the event unconsumed, so the view's own touch handling still
            // runs.
            return false;
        }
    }
