/*
 * Toggles the favourite state of the controller's current video through the hosting
 * BaseDetailActivity. It passes the controller's callback so the button updates when the request
 * answers.
 */
package com.ixtalor.qingkcloud.mvc.player;

import android.view.View;

import com.ixtalor.qingkcloud.general.baseactivity.BaseDetailActivity;
import com.ixtalor.qingkcloud.helper.CommonUtils;

class SmallControllerCollectClickListener implements View.OnClickListener {
    final VideoSmallMediaController controller;
    SmallControllerCollectClickListener(VideoSmallMediaController SmallControllerCollectClickListener){
        this.controller=SmallControllerCollectClickListener;
    }
	@Override
	public void onClick(View v) {
		 // An empty collect id means the video is not collected, so a click adds it; otherwise the
		 // stored id is sent for removal.
		 if(CommonUtils.isEmpty(controller.currentVideo.getCollectId())){
			 ((BaseDetailActivity)controller.mContext).collectionAction(controller.baseDetailCallBack);
		 }else{
			 ((BaseDetailActivity)controller.mContext).removeCollectionAction(controller.currentVideo.getCollectId(),controller.baseDetailCallBack);
		 }
	}

}
