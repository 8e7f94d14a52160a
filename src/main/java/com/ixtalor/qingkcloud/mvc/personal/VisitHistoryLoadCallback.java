/*
 * Receives visit history results for VisitHistoryActivity and updates its list, loading view and
 * pull-to-refresh state. A successful load fills the adapter or shows the empty view, then stops
 * both refresh and load-more. An error stops the refresh and adds a NetErrorLayout whose retry
 * runs through HistoryRetryListener.
 */
package com.ixtalor.qingkcloud.mvc.personal;

import android.view.View;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.bean.CustomerVisit;
import com.ixtalor.qingkcloud.general.commonview.NetErrorLayout;
import com.ixtalor.qingkcloud.general.request.DataLoadCallback;
import com.ixtalor.qingkcloud.helper.PrintLog;

import java.util.List;

import okhttp3.Request;

class VisitHistoryLoadCallback implements DataLoadCallback<CustomerVisit> {
    final VisitHistoryActivity activity;

    VisitHistoryLoadCallback(VisitHistoryActivity visitHistoryActivity) {
        this.activity = visitHistoryActivity;
        // keeps a reference to the Nuwa Hack class
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void loadList(List<CustomerVisit> list) {
        // Whether the empty view appears depends on the data source's total count, not on list.
        // When the total is 0 or less, the list is neither stored nor passed to the adapter.
        if (activity.mDataSource.getTotalCount() <= 0) {
            activity.noContentView.setVisibility(View.VISIBLE);
        } else {
            activity.dataList = list;
            activity.adapter.setResultList(list);
            activity.adapter.notifyDataSetChanged();
        }
        activity.showLoadingView(false);
        activity.pullListView.stopLoadMore();
        activity.pullListView.stopRefresh();
        // Loading is marked complete once the list holds at least the total count. For example, 20
        // items of a total of 20 sets true, 10 of 25 sets false, and a null list always sets
        // false.
        if (list != null && list.size() >= activity.mDataSource.getTotalCount()) {
            activity.pullListView.setLoadComplete(true);
        } else {
            activity.pullListView.setLoadComplete(false);
        }
    }

    @Override
    public void systemError(Request request, String str, Exception exc) {
        PrintLog.printError("VisitHistoryActivity", str + exc.getMessage());
        activity.showLoadingView(false);
        activity.pullListView.netErrorStopRefresh();
        // The error layout is given this callback, which lets its retry reach the activity.
        activity.historyLayout.addView(new NetErrorLayout(activity, new HistoryRetryListener(this)));
    }

    @Override
    public void retLoad(String str) {
    }

    @Override
    public void loadString(String str) {
        // loadString only closes the loading dialog and never reads the string.
        activity.showLoadingDialog(false);
    }
}
