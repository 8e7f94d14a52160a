/*
 * On a Vitamio playback error, logs both codes, sets the current and target state to error, hides
 * the controller and hands the error to the view's listener.
 */
package com.ixtalor.qingkcloud.mvc.player;

import io.vov.vitamio.MediaPlayer;
import io.vov.vitamio.utils.Log;

class VitamioErrorListener implements MediaPlayer.OnErrorListener {
final VitamioVideoView view;
    VitamioErrorListener(VitamioVideoView view){
        this.view=view;
    }
	@Override
	public boolean onError(MediaPlayer mp, int framework_err,
			int impl_err) {
		Log.d("Error: %d, %d", new Object[] { Integer.valueOf(framework_err), Integer.valueOf(impl_err) });
        view.mCurrentState = view.STATE_ERROR;
        view.mTargetState = view.STATE_ERROR;
        if (view.mMediaController != null)
        	view.mMediaController.hide();
        if ((view.mOnErrorListener != null)&&view.mOnErrorListener.onError(view.mMediaPlayer, framework_err, impl_err));
        // The return value is true whatever the view's listener answers.
        return true;
	}

}
