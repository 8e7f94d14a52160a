/*
 * Refresh hook for the video detail layout. refresh delegates to onRefresh of the
 * BaseDetailActivity that is the layout's context, so that context must be one.
 */
package com.ixtalor.qingkcloud.mvc.video;

import com.ixtalor.qingkcloud.general.baseactivity.BaseDetailActivity;
import com.ixtalor.qingkcloud.general.commonview.RefreshListener;

class VideoDetailRefreshCallback implements RefreshListener {

	final VideoDetailInfoLayout layout;

	VideoDetailRefreshCallback(VideoDetailInfoLayout videodetailinfolayout) {
		super();
		layout = videodetailinfolayout;
	}

	public void refresh() {
		((BaseDetailActivity) layout.myContext).onRefresh();
	}

}
