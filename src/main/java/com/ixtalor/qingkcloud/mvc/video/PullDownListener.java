/*
 * Forwards the pull-to-refresh list's two gestures to the owning window's data source, and both
 * report to the same window callback: a pull down refreshes, and a request for more loads the next
 * data.
 */
package com.ixtalor.qingkcloud.mvc.video;

import com.ixtalor.qingkcloud.general.commonview.pullToRefreshView.PullToRefreshListView;

/**
 * 往期节目列表的下拉刷新和加载更多
 */
class PullDownListener implements PullToRefreshListView.OnPullDownListener {
    final ProgramListPopupWindow window;

    PullDownListener(ProgramListPopupWindow programlistpopupwindow) {
        super();
        window = programlistpopupwindow;
    }

    @Override
    public void onRefresh() {
        window.mDataSource.refreshData(window.myLoadListCallBack);
    }

    @Override
    public void onMore() {
        window.mDataSource.loadData(window.myLoadListCallBack);
    }
}
