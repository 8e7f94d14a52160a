/*
 * Toggles pause and play on the full-screen controller when its pause button is clicked, then
 * shows the controls with a 5000 ms auto-hide timeout.
 */
package com.ixtalor.qingkcloud.mvc.player;

import android.view.View;

import cn.jiajixin.nuwa.Hack;

class BigPauseClickListener implements View.OnClickListener {
    final VideoBigMediaController bigController;

    BigPauseClickListener(VideoBigMediaController controller) {
        bigController = controller;
        Hack.class.getClass();
    }

    public void onClick(View v) {
        bigController.doPauseResume();
        bigController.show(5000);
    }
}
