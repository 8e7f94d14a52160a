/*
 * When Vitamio playback ends, sets both the current and target state to completed, hides any
 * controller, and passes the event, with the view's player, to its listener.
 */
package com.ixtalor.qingkcloud.mvc.player;

import io.vov.vitamio.MediaPlayer;
import io.vov.vitamio.utils.Log;

class VitamioCompletionListener implements MediaPlayer.OnCompletionListener {
 final VitamioVideoView view;
    VitamioCompletionListener(VitamioVideoView view){
        this.view=view;
    }
	@Override
	public void onCompletion(MediaPlayer mp) {
		 Log.d("onCompletion");
	      view.mCurrentState = view.STATE_PLAYBACK_COMPLETED;
	       view. mTargetState = view.STATE_PLAYBACK_COMPLETED;
	        if (view.mMediaController != null)
	            view.mMediaController.hide();
	       if(view.mOnCompletionListener != null){
	    	   view.mOnCompletionListener.onCompletion(view.mMediaPlayer);
	       }
	  
	}

}
