/*
 * Submits the join form on tap. Rapid repeat taps are dropped by isFastClick, and with no network
 * a toast is shown instead of calling submitMessage.
 */
package com.ixtalor.qingkcloud.mvc.paike;

import android.view.View;

import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.ToaskShow;

class JoinSubmitClickListener implements View.OnClickListener {
        final JoinActivity activity;

        JoinSubmitClickListener(JoinActivity activity){
            this.activity=activity;
        }

        @Override
        public void onClick(View view) {
            if(CommonUtils.isFastClick()) return;
            if(CommonUtils.isNetOk(activity))
                //提交数据
                activity.submitMessage();
            else
                ToaskShow.showToast(activity,"网络已断开",0);
        }
    }
