/*
 * Toggles pause and resume on the controller, then shows the controller for 5000 ms, which
 * restarts its visible period.
 */
package com.ixtalor.qingkcloud.mvc.player;

import android.view.View;

class SmallControllerPauseClickListener implements android.view.View.OnClickListener{
    final VideoSmallMediaController controller;
    SmallControllerPauseClickListener(VideoSmallMediaController controller){
      this.controller=controller;
   }
	
	@Override
	public void onClick(View v) {
		 controller.doPauseResume();
		controller.show(5000);
		   
		
	}

}
