/*
 * Page-load listener for VideoPlayerDetailActivity that marks month and broadcast-item data as
 * loaded and dismisses the loading dialog once detail data is also in.
 */
package com.ixtalor.qingkcloud.mvc.livevideo;

import com.ixtalor.qingkcloud.general.listener.PageLoadListener;

class VideoPlayerDataListener implements PageLoadListener {

    final VideoPlayerDetailActivity activity;

    VideoPlayerDataListener(VideoPlayerDetailActivity videoPlayerDetailActivity) {
        this.activity = videoPlayerDetailActivity;
    }

    @Override
    public void onLoadStart() {
        activity.isGetMonthData = true;
        // The flag is set just before the test, so the dialog closes here only when isGetDetail is
        // already true.
        if (activity.isGetDetail && activity.isGetMonthData) {
            activity.showLoadingDialog(false);
        }
    }

    @Override
    public void onLoadFinish() {
        activity.isGetBroadItem = true;
        if (activity.isGetDetail && activity.isGetBroadItem) {
            activity.showLoadingDialog(false);
        }
    }
}
