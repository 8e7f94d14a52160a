/*
 * Each run reads the shared player's position and duration. While the position is below the
 * duration, it sets the seek bar to the percentage played, updates the elapsed-time label and
 * reposts itself on view.handler after 1000 ms. Otherwise it calls autoToPlayNext and stops
 * reposting.
 */
package com.ixtalor.qingkcloud.mvc.liveaudio;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.helper.PrintLog;

/**
 * 播放时，每隔1秒更新进度
 */
class ProgressUpdateTask implements Runnable {
    final MusicMediaPlayerView view;

    ProgressUpdateTask(MusicMediaPlayerView view) {
        this.view = view;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void run() {
        try {
            view.pos = MusicMediaPlayerView.mMediaPlayer.getCurrentPosition();
            long duration = MusicMediaPlayerView.mMediaPlayer.getDuration();
            if (view.pos < duration) {
                // 100L makes the multiplication long; for example, 90000 ms of 180000 gives 50.
                view.progress.setProgress((int) (view.pos * 100L / duration));
                if (view.newMusicLoad) {
                    // For a newly loaded item the first tick forces the label to 00:01, and the
                    // flag is cleared below.
                    view.releasedTime.setText("00:01");
                } else {
                    String newPos = view.releasedTime.getText().toString();

                    // A changed time string means playback has moved forward, so the loading
                    // animation is removed.
                    if (!newPos.equals(view.toTime(view.pos))) {
                        view.removeAnimation();
                    }
                    view.releasedTime.setText(view.toTime(view.pos));
                }
                view.newMusicLoad = false;
                view.handler.postDelayed(this, 1000);

            } else {
                view.autoToPlayNext();
            }
        } catch (Exception e) {
            // The exception is logged and the task is not reposted, so updates stop until it is
            // posted again.
            PrintLog.printError(view.TAG, e.getMessage());
        }
    }
}
