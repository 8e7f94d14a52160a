/*
 * Passes seek-complete events from the media player on to the seek listener set on the view, when
 * one is set.
 */
package com.ixtalor.qingkcloud.mvc.player;

import android.media.MediaPlayer;

class LocalVideoSeekCompleteListener implements MediaPlayer.OnSeekCompleteListener{
    final LocalVideoView view;
    LocalVideoSeekCompleteListener(LocalVideoView view) {
        this.view=view;
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        if (view.mOnSeekCompleteListener != null) view.mOnSeekCompleteListener.onSeekComplete(mp);
    }
}
