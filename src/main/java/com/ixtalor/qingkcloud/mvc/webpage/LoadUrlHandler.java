/*
 * Loads the URL carried in a Message's obj into the activity's WebView. Without a network
 * connection it only adds a NetErrorLayout whose retry goes through LoadUrlRetryListener.
 * Otherwise it sets the WebView cookie for a logged-in user, unless webView.fromMore is set, loads
 * the URL and hides the loading view.
 */
package com.ixtalor.qingkcloud.mvc.webpage;

import android.os.Handler;
import android.os.Message;

import com.ixtalor.qingkcloud.general.commonview.NetErrorLayout;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.PrintLog;

class LoadUrlHandler extends Handler {

    final CommonWebActivity activity;

    LoadUrlHandler(CommonWebActivity commonWebActivity) {
        activity = commonWebActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (!CommonUtils.isNetOk(activity)) {
            NetErrorLayout netErrorLayout = new NetErrorLayout(activity,
                    new LoadUrlRetryListener(this));
            activity.webPageContent.addView(netErrorLayout);
        } else {
            if (msg.obj != null) {
                if (CommonUtils.isLogin(activity)
                        && !activity.webView.fromMore) {
                    // The cookie is set for webPage_url rather than msg.obj; the shown callbacks
                    // put the same string in both before sending.
                    CommonUtils.setWebViewCookie(activity,
                            activity.webPage_url);
                }
                PrintLog.printError("CommonWebActivity", "要跳转的url为："
                        + msg.obj.toString());
                activity.webView.loadUrl(msg.obj.toString());
            }
            // Runs even when msg.obj is null, but not in the no-network branch, where the loading
            // view stays under the added error layout.
            activity.showLoadingView(false, activity.webPageContent);
        }
    }

}
