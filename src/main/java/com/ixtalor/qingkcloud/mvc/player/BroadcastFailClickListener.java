/*
 * Answers a tap on the broadcast-failure control with a toast whose text comes from the
 * controller's resources, leaving playback and controller state untouched.
 */
package com.ixtalor.qingkcloud.mvc.player;

import android.view.View;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.helper.ToaskShow;

class BroadcastFailClickListener implements View.OnClickListener{
    final VideoBigMediaController controller;
    BroadcastFailClickListener(VideoBigMediaController controller) {
        this.controller=controller;
    }
    @Override
    public void onClick(View v) {
        ToaskShow.showToast(controller.mContext, controller.getResources().getString( R.string.brodcast_fail), 1);
    }
}
