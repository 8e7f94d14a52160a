/*
 * Puts the view into the completed state when playback finishes, hides its controller and forwards
 * the event to any completion listener set on the view.
 */
package com.ixtalor.qingkcloud.mvc.player;

import android.media.MediaPlayer;

class LocalVideoCompletionListener implements MediaPlayer.OnCompletionListener{
    final LocalVideoView view;
    LocalVideoCompletionListener(LocalVideoView view) {
        this.view=view;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // state 5: playback completed
        view.mCurrentState = 5;
        view.mTargetState = 5;
        if (view.mMediaController != null) view.mMediaController.hide();
        // The outer listener receives the view's own player, not the mp argument.
        if (view.mOnCompletionListener != null) view.mOnCompletionListener.onCompletion(view.mMediaPlayer);
    }
}
