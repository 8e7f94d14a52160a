/*
 * Reacts to MediaPlayer buffering events. When buffering starts it shows the view's loading
 * animation; when buffering ends it marks the player prepared and removes the animation. Other
 * info codes are ignored.
 */
package com.ixtalor.qingkcloud.mvc.liveaudio;

import android.media.MediaPlayer;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.helper.PrintLog;

class MediaBufferingListener implements MediaPlayer.OnInfoListener {
    final MusicMediaPlayerView view;

    MediaBufferingListener(MusicMediaPlayerView view) {
        this.view = view;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        //开始缓冲
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
            PrintLog.printError(view.TAG, "开始缓冲");
            view.addAnimation();
        }//缓冲结束
        else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
            PrintLog.printError(view.TAG, "缓冲结束");
            view.isPrepared = true;
            view.removeAnimation();
        }
        // Returning false tells Android the info event was not handled here.
        return false;
    }
}
