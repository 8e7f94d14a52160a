/*
 * Passes pull-to-refresh and load-more gestures on to the activity. It first stores which gesture
 * started the request in refreshOrMore, 1 for refresh and 2 for load-more, then calls the matching
 * load method.
 */
package com.ixtalor.qingkcloud.mvc.paike;

import android.util.Log;

import com.andview.refreshview.XRefreshView;

class DetailRefreshListener extends XRefreshView.SimpleXRefreshListener {
    final PaiKeDetailActivity activity;

    DetailRefreshListener(PaiKeDetailActivity activity){
        super();
        this.activity=activity;
    }
    @Override
    public void onRefresh() {
        Log.e("PaiKeDetailActivity", "下拉刷新开始");
        activity.refreshOrMore=1;
        activity.refreshData();
    }

    @Override
    public void onLoadMore(boolean isSilence) {
        Log.e("PaiKeDetailActivity", "加载更多事件开始");
        activity.refreshOrMore=2;
        activity.loadMoreData();
    }

}
