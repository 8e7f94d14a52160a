/*
 * On playback completion, pauses the view and may move to the next item. This happens only for
 * non-live audio that has a completion listener set and has been prepared.
 */
package com.ixtalor.qingkcloud.mvc.liveaudio;

import android.media.MediaPlayer;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.helper.PrintLog;

class MediaCompletionListener implements MediaPlayer.OnCompletionListener {
    final MusicMediaPlayerView view;

    MediaCompletionListener(MusicMediaPlayerView view) {
        this.view = view;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onCompletion(MediaPlayer arg0) {
        PrintLog.printError(view.TAG, "播放完成");
        if (view.afterAudioCompletListener != null && !"liveAudio".equals(view.audioType) && view.isPrepared) {
            PrintLog.printInfor(view.TAG, "执行afterAudioCompletListener");
            // Pauses first. The next item then plays only if the position is within one second of
            // the end, e.g. 179500 + 1000 >= 180000 ms. A completion that fires earlier only
            // pauses.
            view.pause();
            /**
             * 播放完成，自动转到下一条
             */
            if (MusicMediaPlayerView.mMediaPlayer != null &&
                    (MusicMediaPlayerView.mMediaPlayer.getCurrentPosition() + 1000) >= MusicMediaPlayerView.mMediaPlayer.getDuration())
                view.autoToPlayNext();
        }
    }
}
