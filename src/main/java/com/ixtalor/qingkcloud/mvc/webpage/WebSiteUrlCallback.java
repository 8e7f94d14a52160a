/*
 * Reads the response that gives the site's web URL and passes the URL on for loading. loadString
 * parses the results.body node as a WebSite, appends app_flag and version parameters and sends the
 * URL as a Message to myHandler. An empty URL shows webPageNoContent instead, and a failed request
 * adds a NetErrorLayout whose retry goes through WebSiteRetryListener. loadList and retLoad do
 * nothing.
 */
package com.ixtalor.qingkcloud.mvc.webpage;

import android.os.Message;
import android.view.View;

import com.google.gson.Gson;
import com.ixtalor.qingkcloud.bean.WebSite;
import com.ixtalor.qingkcloud.general.commonview.NetErrorLayout;
import com.ixtalor.qingkcloud.general.request.DataLoadCallback;
import com.ixtalor.qingkcloud.helper.GsonUtils;

import java.util.List;

import okhttp3.Request;

class WebSiteUrlCallback implements DataLoadCallback {

    final CommonWebActivity activity;

    WebSiteUrlCallback(CommonWebActivity commonWebActivity) {
        activity = commonWebActivity;
    }

    public void loadList(List list) {
    }

    public void systemError(Request request, String msg, Exception e) {
        NetErrorLayout netErrorLayout = new NetErrorLayout(activity,
                new WebSiteRetryListener(this));
        if (this.activity.webPageContent != null) {
            this.activity.webPageContent.addView(netErrorLayout);
        }
        this.activity.showLoadingDialog(false);
    }

    public void retLoad(String msg) {
    }

    public void loadString(String result) {
        String results = GsonUtils.getNoteJsonString(result, "results");
        String body = GsonUtils.getNoteJsonString(results, "body");
        Gson gson = new Gson();
        WebSite webSite = gson.fromJson(body, WebSite.class);
        // When Gson gives no WebSite nothing is loaded or shown; only the dialog is hidden at the
        // end.
        if (webSite != null) {
            this.activity.webPage_url = webSite.getWebUrl();
            if ((this.activity.webPage_url != null)
                    && (this.activity.webPage_url.length() > 0)) {
                if (this.activity.webPage_url.contains("?")) {
                    this.activity.webPage_url += "&app_flag=true&version=2.5.1.5";
                } else {
                    this.activity.webPage_url += "?app_flag=true&version=2.5.1.5";
                }
            } else {
                // No page to load: as in initData, the empty-page view replaces the loading view.
                this.activity.showLoadingView(false, this.activity.webPageContent);
                this.activity.webPageNoContent.setVisibility(View.VISIBLE);
                this.activity.showLoadingDialog(false);
                return;
            }
            Message message = new Message();
            message.obj = this.activity.webPage_url;
            this.activity.myHandler.sendMessage(message);
        }
        // Reached after the message is sent and when webSite is null; the empty-URL branch hides
        // the dialog itself and returns early.
        activity.showLoadingDialog(false);
    }

}
