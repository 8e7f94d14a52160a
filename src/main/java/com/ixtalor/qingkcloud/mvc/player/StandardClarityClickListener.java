/*
 * Switches playback to the standard-definition source when tapped, updating the controller's
 * clarity marker and label before asking it to switch.
 */
package com.ixtalor.qingkcloud.mvc.player;

import android.view.View;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.helper.ToaskShow;

class StandardClarityClickListener implements View.OnClickListener {
    final VideoBigMediaController controller;

    StandardClarityClickListener(VideoBigMediaController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        // nowClarity 0 marks standard definition; tapping while already there changes nothing and
        // shows a toast.
        if (controller.nowClarity == 0) {
            ToaskShow.showToast(controller.mContext, controller.getResources().getString(R.string.video_switch_biao_video), 1);
        } else {
            // Without a standard-definition URL the marker, label and stream all stay as they
            // were.
            if (controller.mPlayer.getSDUrl() != null) {
                controller.nowClarity = 0;
                controller.selectClarityTextView.setText("标清");
                ToaskShow.showToast(controller.mContext, controller.getResources().getString(R.string.video_now_biaoqing_video), 1);
                controller.switchClarity();
            } else {
                ToaskShow.showToast(controller.mContext, controller.getResources().getString(R.string.video_no_biao_video), 1);
            }
        }
    }
}
