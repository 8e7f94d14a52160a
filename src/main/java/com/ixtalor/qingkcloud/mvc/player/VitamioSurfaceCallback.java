/*
 * Ties the Vitamio player to the view's surface. A new surface either resumes a suspended player
 * or opens the video. Size changes are recorded, and a destroyed surface hides the controller and
 * releases the player.
 */
package com.ixtalor.qingkcloud.mvc.player;

import android.view.SurfaceHolder;

class VitamioSurfaceCallback implements SurfaceHolder.Callback{
 final VitamioVideoView view;
 VitamioSurfaceCallback(VitamioVideoView view){
     this.view=view;
 }
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int w,
			int h) {
		 view.mSurfaceWidth = w;
		 view.mSurfaceHeight = h;
	      if ((view.mMediaController != null)&&view.hadLoaded) {
	    	  view.mMediaController.show();
           }
		
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		view.mSurfaceHolder = holder;
       
       // Resume happens only when a player exists, is suspended and is meant to resume; every
       // other case opens the video afresh.
       if ((view.mMediaPlayer != null)&& (view.mCurrentState == view.STATE_SUSPEND) && (view.mTargetState == VitamioVideoView.STATE_RESUME)) {
    	   view. mMediaPlayer.setDisplay(view.mSurfaceHolder);
    	   view. resume();
        } else {
        	view.openVideo();
        }
		
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		view. mSurfaceHolder = null;
        if (view.mMediaController != null)
        	view.mMediaController.hide();
        view.release(true);
		
	}

}
