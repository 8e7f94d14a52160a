/*
 * Records the media player's buffering percentage on the view as updates arrive, logging each
 * value.
 */
package com.ixtalor.qingkcloud.mvc.player;

import android.media.MediaPlayer;

import com.ixtalor.qingkcloud.helper.PrintLog;

class LocalVideoBufferingListener implements MediaPlayer.OnBufferingUpdateListener{
    final LocalVideoView view;
    LocalVideoBufferingListener(LocalVideoView view) {
        this.view=view;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        PrintLog.printError(view.TAG, "加载进度：" + percent);
        // percent is the player's 0–100 share of the stream buffered so far, kept on the view for
        // later reads.
        view.mCurrentBufferPercentage = percent;
    }
}
