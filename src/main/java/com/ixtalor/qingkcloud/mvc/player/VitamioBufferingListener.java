/*
 * Stores each Vitamio buffering percentage on the view and passes it on to the view's own listener
 * when one is set.
 */
package com.ixtalor.qingkcloud.mvc.player;

import io.vov.vitamio.MediaPlayer;

class VitamioBufferingListener implements MediaPlayer.OnBufferingUpdateListener {
final VitamioVideoView view;
    VitamioBufferingListener(VitamioVideoView view){
        this.view=view;
    }
	@Override
	public void onBufferingUpdate(MediaPlayer mp, int percent) {
		view. mCurrentBufferPercentage = percent;
        if (view.mOnBufferingUpdateListener != null){
        	view.mOnBufferingUpdateListener.onBufferingUpdate(mp,percent);
        }
	}

}
