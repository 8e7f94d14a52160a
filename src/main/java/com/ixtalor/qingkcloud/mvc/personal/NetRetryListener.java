/*
 * Retry handler for VisitHistoryActivity's no-network state. When the network is back it shows the
 * loading view over historyLayout, then reloads the data.
 */
package com.ixtalor.qingkcloud.mvc.personal;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.general.commonview.RefreshListener;
import com.ixtalor.qingkcloud.helper.CommonUtils;

/**
 * 没有网络时的重新加载：有网络时显示加载中，再重新取数据
 */
class NetRetryListener implements RefreshListener {
    final VisitHistoryActivity activity;

    NetRetryListener(VisitHistoryActivity activity) {
        this.activity = activity;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void refresh() {
        // initData runs even if the network is still down, so a retry while offline still goes
        // through the activity's normal load path.
        if (CommonUtils.isNetOk(activity)) {
            activity.showLoadingView(true, activity.historyLayout);
        }
        activity.initData();
    }
}
