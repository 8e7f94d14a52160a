/*
 * Logs timed-text events from the media player, writing null when no text arrives; nothing on the
 * view changes.
 */
package com.ixtalor.qingkcloud.mvc.player;

import android.annotation.TargetApi;
import android.media.MediaPlayer;
import android.media.TimedText;

import com.ixtalor.qingkcloud.helper.PrintLog;

class LocalVideoTimedTextListener implements MediaPlayer.OnTimedTextListener{
    final LocalVideoView view;
    LocalVideoTimedTextListener(LocalVideoView view) {
        this.view=view;
    }

    /**
     * TimedText exists from API 16, which the annotation states for this method.
     */
    @TargetApi(16)
    @Override
    public void onTimedText(MediaPlayer mp, TimedText text) {
        PrintLog.printError(view.TAG, "onTimedText : " + (text == null ? null : text.getText()));
    }
}
