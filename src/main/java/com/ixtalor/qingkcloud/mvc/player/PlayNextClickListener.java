/*
 * On tap, toggles the controller's pause/resume state and then asks the detail activity to play
 * the next video.
 */
package com.ixtalor.qingkcloud.mvc.player;

import android.view.View;

import com.ixtalor.qingkcloud.general.baseactivity.BaseDetailActivity;

class PlayNextClickListener implements View.OnClickListener{
    final VideoBigMediaController controller;
    PlayNextClickListener(VideoBigMediaController controller) {
        this.controller=controller;
    }
    @Override
    public void onClick(View v) {
        // The context is cast to BaseDetailActivity without a check, so the controller must sit in
        // one.
        controller.doPauseResume();
        //播放下一个视频
        ((BaseDetailActivity) controller.mContext).playNextVideo();;
    }
}
