/*
 * Switches playback to the high-definition source when tapped, keeping the controller's clarity
 * marker, its on-screen label and the player's stream in step.
 */
package com.ixtalor.qingkcloud.mvc.player;

import android.util.Log;
import android.view.View;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.helper.ToaskShow;

class HighClarityClickListener implements View.OnClickListener {
    final VideoBigMediaController controller;

    HighClarityClickListener(VideoBigMediaController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        // nowClarity 1 marks high definition; a tap while already there shows a toast and changes
        // nothing.
        if (controller.nowClarity == 1) {
            ToaskShow.showToast(controller.mContext, controller.getResources().getString(R.string.video_now_high_video), 1);
        } else {
            Log.d(controller.TAG, "点击了高清视频");
            // The marker and label are updated before switchClarity is called; without a
            // high-definition URL nothing changes apart from a toast.
            if (controller.mPlayer.getHDUrl() != null) {
                controller.nowClarity = 1;
                controller.selectClarityTextView.setText("高清");
                ToaskShow.showToast(controller.mContext, controller.getResources().getString(R.string.video_switch_high_video), 1);
                controller.switchClarity();
            } else {
                ToaskShow.showToast(controller.mContext, controller.getResources().getString(R.string.video_no_high_video), 1);
            }
        }
    }
}
