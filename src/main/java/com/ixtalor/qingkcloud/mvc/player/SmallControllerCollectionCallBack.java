/*
 * Receives favourite results from BaseDetailActivity and keeps the controller's button image and
 * the current video's collect id in step. Detail info and exceptions are ignored.
 */
package com.ixtalor.qingkcloud.mvc.player;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.general.baseactivity.BaseDetailActivity;

class SmallControllerCollectionCallBack implements BaseDetailActivity.BaseDetailCallBack {
    final VideoSmallMediaController controller;
    SmallControllerCollectionCallBack(VideoSmallMediaController controller){
        this.controller=controller;
    }
	@Override
	public void sendBeanDetailInfo(String info) {
		
	}

	@Override
	public void sendCollectionID(String collectId) {
		 controller.collectionButton.setBackgroundResource(R.mipmap.general_removecollect);
		 controller.currentVideo.setCollectId(collectId);
	}

	@Override
	public void removeCollectionID() {
		controller.collectionButton.setBackgroundResource(R.mipmap.general_collect);
		// The empty id is what SmallControllerCollectClickListener checks, so the next click adds
		// the video again instead of removing it.
		controller.currentVideo.setCollectId("");
	}

	@Override
	public void dealException(String msg, Exception e) {
		
	}

}
