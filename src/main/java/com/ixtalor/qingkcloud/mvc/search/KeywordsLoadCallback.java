/*
 * Receives the hot-keyword list loaded for the search page and either hides the hot section when
 * the list is empty or fills the keyword flow and shows it. On a system error it adds a retry
 * layout to the content area, whose refresh reruns the activity's initData through
 * RetryRefreshListener. The result path always ends by hiding the loading view.
 */
package com.ixtalor.qingkcloud.mvc.search;

import android.view.View;

import com.ixtalor.qingkcloud.bean.CustomerSearch;
import com.ixtalor.qingkcloud.general.commonview.NetErrorLayout;
import com.ixtalor.qingkcloud.general.request.DataLoadCallback;
import com.ixtalor.qingkcloud.helper.PrintLog;

import java.util.List;

import okhttp3.Request;

class KeywordsLoadCallback implements DataLoadCallback<CustomerSearch> {
    final SearchActivity activity;

    KeywordsLoadCallback(SearchActivity activity) {
        this.activity = activity;
    }

    public void loadList(List<CustomerSearch> results) {
        PrintLog.printError("SearchActivity", "网络获取数据返回结果 ");
        // results must be non-null; size() is called on it directly.
        if (results.size() == 0) {
            activity.searchHotPart.setVisibility(View.GONE);
            activity.hotFlow.setVisibility(View.GONE);
        } else {
            activity.searchHotPart.setVisibility(View.VISIBLE);
            activity.hotFlow.setVisibility(View.VISIBLE);
            activity.hotFlow.setDuration(800L);
            activity.feedKeywordsFlow(activity.hotFlow, results);
            activity.hotFlow.go2Show(1);
        }
        activity.showLoadingView(false);
    }

    @Override
    public void retLoad(String object) {
    }

    public void systemError(Request request, String msg, Exception e) {
        try {
            NetErrorLayout errorLayout = new NetErrorLayout(activity, new RetryRefreshListener(this));
            // A new error layout is added on each failure, with the retry listener built on this
            // same callback.
            activity.searchContentPart.addView(errorLayout);
            e.printStackTrace();
            activity.showLoadingView(false);
        } catch (Exception r) {
            PrintLog.printError("SearchActivity", r.getMessage());
        }
    }

    @Override
    public void loadString(String result) {
    }
}
