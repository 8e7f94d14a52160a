/*
 * Receives the feedback list for FeedBackActivity from both pull-to-refresh and load-more, and
 * uses activity.isRefresh to decide which list state to close. A list result updates the adapter,
 * toggles the empty view, and shows the more footer only while dataSource reports more items than
 * were returned. A server refusal and a network error both end the loading view. On error an empty
 * page gets a full-page retry layout; otherwise only the list header or footer shows the error.
 */
package com.ixtalor.qingkcloud.mvc.personal;

import android.view.View;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.bean.FeedBack;
import com.ixtalor.qingkcloud.general.commonview.NetErrorLayout;
import com.ixtalor.qingkcloud.general.commonview.RefreshListener;
import com.ixtalor.qingkcloud.general.request.DataLoadCallback;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.ixtalor.qingkcloud.helper.ToaskShow;

import java.util.List;

import okhttp3.Request;

/**
 * 意见反馈列表的加载结果：刷新和加载更多共用，activity.isRefresh 区分
 */
class FeedBackLoadCallback implements DataLoadCallback<FeedBack> {
    final FeedBackActivity activity;

    FeedBackLoadCallback(FeedBackActivity activity) {
        this.activity = activity;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void loadList(List<FeedBack> list) {
        PrintLog.printError("FeedBackActivity", "isRefresh" + activity.isRefresh + " totalCount:" + activity.dataSource.getTotalCount() + " list :" + list.size());
        // The adapter's list is replaced and redrawn before the list state is closed, so the new
        // rows are in place when the refresh or load-more ends.
        activity.adapter.setResultList(list);
        activity.adapter.notifyDataSetChanged();
        if (activity.isRefresh) {
            activity.feedbackListView.RefreshComplete();
        } else {
            activity.feedbackListView.notifyDidMore();
        }
        showContent(list.size());
        //还有更多时显示“查看更多”
        if (activity.dataSource.getTotalCount() > list.size()) {
            activity.feedbackListView.setShowFooter();
        } else {
            activity.feedbackListView.setHideFooter();
        }
        activity.showLoadingView(false);
    }

    @Override
    public void retLoad(String msg) {
        //服务器拒绝（如未登录）
        ToaskShow.showToast(activity, msg, 0);
        // The refresh state is closed even when this reply came from a load-more, and the empty
        // view is decided from the rows already held in dataSource.
        activity.feedbackListView.RefreshComplete();
        showContent(activity.dataSource.getDataList().size());
        activity.showLoadingView(false);
    }

    @Override
    public void systemError(Request request, String error, Exception e) {
        // 没有数据时整页显示网络错误并可重新加载，有数据时只在列表头部或底部提示
        if (activity.dataSource.getDataList().size() == 0) {
            // A new NetErrorLayout is added on each error while there are no rows; its retry shows
            // loading over feedbackLayout and runs activity.initData again.
            NetErrorLayout netErrorLayout = new NetErrorLayout(activity, new RefreshListener() {
                @Override
                public void refresh() {
                    activity.showLoadingView(true, activity.feedbackLayout);
                    activity.initData();
                }
            });
            activity.feedbackLayout.addView(netErrorLayout);
        } else if (activity.isRefresh) {
            activity.feedbackListView.RefreshNetError();
        } else {
            activity.feedbackListView.MoreNetError();
        }
        activity.showLoadingView(false);
    }

    /**
     * A size of 0 shows only the no-content view; any other size shows only the list.
     */
    private void showContent(int size) {
        if (size == 0) {
            activity.feedbackNoContent.setVisibility(View.VISIBLE);
            activity.feedbackListView.setVisibility(View.GONE);
        } else {
            activity.feedbackNoContent.setVisibility(View.GONE);
            activity.feedbackListView.setVisibility(View.VISIBLE);
        }
    }
}
