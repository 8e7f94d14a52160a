/*
 * XRefreshView listener for the visit history. Pull-down calls refreshData and pull-up calls
 * loadData on activity.mDataSource, both with myLoadListCallBack. Without a network or a data
 * source, each gesture is stopped at once in its network-error state.
 */
package com.ixtalor.qingkcloud.mvc.personal;

import cn.jiajixin.nuwa.Hack;

import com.andview.refreshview.XRefreshView;
import com.ixtalor.qingkcloud.helper.CommonUtils;

/**
 * 浏览记录的下拉刷新和上拉加载更多（只有登录用户的服务器记录可以刷新）
 */
class HistoryRefreshListener extends XRefreshView.SimpleXRefreshListener {
    final VisitHistoryActivity activity;

    HistoryRefreshListener(VisitHistoryActivity activity) {
        this.activity = activity;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onRefresh() {
        // Either failed check ends the gesture immediately, so the spinner never waits on a
        // request that was not sent.
        if (!CommonUtils.isNetOk(activity) || activity.mDataSource == null) {
            activity.pullListView.netErrorStopRefresh();
        } else {
            activity.mDataSource.refreshData(activity.myLoadListCallBack);
        }
    }

    @Override
    public void onLoadMore(boolean isSilence) {
        if (!CommonUtils.isNetOk(activity) || activity.mDataSource == null) {
            activity.pullListView.netErrorStopLoad();
        } else {
            activity.mDataSource.loadData(activity.myLoadListCallBack);
        }
    }
}
