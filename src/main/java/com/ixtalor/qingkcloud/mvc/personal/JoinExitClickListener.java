/*
 * Closes HotHeadActivity without calling setResult here, so this path passes no avatar back to the
 * caller.
 */
package com.ixtalor.qingkcloud.mvc.personal;

import android.view.View;

import cn.jiajixin.nuwa.Hack;

/**
 * 取消选择头像，直接返回
 */
class JoinExitClickListener implements View.OnClickListener {
    final HotHeadActivity activity;

    JoinExitClickListener(HotHeadActivity activity) {
        this.activity = activity;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
