/*
 * Switches the hosting activity to landscape when the small controller's orientation button is
 * clicked.
 */
package com.ixtalor.qingkcloud.mvc.player;

import android.app.Activity;
import android.view.View;

import com.ixtalor.qingkcloud.general.baseactivity.BaseDetailActivity;

class SmallControllerOrientationClickListener implements View.OnClickListener {
    final VideoSmallMediaController controller;
    SmallControllerOrientationClickListener(VideoSmallMediaController SmallControllerOrientationClickListener){
        this.controller=SmallControllerOrientationClickListener;
    }

	@Override
	public void onClick(View v) {
		 // A context that is not an Activity cannot change orientation, so the click does nothing.
		 if (!(controller.mContext instanceof Activity))
	            return;
	        Activity activity = (Activity) controller.mContext;
	        
	        // When hiding the soft keyboard returns true, this click only closes the keyboard;
	        // otherwise orientation 0, the landscape constant, is requested.
	        if(!((BaseDetailActivity)activity).hideSoftInputFromWindow()){
	        	  activity.setRequestedOrientation(0);

	        }
	      
	      
	       
		
	}

}
