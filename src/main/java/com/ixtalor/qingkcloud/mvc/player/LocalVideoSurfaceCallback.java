/*
 * Ties the view's playback to the life of its drawing surface. Creation either reattaches a
 * suspended player or calls openVideo, and size changes may start playback. Destruction clears the
 * holder, hides the controller and releases the player.
 */
package com.ixtalor.qingkcloud.mvc.player;

import android.view.SurfaceHolder;

import com.ixtalor.qingkcloud.general.baseactivity.BaseDetailActivity;
import com.ixtalor.qingkcloud.helper.PrintLog;

class LocalVideoSurfaceCallback implements SurfaceHolder.Callback{
    final LocalVideoView view;
    LocalVideoSurfaceCallback(LocalVideoView view) {
        this.view=view;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        PrintLog.printInfor(view.TAG, "surfaceChanged");
        view.mSurfaceWidth = w;
        view.mSurfaceHeight = h;
        // target state 3: playing
        boolean isValidState = (view.mTargetState == 3);
        // Playback starts here when the target is playing and the surface matches the video size
        // exactly, e.g. a 1280×720 video on a 1280×720 surface; a pending seek is applied first.
        boolean hasValidSize = (view.mVideoWidth == w && view.mVideoHeight == h);
        if (view.mMediaPlayer != null && isValidState && hasValidSize) {
            if (view.mSeekWhenPrepared != 0) {
                view.seekTo(view.mSeekWhenPrepared);
            }
            view.start();
        }
        // On size changes the controller shows only once hadLoaded is set.
        if (view.mMediaController != null&&view.hadLoaded) {
            view.mMediaController.show();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        PrintLog.printInfor(view.TAG, "surfaceCreated");
        view.mSurfaceHolder = holder;
        view.mSurfaceHolder = holder;
        if(!view.firstLoad){
            ((BaseDetailActivity)view.mContext).showLoadingProgress(true);
        }
        // current state 6 (suspended) with target state 7 (resume)
        if (view.mMediaPlayer != null && view.mCurrentState == 6 && view.mTargetState == 7) {
            // The kept player is pointed at the new holder before resume; in every other case
            // openVideo is called.
            view.mMediaPlayer.setDisplay(view.mSurfaceHolder);
            view.resume();
        } else {
            view.openVideo();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        PrintLog.printInfor(view.TAG, "surfaceDestroyed");
        // after we return from this we can't use the surface any more
        view.mSurfaceHolder = null;
        if (view.mMediaController != null) view.mMediaController.hide();
        view.release(true);
    }
}
