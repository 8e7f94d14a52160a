/*
 * Runs the small controller's timed work on its message queue. Message 1, the controller's
 * FADE_OUT, hides the controls. Message 2, SHOW_PROGRESS, refreshes the seek bar and times and
 * reschedules itself only while the controls are showing and no drag is active. Any other code is
 * ignored.
 */
package com.ixtalor.qingkcloud.mvc.player;

import android.os.Handler;
import android.os.Message;

import cn.jiajixin.nuwa.Hack;

class SmallMediaHandler extends Handler {
    final VideoSmallMediaController smallController;

    SmallMediaHandler(VideoSmallMediaController controller) {
        super();
        smallController = controller;
        Hack.class.getClass();
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                smallController.hide();
                break;
            case 2:
                long pos = smallController.setProgress();
                if (!smallController.mDragging && smallController.mShowing) {
                    msg = obtainMessage(2);
                    // The delay aligns refreshes to whole playback seconds: at position 12750 ms,
                    // 12750 % 1000 is 750, so the next run comes after 250 ms.
                    sendMessageDelayed(msg, 1000 - pos % 1000);
                    smallController.updatePausePlay();
                }
                break;
        }
    }
}
