/*
 * Handles a tap on the player controller's share control by passing the controller's context to
 * the detail activity's share routine, with either a prepared share object or the video now
 * playing.
 */
package com.ixtalor.qingkcloud.mvc.player;

import android.app.Activity;
import android.view.View;

import com.ixtalor.qingkcloud.general.baseactivity.BaseDetailActivity;

class BigControllerShareClickListener implements View.OnClickListener{
    final VideoBigMediaController controller;
    BigControllerShareClickListener(VideoBigMediaController controller) {
        this.controller=controller;
    }
    @Override
    public void onClick(View v) {

        // Nothing happens when the context is not an Activity, and a prepared share object wins
        // over the current video.
        if (controller.mContext instanceof Activity) {
            if(controller.shareBean!=null){
                ((BaseDetailActivity) controller.mContext).playerShare(controller.mContext,controller.shareBean);
            }else{
                ((BaseDetailActivity) controller.mContext).playerShare(controller.mContext, controller.currentVideo);
            }
        }
    }
}
