/*
 * Puts the view into the error state when the media player reports a failure, hides the controller
 * and offers the error codes to any error listener set on the view.
 */
package com.ixtalor.qingkcloud.mvc.player;

import android.media.MediaPlayer;
import android.util.Log;

class LocalVideoErrorListener implements MediaPlayer.OnErrorListener{
    final LocalVideoView view;
    LocalVideoErrorListener(LocalVideoView view) {
        this.view=view;
    }

    @Override
    public boolean onError(MediaPlayer mp, int framework_err, int impl_err) {
        Log.d(view.TAG, "Error: " + framework_err + "," + impl_err);
        // state -1: error
        view.mCurrentState = -1;
        view.mTargetState = -1;
        if (view. mMediaController != null) {
            view.mMediaController.hide();
        }

        /* If an error handler has been supplied, use it and finish. */
        if (view.mOnErrorListener != null) {
            // The result is true whatever the outer listener returns, so the media player treats
            // every error as handled.
            if (view.mOnErrorListener.onError(view.mMediaPlayer, framework_err, impl_err)) {
                return true;
            }
        }
        return true;
    }
}
