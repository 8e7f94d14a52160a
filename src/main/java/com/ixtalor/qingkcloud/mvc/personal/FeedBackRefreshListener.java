/*
 * Pull-to-refresh listener for FeedBackActivity. A pull down sets isRefresh to true and calls
 * dataSource.refreshData, while a load-more sets it to false and calls loadData; both requests
 * report to the activity's loadCallBack.
 */
package com.ixtalor.qingkcloud.mvc.personal;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.general.commonview.pullToRefreshView.PullToRefreshListView;

class FeedBackRefreshListener implements PullToRefreshListView.OnPullDownListener {
    final FeedBackActivity activity;

    FeedBackRefreshListener(FeedBackActivity feedBackActivity) {
        this.activity = feedBackActivity;
        // keeps a reference to the Nuwa Hack class
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onRefresh() {
        // isRefresh is set before the request starts, so it already holds the current mode by the
        // time loadCallBack is invoked.
        activity.isRefresh = true;
        activity.dataSource.refreshData(activity.loadCallBack);
    }

    @Override
    public void onMore() {
        activity.isRefresh = false;
        activity.dataSource.loadData(activity.loadCallBack);
    }
}
