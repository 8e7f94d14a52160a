/*
 * Starts playback once the MediaPlayer is prepared and tells the view it is ready. This happens
 * only while both the detail activity instance and the shared static player exist; otherwise the
 * prepared player is not started.
 */
package com.ixtalor.qingkcloud.mvc.liveaudio;

import android.media.MediaPlayer;

import cn.jiajixin.nuwa.Hack;

class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
    final MusicMediaPlayerView view;

    MediaPreparedListener(MusicMediaPlayerView view) {
        this.view = view;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onPrepared(MediaPlayer arg0) {
        if (LiveAudioDetailActivity.liveAudioDetailActivityInstance != null && MusicMediaPlayerView.mMediaPlayer != null) {
            MusicMediaPlayerView.mMediaPlayer.start();
            view.okToPlay();
        }
    }
}
