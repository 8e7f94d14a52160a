/*
 * Retry action for the empty-content message in the detail callback: it reruns the activity's
 * initData request and shows the share button again, which the empty branch had hidden.
 */
package com.ixtalor.qingkcloud.mvc.announcement;

import android.view.View;

import com.ixtalor.qingkcloud.general.commonview.RefreshListener;

class DetailRefreshListener implements RefreshListener {
    final AnnouncementDetailCallback detailCallback;

    DetailRefreshListener(AnnouncementDetailCallback announcementDetailCallback) {
        detailCallback = announcementDetailCallback;
    }

    @Override
    public void refresh() {
        detailCallback.activity.initData();
        detailCallback.activity.shareButton.setVisibility(View.VISIBLE);
    }
}
