/*
 * Drives the visibility of MyGiftActivity's more button from a list request. A non-empty list
 * shows the button, while a null list, an empty list or a system error hides it; string and raw
 * responses are ignored.
 */
package com.ixtalor.qingkcloud.mvc.personal;

import android.view.View;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.general.request.DataLoadCallback;

import java.util.List;

import okhttp3.Request;

class MyGiftMoreLoadListener implements DataLoadCallback {
    final MyGiftActivity activity;

    MyGiftMoreLoadListener(MyGiftActivity activity) {
        this.activity = activity;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void loadList(List list) {
        // The null check runs first, so a null list takes the GONE branch instead of throwing;
        // e.g. size 0 gives GONE and size 3 gives VISIBLE.
        if (list != null && list.size() != 0) {
            activity.moreButton.setVisibility(View.VISIBLE);
        } else {
            activity.moreButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void systemError(Request request, String error, Exception e) {
        // A failed request is treated like an empty result and the button is hidden.
        activity.moreButton.setVisibility(View.GONE);
    }

    @Override
    public void retLoad(String responseString) {

    }

    @Override
    public void loadString(String result) {

    }
}
