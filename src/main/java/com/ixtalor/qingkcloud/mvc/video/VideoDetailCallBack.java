/*
 * Detail-page callback for the video activity. It swaps the collect button's icon when an item is
 * collected or removed, and parses the detail JSON into a LiveProgramBean with Gson.
 */
package com.ixtalor.qingkcloud.mvc.video;

import com.google.gson.Gson;
import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.LiveProgramBean;
import com.ixtalor.qingkcloud.general.baseactivity.BaseDetailActivity;

class VideoDetailCallBack implements BaseDetailActivity.BaseDetailCallBack {

	final VideoDetailActivity activity;

	VideoDetailCallBack(VideoDetailActivity videodetailactivity) {
		super();
		activity = videodetailactivity;
	}
	@Override
	public void sendCollectionID(String collecID) {
		// Once collected, the button shows the remove icon; the collection id itself is not kept.
		activity.detailCollection.setBackgroundResource(R.mipmap.general_removecollect);
	}
	@Override
	public void removeCollectionID() {
		activity.detailCollection.setBackgroundResource(R.mipmap.general_collect);
	}

	@Override
	public void dealException(String code, Exception exception) {

	}

	@Override
	public void sendBeanDetailInfo(String json) {
		// The bean is replaced on each call, and malformed JSON makes Gson throw here.
		activity.liveVideoProgramBean = new Gson().fromJson(json, LiveProgramBean.class);
	}

}
