package com.ixtalor.qingkcloud.mvc.announcement;

import android.view.View;

import com.ixtalor.qingkcloud.general.commonview.RefreshListener;

class DetailRefreshListener implements RefreshListener {
    final AnnouncementDetailCallback detailCallback;

    DetailRefreshListener(AnnouncementDetailCallback paramAnnouncementDetailCallback) {
        detailCallback = paramAnnouncementDetailCallback;
    }

    @Override
    public void refresh() {
        detailCallback.activity.initData();
        detailCallback.activity.shareButton.setVisibility(View.VISIBLE);
    }
}
