/*
 * Switches the full-screen controller to super-HD clarity when its button is clicked, with clarity
 * value 2 meaning super-HD. If that value is already selected, it only shows a toast saying so. If
 * the player offers a super-HD URL, it records clarity 2, updates the clarity label, shows a
 * switching toast and calls switchClarity. Otherwise it shows a toast that no super-HD source
 * exists.
 */
package com.ixtalor.qingkcloud.mvc.player;

import android.view.View;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.helper.ToaskShow;

/**
 * 超清点击事件
 */
class SuperHdClickListener implements View.OnClickListener {
    final VideoBigMediaController bigController;

    SuperHdClickListener(VideoBigMediaController controller) {
        bigController = controller;
        Hack.class.getClass();
    }

    public void onClick(View v) {
        // 2 表示当前为超清
        if (bigController.nowClarity == 2) {
            String videoHigh = bigController.getResources().getString(
                    R.string.video_now_superhigh_video);
            ToaskShow.showToast(bigController.mContext, videoHigh, 1);
        } else if (bigController.mPlayer.getSuperHDUrl() != null) {
            // Setting the value also makes any repeated click take the first, toast-only branch.
            bigController.nowClarity = 2;
            bigController.selectClarityTextView.setText("\u8d85\u6e05");
            String videoHigh = bigController.getResources().getString(
                    R.string.video_switch_superhigh_video);
            ToaskShow.showToast(bigController.mContext, videoHigh, 1);
            bigController.switchClarity();
        } else {
            String videoHigh = bigController.getResources().getString(
                    R.string.video_no_superhigh_video);
            ToaskShow.showToast(bigController.mContext, videoHigh, 1);
        }
    }
}
