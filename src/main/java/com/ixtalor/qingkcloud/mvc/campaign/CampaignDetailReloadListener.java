/*
 * Reload action for the empty-content layout: it shows the loading view over the detail container,
 * reruns initData, and restores the share button that was hidden when no page URL came back.
 */
package com.ixtalor.qingkcloud.mvc.campaign;

import android.view.View;

import com.ixtalor.qingkcloud.general.commonview.RefreshListener;

/**
 * 没有内容时重新加载详情数据的点击事件
 */
class CampaignDetailReloadListener implements RefreshListener {
    final CampaignDetailCallback callback;

    CampaignDetailReloadListener(CampaignDetailCallback callback) {
        this.callback = callback;
    }

    @Override
    public void refresh() {
        callback.activity.showLoadingView(true, callback.activity.newsblogDetailLayout);
        callback.activity.initData();
        callback.activity.shareButton.setVisibility(View.VISIBLE);
    }
}
