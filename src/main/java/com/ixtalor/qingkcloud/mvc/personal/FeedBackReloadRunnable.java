/*
 * Runnable that reloads the first feedback page. isRefresh is set before refreshData so
 * FeedBackLoadCallback closes the refresh state rather than the load-more state.
 */
package com.ixtalor.qingkcloud.mvc.personal;

import cn.jiajixin.nuwa.Hack;

/**
 * 提交反馈后重新加载第一页
 */
class FeedBackReloadRunnable implements Runnable {
    final FeedBackActivity activity;

    FeedBackReloadRunnable(FeedBackActivity activity) {
        this.activity = activity;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void run() {
        activity.isRefresh = true;
        activity.dataSource.refreshData(activity.loadCallBack);
    }
}
