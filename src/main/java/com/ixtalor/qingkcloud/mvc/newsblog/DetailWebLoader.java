/*
 * Runnable posted to a Handler. When it runs, it loads the prepared detail URL in temContentString
 * into the activity's WebView.
 */
package com.ixtalor.qingkcloud.mvc.newsblog;

class DetailWebLoader implements Runnable {
    final NewsBlogDetailCallback callback;
    DetailWebLoader(NewsBlogDetailCallback newsBlogDetailCallback){
        this.callback=newsBlogDetailCallback;
    }
    @Override
    public void run() {
        callback.activity.webView.loadUrl(callback.activity.temContentString);
    }
}
