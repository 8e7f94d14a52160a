/*
 * Clears the saved search history when its footer is clicked: it empties the activity's history
 * list, removes the footer, resets the stored qkSearchHistory preference, gives the adapter the
 * empty list and hides the history section.
 */
package com.ixtalor.qingkcloud.mvc.search;

import android.view.View;

import com.ixtalor.qingkcloud.helper.PrintLog;
import com.ixtalor.qingkcloud.helper.SharedPreUtils;

import java.util.ArrayList;

class ClearHistoryListener implements View.OnClickListener {
    final SearchActivity activity;
    final View footerView;

    ClearHistoryListener(SearchActivity activity, View footerView) {
        this.activity = activity;
        this.footerView = footerView;
    }

    public void onClick(View v) {
        PrintLog.printError("SearchActivity", "清空历史搜索记录");
        activity.historyList = new ArrayList<>();
        activity.searchHistoryList.removeFooterView(footerView);
        SharedPreUtils.removePre(activity, "qkSearchHistory");
        SharedPreUtils.setStringToPre(activity, "qkSearchHistory", "");
        activity.hisAdapter.setResultList(activity.historyList);
        activity.hisAdapter.notifyDataSetChanged();
        // Reset in step with removeFooterView above, so the flag again matches a list without a
        // footer.
        activity.hasAddFoot = false;
        activity.searchHistoryPart.setVisibility(View.GONE);
    }
}
