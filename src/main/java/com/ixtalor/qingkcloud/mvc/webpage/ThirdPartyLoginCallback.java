/*
 * Turns the third-party login response into a page load. loadString reads the results.body node as
 * a WebSite, appends app_flag=true to its web URL and sends the URL as a Message to the activity's
 * myHandler. On a failed request the retry layout calls the activity's initData, and the loading
 * dialog is hidden.
 */
package com.ixtalor.qingkcloud.mvc.webpage;

import android.os.Message;

import com.google.gson.Gson;
import com.ixtalor.qingkcloud.bean.WebSite;
import com.ixtalor.qingkcloud.general.commonview.NetErrorLayout;
import com.ixtalor.qingkcloud.general.commonview.RefreshListener;
import com.ixtalor.qingkcloud.general.request.DataLoadCallback;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.GsonUtils;
import com.ixtalor.qingkcloud.helper.PrintLog;

import java.util.List;

import okhttp3.Request;

/**
 * Handles the response that gives the third-party login page. loadString loads the page and
 * systemError shows a retry layout; the other callbacks are ignored.
 */
class ThirdPartyLoginCallback implements DataLoadCallback {

    final CommonWebActivity activity;

    ThirdPartyLoginCallback(CommonWebActivity commonWebActivity) {
        activity = commonWebActivity;
    }

    public void loadList(List list) {
    }

    public void systemError(Request request, String msg, Exception e) {
        PrintLog.printDebug("CommonWebActivity", "third-party login request failed: " + msg);
        if (activity.webPageContent != null) {
            // The retry listener is an anonymous class that only calls initData on the activity.
            activity.webPageContent.addView(new NetErrorLayout(activity, new RefreshListener() {
                public void refresh() {
                    activity.initData();
                }
            }));
        }
        // Hidden after the layout is added, and also when webPageContent is null.
        activity.showLoadingDialog(false);
    }

    public void retLoad(String msg) {
    }

    public void loadString(String result) {
        String results = GsonUtils.getNoteJsonString(result, "results");
        String body = GsonUtils.getNoteJsonString(results, "body");
        Gson gson = new Gson();
        WebSite webSite = gson.fromJson(body, WebSite.class);
        // A null WebSite only logs and hides the dialog; no error layout is shown.
        if (webSite != null) {
            this.activity.webPage_url = webSite.getWebUrl();
            if (!CommonUtils.isEmpty(this.activity.webPage_url)) {
                if (this.activity.webPage_url.contains("?")) {
                    this.activity.webPage_url += "&app_flag=true";
                } else {
                    this.activity.webPage_url += "?app_flag=true";
                }
                Message message = new Message();
                message.obj = this.activity.webPage_url;
                this.activity.myHandler.sendMessage(message);
            }
        } else {
            PrintLog.printDebug("CommonWebActivity", "第三方登录WAP地址异常");
            activity.showLoadingDialog(false);
        }
    }

}
