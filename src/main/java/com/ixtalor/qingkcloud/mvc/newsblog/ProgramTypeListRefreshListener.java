/*
 * Handles pull-to-refresh and load-more for the category list. Each event first checks the
 * network, then either stops xRefreshView with its network-error state or asks mDataSource to
 * fetch. Results are delivered to activity.loadCallBack.
 */
package com.ixtalor.qingkcloud.mvc.newsblog;

import android.util.Log;

import com.andview.refreshview.XRefreshView;
import com.ixtalor.qingkcloud.helper.CommonUtils;

class ProgramTypeListRefreshListener extends XRefreshView.SimpleXRefreshListener {
    final ProgramTypeListActivity activity;
    ProgramTypeListRefreshListener(ProgramTypeListActivity programTypeListActivity){
        this.activity=programTypeListActivity;
    };
    @Override
    public void onRefresh() {
        super.onRefresh();
        Log.e("BaseActivity", "触发下拉刷新事件  下拉刷新开始");
        if (!CommonUtils.isNetOk(activity)) {
            activity.xRefreshView.netErrorStopRefresh();
        } else {
            activity.mDataSource.refreshData(activity.loadCallBack);
        }
    }

    @Override
    public void onLoadMore(boolean isSlience) {
        Log.e("BaseActivity", "加载更多事件开始");
        if (!CommonUtils.isNetOk(activity)) {
            activity.xRefreshView.netErrorStopLoad();
        } else {
            // Load-more uses loadData and pull-down uses refreshData; both report to the same
            // loadCallBack.
            activity.mDataSource.loadData(activity.loadCallBack);
        }
    }
}
