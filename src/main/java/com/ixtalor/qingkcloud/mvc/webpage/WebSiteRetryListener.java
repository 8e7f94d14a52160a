/*
 * Retry action for the error layout WebSiteUrlCallback adds on a failed request: it calls the
 * activity's initData to start loading again.
 */
package com.ixtalor.qingkcloud.mvc.webpage;

import com.ixtalor.qingkcloud.general.commonview.RefreshListener;

class WebSiteRetryListener implements RefreshListener {

    final WebSiteUrlCallback callback;

    WebSiteRetryListener(WebSiteUrlCallback webSiteUrlCallback) {
        callback = webSiteUrlCallback;
    }

    public void refresh() {
        callback.activity.initData();
    }

}
