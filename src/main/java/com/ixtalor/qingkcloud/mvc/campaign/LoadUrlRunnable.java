/*
 * When run, loads the activity's temContentString into its web view, reading the field at run time
 * rather than when the runnable was posted.
 */
package com.ixtalor.qingkcloud.mvc.campaign;

/**
 * 加载H5页面
 */
class LoadUrlRunnable implements Runnable {
    final CampaignDetailCallback callback;

    LoadUrlRunnable(CampaignDetailCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.webView.loadUrl(callback.activity.temContentString);
    }
}
