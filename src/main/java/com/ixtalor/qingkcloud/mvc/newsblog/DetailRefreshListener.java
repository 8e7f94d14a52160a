/*
 * Retry action for the detail screen's network-error layout added by systemError. It shows the
 * loading dialog, requests the detail again through initData and re-shows the share button that
 * the error path hid.
 */
package com.ixtalor.qingkcloud.mvc.newsblog;

import android.view.View;

import com.ixtalor.qingkcloud.general.commonview.RefreshListener;

class DetailRefreshListener implements RefreshListener {
    final NewsBlogDetailCallback callback;
    DetailRefreshListener(NewsBlogDetailCallback newsBlogDetailCallback){
        this.callback=newsBlogDetailCallback;
    }
    @Override
    public void refresh() {
        callback.activity.showLoadingDialog(true);
        callback.activity.initData();
        callback.activity.shareButton.setVisibility(View.VISIBLE);
    }
}
