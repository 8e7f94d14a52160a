/*
 * Handles the back button of the small video controller: it releases the controller's player and
 * then finishes the hosting activity, which must be a BaseDetailActivity because the context is
 * cast directly.
 */
package com.ixtalor.qingkcloud.mvc.player;

import android.view.View;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.general.baseactivity.BaseDetailActivity;

/**
 * 返回按钮点击事件
 */
class BackClickListener implements View.OnClickListener {
    final VideoSmallMediaController smallController;

    BackClickListener(VideoSmallMediaController controller) {
        smallController = controller;
        Hack.class.getClass();
    }

    public void onClick(View v) {
        smallController.mPlayer.release(true);
        ((BaseDetailActivity)smallController.mContext).finish();
    }
}
