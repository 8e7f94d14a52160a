/*
 * Connects the layout's XRefreshView gestures to its data source. Pull-down reloads from the start
 * through refreshData, and pull-up fetches the next page through loadData; both report to
 * myLoadListCallBack.
 */
package com.ixtalor.qingkcloud.mvc.video;

import com.andview.refreshview.XRefreshView;
import com.ixtalor.qingkcloud.helper.PrintLog;

class VideoDetailRefreshListener extends XRefreshView.SimpleXRefreshListener {

	final VideoDetailInfoLayout layout;

	VideoDetailRefreshListener(VideoDetailInfoLayout videodetailinfolayout) {
		super();
		layout = videodetailinfolayout;
	}

    public void onRefresh()
    {
        PrintLog.printError(layout.TAG, "onRefresh");
        layout.mDataSource.refreshData(layout.myLoadListCallBack);
    }

    public void onLoadMore(boolean flag)
    {
        PrintLog.printError(layout.TAG, "onLoadMore");
        layout.mDataSource.loadData(layout.myLoadListCallBack);
    }

    public void onRelease(float f)
    {
        super.onRelease(f);
        // A positive f logs one message, and zero or a negative value logs the other.
        if(f > 0.0F)
            PrintLog.printError(layout.TAG, "\u4E0B\u62C9");
        else
            PrintLog.printError(layout.TAG, "\u4E0A\u62C9");
    }

}
