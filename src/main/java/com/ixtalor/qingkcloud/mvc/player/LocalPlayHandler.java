/*
 * Turns message code 100, which LocalReleaseTask posts after a release, into a playVideo call on
 * the owning view; any other code is ignored.
 */
package com.ixtalor.qingkcloud.mvc.player;

import android.os.Handler;
import android.os.Message;

class LocalPlayHandler extends Handler {
   final  LocalVideoView view;
   LocalPlayHandler(LocalVideoView view){
       this.view=view;
   }
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 100:
			view.playVideo();
			break;

		default:
			break;
		}
		super.handleMessage(msg);
	}

}
