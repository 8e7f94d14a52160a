/*
 * Checks the shared player's position. While it is 100 ms or less, updateThread is posted again
 * after 100 ms on mi2PlayHandler. Once the position passes 100 ms, playback counts as started: the
 * view is marked prepared, the pause icon is shown, the animation is removed and pending
 * updateThread posts are cancelled.
 */
package com.ixtalor.qingkcloud.mvc.liveaudio;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.helper.PrintLog;

class PlaybackStartChecker implements Runnable {
    final MusicMediaPlayerView view;

    PlaybackStartChecker(MusicMediaPlayerView view) {
        this.view = view;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void run() {
        try {
            if (MusicMediaPlayerView.mMediaPlayer != null && MusicMediaPlayerView.mMediaPlayer.getCurrentPosition() > 100) {
                view.isPrepared = true;
                view.play.setImageDrawable(view.getResources().getDrawable(R.mipmap.detail_paused_normal));
                view.removeAnimation();
                view.mi2PlayHandler.removeCallbacks(view.updateThread);
            } else {
                view.mi2PlayHandler.postDelayed(view.updateThread, 100);
            }

        } catch (Exception e) {
            // An exception, such as calling getCurrentPosition on a released player, is logged,
            // and nothing is reposted.
            PrintLog.printError(view.TAG, e.getMessage());
        }

    }
}
