/*
 * Retry action placed in the visit history page's network error layout. It reaches the activity
 * through the VisitHistoryLoadCallback that created it.
 */
package com.ixtalor.qingkcloud.mvc.personal;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.general.commonview.RefreshListener;
import com.ixtalor.qingkcloud.helper.CommonUtils;

class HistoryRetryListener implements RefreshListener {
    final VisitHistoryLoadCallback loadCallback;

    HistoryRetryListener(VisitHistoryLoadCallback visitHistoryLoadCallback) {
        this.loadCallback = visitHistoryLoadCallback;
        // keeps a reference to the Nuwa Hack class
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void refresh() {
        // The loading view is shown only when the network check passes, and the history list is
        // requested only when the user is logged in. requestMoreData runs in every case.
        if (CommonUtils.isNetOk(loadCallback.activity)) {
            loadCallback.activity.showLoadingView(true, loadCallback.activity.historyLayout);
        }
        if (CommonUtils.isLogin(loadCallback.activity)) {
            loadCallback.activity.requestHistoryList();
        }
        loadCallback.activity.requestMoreData();
    }
}
