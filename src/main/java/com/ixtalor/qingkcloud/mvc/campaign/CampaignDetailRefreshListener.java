/*
 * Retry action for the network error layout: it reruns the activity's detail request and shows the
 * share button that the failure hid, without showing the loading view.
 */
package com.ixtalor.qingkcloud.mvc.campaign;

import android.view.View;

import com.ixtalor.qingkcloud.general.commonview.RefreshListener;

/**
 * 详情页面网络错误时的刷新点击事件
 */
class CampaignDetailRefreshListener implements RefreshListener {
    final CampaignDetailCallback callback;

    CampaignDetailRefreshListener(CampaignDetailCallback callback) {
        this.callback = callback;
    }

    @Override
    public void refresh() {
        callback.activity.initData();
        callback.activity.shareButton.setVisibility(View.VISIBLE);
    }
}
