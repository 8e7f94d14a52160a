/*
 * Connects the collection list's pull gestures to its data source. Each gesture first sets the
 * activity's isRefresh flag, which CollectLoadCallback reads to choose its refresh or load-more
 * branch, and then starts the request.
 */
package com.ixtalor.qingkcloud.mvc.personal;

import com.ixtalor.qingkcloud.general.commonview.pullToRefreshView.PullToRefreshListView;

class PullDownRefreshListener implements PullToRefreshListView.OnPullDownListener {
    final MyCollectionActivity activity;

    PullDownRefreshListener(MyCollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.isRefresh = true;
        activity.dataSource.refreshData(activity.loadCallBack);
    }

    @Override
    public void onMore() {
        activity.isRefresh = false;
        activity.dataSource.loadData(activity.loadCallBack);
    }
}
