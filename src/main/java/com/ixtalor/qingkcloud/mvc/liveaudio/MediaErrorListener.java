/*
 * On a playback error, puts the view into its error state and clears its preparing flag.
 */
package com.ixtalor.qingkcloud.mvc.liveaudio;

import android.media.MediaPlayer;

import cn.jiajixin.nuwa.Hack;

class MediaErrorListener implements MediaPlayer.OnErrorListener {
    final MusicMediaPlayerView view;

    MediaErrorListener(MusicMediaPlayerView view) {
        this.view = view;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public boolean onError(MediaPlayer arg0, int arg1, int arg2) {
        view.errorPlay();
        view.isPrepareing = false;
        // Returning false makes Android also call the completion listener for this player.
        return false;
    }
}
