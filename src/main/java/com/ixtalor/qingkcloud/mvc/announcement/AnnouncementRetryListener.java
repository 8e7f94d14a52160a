/*
 * Handles the retry tap on the announcement list's error layout by showing the loading dialog and
 * rerunning the owning activity's initData, reached through the callback.
 */
package com.ixtalor.qingkcloud.mvc.announcement;

import com.ixtalor.qingkcloud.general.commonview.RefreshListener;

/**
 * 社告列表页面网络错误重试的点击事件处理
 */
class AnnouncementRetryListener implements RefreshListener {
    final AnnouncementListCallback callback;

    AnnouncementRetryListener(AnnouncementListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void refresh() {
        callback.activity.showLoadingDialog(true);
        callback.activity.initData();
    }
}
