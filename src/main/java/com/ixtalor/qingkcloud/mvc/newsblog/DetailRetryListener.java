/*
 * Retry action for the layout added when parsing the detail response throws. Unlike the other two
 * detail listeners, it shows the inline loading view over newsblogDetailLayout instead of a
 * dialog, then reloads and re-shows sharing.
 */
package com.ixtalor.qingkcloud.mvc.newsblog;

import android.view.View;

import com.ixtalor.qingkcloud.general.commonview.RefreshListener;

class DetailRetryListener implements RefreshListener{
    final NewsBlogDetailCallback callback;
    DetailRetryListener(NewsBlogDetailCallback newsBlogDetailCallback){
        this.callback=newsBlogDetailCallback;
    }
    @Override
    public void refresh() {
        callback.activity.showLoadingView(true,callback.activity.newsblogDetailLayout);
        callback.activity.initData();
        callback.activity.shareButton.setVisibility(View.VISIBLE);
    }
}
