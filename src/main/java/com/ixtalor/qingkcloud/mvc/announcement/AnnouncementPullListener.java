/*
 * Connects the list's pull gestures to the list screen's data source. Pulling down refreshes and
 * reaching the end requests the next page; each sets refreshOrMore first, so the shared callback
 * knows how to apply the result.
 */
package com.ixtalor.qingkcloud.mvc.announcement;

import com.ixtalor.qingkcloud.general.commonview.pullToRefreshView.PullToRefreshListView;

class AnnouncementPullListener implements PullToRefreshListView.OnPullDownListener {
    final AnnouncementListActivity activity;

    AnnouncementPullListener(AnnouncementListActivity announcementListActivity) {
        activity = announcementListActivity;
    }

    /**
     * 获取最新数据
     */
    @Override
    public void onRefresh() {
        //表示是刷新
        this.activity.refreshOrMore = 0;
        //刷新并重新加载
        this.activity.mDataSource
                .refreshData(activity.callBackListener);
    }

    /**
     * 加载更多数据
     */
    @Override
    public void onMore() {
        //加载更多
        this.activity.refreshOrMore = 1;
        //请求下一页数据
        this.activity.mDataSource.loadData(activity.callBackListener);
    }
}
