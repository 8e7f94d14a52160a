/*
 * Runs when Vitamio finishes preparing. It marks the view prepared, notifies its listener, enables
 * the controller, and records size and aspect ratio. It then applies a pending seek, hides the
 * activity's loading progress, and starts playback when the target state asks for it.
 */
package com.ixtalor.qingkcloud.mvc.player;

import com.ixtalor.qingkcloud.general.baseactivity.BaseDetailActivity;

import io.vov.vitamio.MediaPlayer;
import io.vov.vitamio.utils.Log;

class VitamioPreparedListener implements MediaPlayer.OnPreparedListener{
	 final VitamioVideoView view;
    VitamioPreparedListener(VitamioVideoView view){
        this.view=view;
    }
	@Override
	public void onPrepared(MediaPlayer mp) {
		Log.d("onPrepared");
		view.mCurrentState= view.STATE_PREPARED;
       
        if (view.mOnPreparedListener != null)
        	view.mOnPreparedListener.onPrepared(view.mMediaPlayer);
        if (view.mMediaController != null)
        	view.mMediaController.setEnabled(true);
        view.mVideoWidth = mp.getVideoWidth();
        view.mVideoHeight = mp.getVideoHeight();
        view.mVideoAspectRatio = mp.getVideoAspectRatio();
        
        // A seek requested before preparation is replayed now; zero means none was stored.
        long seekToPosition = view.mSeekWhenPrepared;
       if (seekToPosition !=0) 
        	view.seekTo(seekToPosition);
       ((BaseDetailActivity)view.mContext).showLoadingProgress(false);
       // With a known size, the layout is recomputed and start waits for the surface to match that
       // size; with an unknown size, the target state alone decides.
       if ((view.mVideoWidth != 0) && (view.mVideoHeight != 0)) {
        	view.setVideoLayout(view.mVideoLayout,view.mAspectRatio);
       
        	
        	if ((view.mSurfaceWidth == view.mVideoWidth) && (view.mSurfaceHeight == view.mVideoHeight)) {
        		   if (view.mTargetState == view.STATE_PLAYING) {
        		     view.start();
        		   }else if (!view.isPlaying() && view.getCurrentPosition() > 0){
        		   }
        	}
        }else if (view.mTargetState ==view.STATE_PLAYING) {
        	  view. start(); 
        }
        
      
		
	}

}
