/*
 * Runs the full-screen controller's timed work on its message queue. Message 1 hides the controls.
 * Message 2 refreshes the progress and, while the controls are showing and no drag is active,
 * reschedules itself and updates the pause icon. Any other message code is ignored.
 */
package com.ixtalor.qingkcloud.mvc.player;

import android.os.Handler;
import android.os.Message;

import cn.jiajixin.nuwa.Hack;

class BigMediaHandler extends Handler {
    final VideoBigMediaController bigController;

    BigMediaHandler(VideoBigMediaController controller) {
        super();
        bigController = controller;
        Hack.class.getClass();
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                bigController.hide();
                break;
            case 2:
                long pos = bigController.setProgress();
                if (!bigController.mDragging && bigController.mShowing) {
                    msg = obtainMessage(2);
                    // The delay lands the next refresh on the next whole second of playback: at
                    // position 3400 ms, 3400 % 1000 is 400, so it fires after 600 ms.
                    sendMessageDelayed(msg, 1000 - pos % 1000);
                    bigController.updatePausePlay();
                }
                break;
        }
    }
}
