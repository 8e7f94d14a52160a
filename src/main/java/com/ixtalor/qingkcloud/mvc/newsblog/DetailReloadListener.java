/*
 * Reload action for the detail screen's empty-content layout. It shows the loading dialog,
 * requests the detail again through initData and re-shows the share button hidden when the empty
 * layout was added.
 */
package com.ixtalor.qingkcloud.mvc.newsblog;

import android.view.View;

import com.ixtalor.qingkcloud.general.commonview.RefreshListener;

class DetailReloadListener implements RefreshListener {
    final NewsBlogDetailCallback callback;
    DetailReloadListener(NewsBlogDetailCallback newsBlogDetailCallback){
        this.callback=newsBlogDetailCallback;
    }
    @Override
    public void refresh() {
        callback.activity.showLoadingDialog(true);
        callback.activity.initData();
        callback.activity.shareButton.setVisibility(View.VISIBLE);
    }
}
