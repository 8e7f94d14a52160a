/*
 * Logs each completed Vitamio seek and passes it on to the view's own seek listener when one is
 * set.
 */
package com.ixtalor.qingkcloud.mvc.player;

import io.vov.vitamio.MediaPlayer;
import io.vov.vitamio.utils.Log;

class VitamioSeekCompleteListener implements MediaPlayer.OnSeekCompleteListener {
final VitamioVideoView view;
    VitamioSeekCompleteListener(VitamioVideoView view){
        this.view=view;
    }
	@Override
	public void onSeekComplete(MediaPlayer timedtext) {
		Log.d("onSeekComplete");
		if(view.mOnSeekCompleteListener != null)
			view.mOnSeekCompleteListener.onSeekComplete(timedtext);
	}

}
