/*
 * Refreshes the view's stored width, height and aspect ratio from the Vitamio player whenever the
 * video size changes. It recomputes the layout once both dimensions are non-zero.
 */
package com.ixtalor.qingkcloud.mvc.player;

import io.vov.vitamio.MediaPlayer;
import io.vov.vitamio.utils.Log;

class VitamioVideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener{
    final VitamioVideoView view;
    VitamioVideoSizeListener(VitamioVideoView view){
        this.view=view;
    }
    
	@Override
	public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
    	Log.d("onVideoSizeChanged: (%dx%d)", new Object[] { Integer.valueOf(width), Integer.valueOf(height) });
    	// The values are read back from the player, not taken from the callback arguments, which
    	// are only logged.
    	view.mVideoWidth = mp.getVideoWidth();
    	view.mVideoHeight = mp.getVideoHeight();
    	view.mVideoAspectRatio = mp.getVideoAspectRatio();
        if ((view.mVideoWidth != 0) && (view.mVideoHeight != 0))
        	view.setVideoLayout(view.mVideoLayout,view.mAspectRatio);
    }


}
