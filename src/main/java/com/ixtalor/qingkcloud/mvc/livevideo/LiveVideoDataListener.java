/*
 * Page-load listener that records on LiveVideoDetailActivity which background loads have reported
 * in, and hides the loading view over intractLayout once the detail load has also completed.
 */
package com.ixtalor.qingkcloud.mvc.livevideo;

import com.ixtalor.qingkcloud.general.listener.PageLoadListener;
import com.ixtalor.qingkcloud.helper.PrintLog;

class LiveVideoDataListener implements PageLoadListener {

    final LiveVideoDetailActivity activity;

    LiveVideoDataListener(LiveVideoDetailActivity liveVideoDetailActivity) {
        this.activity = liveVideoDetailActivity;
    }

    @Override
    public void onLoadStart() {
        // The flag is set just before the test, so the view is hidden here only when isGetDetail
        // is already true.
        activity.isGetMonthData = true;
        if (activity.isGetDetail && activity.isGetMonthData) {
            PrintLog.printError(activity.TAG, "加载完月份数据");
            activity.showLoadingView(false, activity.intractLayout);
        }
    }

    @Override
    public void onLoadFinish() {
        // Same pattern for the broadcast-item flag: hiding depends only on isGetDetail at this
        // moment.
        activity.isGetBroadItem = true;
        if (activity.isGetDetail && activity.isGetBroadItem) {
            PrintLog.printError(activity.TAG, "加载完节目单数据");
            activity.showLoadingView(false, activity.intractLayout);
        }
    }
}
