/*
 * DataLoadCallback for VisitHistoryActivity that only controls the visibility of its "more"
 * button. The button is shown when a non-empty list arrives and hidden when the list is null or
 * empty or the request fails. Results delivered through retLoad or loadString change nothing.
 */
package com.ixtalor.qingkcloud.mvc.personal;

import android.view.View;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.general.request.DataLoadCallback;

import java.util.List;

import okhttp3.Request;

class HistoryLoadCallback implements DataLoadCallback {
    final VisitHistoryActivity activity;

    HistoryLoadCallback(VisitHistoryActivity visitHistoryActivity) {
        this.activity = visitHistoryActivity;
        // keeps a reference to the Nuwa Hack class
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void loadList(List list) {
        // The null check comes before size(), so a null list and an empty list both hide the
        // button.
        if (list == null || list.size() == 0) {
            activity.moreButton.setVisibility(View.GONE);
        } else {
            activity.moreButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void systemError(Request request, String str, Exception exc) {
        activity.moreButton.setVisibility(View.GONE);
    }

    @Override
    public void retLoad(String str) {
    }

    @Override
    public void loadString(String str) {
    }
}
