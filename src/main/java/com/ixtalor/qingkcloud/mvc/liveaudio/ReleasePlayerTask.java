/*
 * Releases the shared static MediaPlayer if it exists. If the player was prepared, the play length
 * is saved and the preparing flag cleared. Pending view.runnable posts are removed before release.
 * Unless skipReleaseMessage is true, message 100 is then sent to releaseHandler.
 */
package com.ixtalor.qingkcloud.mvc.liveaudio;

import android.os.Message;

import cn.jiajixin.nuwa.Hack;

/**
 * 重置mediaplayer
 *
 */
class ReleasePlayerTask implements Runnable {
    final MusicMediaPlayerView view;
    /**
     * This is a Boolean wrapper, so a null value throws NullPointerException when it is unboxed in
     * run.
     */
    final Boolean skipReleaseMessage;

    ReleasePlayerTask(MusicMediaPlayerView view, Boolean skipReleaseMessage) {
        this.view = view;
        this.skipReleaseMessage = skipReleaseMessage;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void run() {
        if (MusicMediaPlayerView.mMediaPlayer != null) {
            if (view.isPrepared) {
                view.savePlayLong();
                view.isPrepareing = false;
            }
            // Removed before release so the runnable does not run after the player is released.
            view.handler.removeCallbacks(view.runnable);
            MusicMediaPlayerView.mMediaPlayer.release();
        }
        if (!skipReleaseMessage) {
            Message message = new Message();
            // 100 matches the case PlayAudioHandler handles by calling playAudio.
            message.what = 100;
            view.releaseHandler.sendMessage(message);
        }
    }
}
