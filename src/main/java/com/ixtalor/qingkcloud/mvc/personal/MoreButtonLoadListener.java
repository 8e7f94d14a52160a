/*
 * Shows the activity's "more" button only when a load returns a non-null, non-empty list, and
 * hides it when the list is empty or the request fails. The string callbacks leave the button as
 * it is.
 */
package com.ixtalor.qingkcloud.mvc.personal;

import android.view.View;

import com.ixtalor.qingkcloud.general.request.DataLoadCallback;

import java.util.List;

import okhttp3.Request;

class MoreButtonLoadListener implements DataLoadCallback {
    final MyCollectionActivity activity;

    MoreButtonLoadListener(MyCollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void loadList(List list) {
        if (list != null && list.size() != 0) {
            activity.moreButton.setVisibility(View.VISIBLE);
        } else {
            activity.moreButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void systemError(Request request, String requestId, Exception e) {
        activity.moreButton.setVisibility(View.GONE);
    }

    @Override
    public void loadString(String response) {

    }
    @Override
    public void retLoad(String check) {

    }
}
