/*
 * Logs Vitamio subtitle updates, bitmap ones by width and height and text ones by content, and
 * passes each to the view's timed-text listener when one is set.
 */
package com.ixtalor.qingkcloud.mvc.player;

import io.vov.vitamio.MediaPlayer;
import io.vov.vitamio.utils.Log;

class VitamioTimedTextListener implements MediaPlayer.OnTimedTextListener{
  final VitamioVideoView view;
  VitamioTimedTextListener(VitamioVideoView view){
      this.view=view;
  }
	@Override
	public void onTimedTextUpdate(byte[] pixels, int width, int height) {
		 Log.i("onSubtitleUpdate: bitmap subtitle, %dx%d",
	                  new Object[] { Integer.valueOf(width), Integer.valueOf(height) });
		 if(view.mOnTimedTextListener != null)
			 view.mOnTimedTextListener.onTimedTextUpdate(pixels, width, height);
	}

	@Override
	public void onTimedText(String text) {
		 Log.i("onSubtitleUpdate: %s", new Object[] { text });
		 if(view.mOnTimedTextListener != null)
			 view.mOnTimedTextListener.onTimedText(text);
	}

}
