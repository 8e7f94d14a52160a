/*
 * Handles the response of the check started by check_open. On success it reads the results.body
 * node as a ConvenServiceBean; if its enabled value is "true" it sends the URL as a Message to the
 * activity's myHandler, otherwise it adds an error layout with no-content text. A failed request
 * adds a NetErrorLayout instead. Both layouts retry by calling check_open again with the stored
 * serviceType, and loadList and retLoad do nothing.
 */
package com.ixtalor.qingkcloud.mvc.webpage;

import android.os.Message;

import com.google.gson.Gson;
import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.ConvenServiceBean;
import com.ixtalor.qingkcloud.general.commonview.NetErrorLayout;
import com.ixtalor.qingkcloud.general.request.DataLoadCallback;
import com.ixtalor.qingkcloud.helper.GsonUtils;

import java.util.List;

import okhttp3.Request;

class ConvenServiceCallback implements DataLoadCallback {

    final CommonWebActivity activity;
    /**
     * Kept so both retry listeners can repeat check_open with the same value.
     */
    final String serviceType;

    ConvenServiceCallback(CommonWebActivity commonWebActivity,
                          String convenServiceType) {
        this.activity = commonWebActivity;
        serviceType = convenServiceType;
    }

    public void loadList(List list) {
    }

    /**
     * The dialog is hidden even when webPageContent is null and no error layout can be added.
     */
    public void systemError(Request request, String msg, Exception ex) {
        this.activity.showLoadingDialog(false);
        NetErrorLayout netErrorLayout = new NetErrorLayout(activity,
                new ConvenServiceRetryListener(this));
        if (this.activity.webPageContent != null) {
            this.activity.webPageContent.addView(netErrorLayout);
        }
    }

    public void retLoad(String msg) {
    }

    public void loadString(String result) {
        activity.showLoadingDialog(false);
        // The JSON is read two levels deep: the "results" node, then its "body" node, and only
        // that string is parsed into the bean.
        String results = GsonUtils.getNoteJsonString(result, "results");
        String body = GsonUtils.getNoteJsonString(results, "body");
        Gson gson = new Gson();
        ConvenServiceBean convenService = gson.fromJson(body,
                ConvenServiceBean.class);
        // Only the exact string "true" enables the page; "True", "1" or a missing value all take
        // the no-content branch.
        if ("true".equals(convenService.getEnabled())) {
            this.activity.webPage_url = convenService.getUrl();
            // app_flag is added only once, and only for URLs on the listed lanbeto and qktest
            // domains. Other URLs are loaded unchanged.
            if ((this.activity.webPage_url != null)
                    && (!this.activity.webPage_url.contains("app_flag"))
                    && ((this.activity.webPage_url.contains("lanbeto.cc"))
                    || (this.activity.webPage_url.contains("lanbeto.tv"))
                    || (this.activity.webPage_url.contains("lanbeto.cn"))
                    || (this.activity.webPage_url.contains("qktest.cn")))) {
                if (this.activity.webPage_url.contains("?")) {
                    this.activity.webPage_url += "&app_flag=true";
                } else {
                    this.activity.webPage_url += "?app_flag=true";
                }
            }
            // The URL is not loaded here; it travels as message.obj to myHandler.
            Message message = new Message();
            message.obj = this.activity.webPage_url;
            this.activity.myHandler.sendMessage(message);
        } else {
            this.activity.showLoadingDialog(false);
            // This layout retries through ConvenEmptyRetryListener, so the user can check again
            // whether the service has become enabled.
            NetErrorLayout netErrorLayout = new NetErrorLayout(activity,
                    new ConvenEmptyRetryListener(this));
            netErrorLayout.setErrorTips(this.activity.getResources()
                    .getString(R.string.nocontent_thirdparty));
            this.activity.webPageContent.addView(netErrorLayout);
        }
    }

}
