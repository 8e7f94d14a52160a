/*
 * Handles the back button of the web page: it steps back through the WebView history, and finishes
 * CommonWebActivity when there is no history or when the shown URL equals the recorded currentUrl.
 */
package com.ixtalor.qingkcloud.mvc.webpage;

import android.view.View;

import com.ixtalor.qingkcloud.helper.PrintLog;

class BackNavigationListener implements View.OnClickListener {

    final CommonWebActivity activity;

    BackNavigationListener(CommonWebActivity commonWebActivity) {
        activity = commonWebActivity;
    }

    public void onClick(View v) {
        this.activity.preUrl = activity.webView.getUrl();
        if (this.activity.webView.canGoBack()) {
            PrintLog.printError("CommonWebActivity", "返回之后url:"
                    + activity.webView.getUrl());
            if (activity.preUrl.equals(activity.currentUrl)) {
                activity.finish();
            } else {
                activity.webView.goBack();
                // Storing the URL here lets the next click compare its fresh preUrl with this
                // value.
                activity.currentUrl = activity.webView.getUrl();
            }
        } else {
            activity.finish();
        }
    }

}
