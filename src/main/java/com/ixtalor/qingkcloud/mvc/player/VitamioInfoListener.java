/*
 * Handles Vitamio buffering info. Buffering start (701) pauses the player and may show the
 * buffering indicator. Buffering end (702) resumes, clears the activity's loading views and shows
 * the controller only on the first load.
 */
package com.ixtalor.qingkcloud.mvc.player;

import android.view.View;

import com.ixtalor.qingkcloud.general.baseactivity.BaseDetailActivity;
import com.ixtalor.qingkcloud.helper.PrintLog;

import io.vov.vitamio.MediaPlayer;

class VitamioInfoListener implements
		MediaPlayer.OnInfoListener {
	final VitamioVideoView view;

	VitamioInfoListener(VitamioVideoView view) {
		this.view = view;
	}

	@Override
	public boolean onInfo(MediaPlayer mp, int what, int extra) {
		   PrintLog.printError("onInfo: (%d, %d)", what + "-----"
	                + extra);
		   if(view.mMediaPlayer != null){
	    	  if (what == 701) {
	    	        //开始缓冲，暂停播放
	                  view.mMediaPlayer.pause();
	                  // The indicator shows only between the prepared and completed states, and
	                  // never while the first load is still under way.
	                  if (view.mMediaBufferingIndicator != null&&view.mCurrentState<VitamioVideoView.STATE_PLAYBACK_COMPLETED&&view.mCurrentState>=VitamioVideoView.STATE_PREPARED) {
	                	  if(!view.firstLoad)
	                         view.mMediaBufferingIndicator.setVisibility(View.VISIBLE);
	                  }
	                 
	              } else if (what == 702) {
	                  view.mMediaPlayer.start();
	                  ((BaseDetailActivity)view.mContext).removeLoadingView();
	                   ((BaseDetailActivity)view.mContext).showLoadingProgress(false);
	                  if(view.firstLoad){
	                	  view.mMediaController.loadCompeleteShow();
	                	  view.mMediaController.show();
	                  }
	                  // Cleared after the first buffering end, so later buffering starts show the
	                  // indicator and later ends skip the controller reveal.
	                  view.firstLoad=false;

	                  if (view.mMediaBufferingIndicator != null) {
	                      view.mMediaBufferingIndicator.setVisibility(View.GONE);
	                  }
	              }
	         }
	        
	       
		return true;
	}

}
