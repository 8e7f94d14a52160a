/*
 * Starts sharing from the small controller through its BaseDetailActivity. A bean given through
 * setShareBean takes precedence. Otherwise the controller's currentVideo is passed, so clearing
 * shareBean back to null restores the default.
 */
package com.ixtalor.qingkcloud.mvc.player;

import android.view.View;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.general.baseactivity.BaseDetailActivity;

/**
 * 分享
 */
class ShareClickListener implements View.OnClickListener {
    final VideoSmallMediaController smallController;

    ShareClickListener(VideoSmallMediaController controller) {
        smallController = controller;
        Hack.class.getClass();
    }

    public void onClick(View v) {
        if (smallController.shareBean != null) {
            ((BaseDetailActivity) smallController.mContext).playerShare(smallController.mContext, smallController.shareBean);
        } else {
            ((BaseDetailActivity) smallController.mContext).playerShare(smallController.mContext, smallController.currentVideo);
        }
    }
}
