/*
 * Pull-gesture handler for the message list. It records the mode in refreshOrMore (1 for refresh,
 * 2 for load-more) before starting the request, so a failure in that request is reported as a
 * stopped header or footer.
 */
package com.ixtalor.qingkcloud.mvc.leavemessage;

import android.util.Log;

import com.andview.refreshview.XRefreshView;

class XRefreshListener extends XRefreshView.SimpleXRefreshListener{
    final MessageActivity activity;
    XRefreshListener(MessageActivity activity){
        this.activity=activity;
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        Log.e("BaseActivity", "触发下拉刷新事件  下拉刷新开始");
        activity.refreshOrMore = 1;
        activity.dataSource.refreshData(activity.loadCallBack);
    }

    @Override
    public void onLoadMore(boolean isSilence) {
        Log.e("BaseActivity", "加载更多事件开始");
        activity.refreshOrMore = 2;
        activity.dataSource.loadData(activity.loadCallBack);
    }
}
