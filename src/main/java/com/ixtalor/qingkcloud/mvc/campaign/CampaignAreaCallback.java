/*
 * Handles the campaign detail response for CampaignDetailActivity. It unwraps results, checks that
 * ret is 100, reads platformUrl and icon from the body, records a visit, and loads the page in the
 * activity's WebView. A network failure and a missing page address each show a NetErrorLayout
 * whose refresh calls initData again, and both hide the share button. The callback writes activity
 * fields directly, so those fields must be set up before loading starts.
 */
package com.ixtalor.qingkcloud.mvc.campaign;

import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.Body;
import com.ixtalor.qingkcloud.general.commonview.NetErrorLayout;
import com.ixtalor.qingkcloud.general.commonview.RefreshListener;
import com.ixtalor.qingkcloud.general.request.DataLoadCallback;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.GsonUtils;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.ixtalor.qingkcloud.helper.ToaskShow;

import java.util.Calendar;
import java.util.List;

import okhttp3.Request;

/**
 * 活动专区详情页面地址的回调（抽奖活动同样处理）：body 的 platformUrl 是H5页面（也是分享地址），icon 是分享图片
 */
class CampaignAreaCallback implements DataLoadCallback {
    final CampaignDetailActivity activity;

    CampaignAreaCallback(CampaignDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * 浏览历史里的节目类型
     */
    String visitType() {
        // Passed to CommonUtils.addVisitHistory as the history entry's type.
        return "activity";
    }

    @Override
    public void loadList(List list) {
    }

    @Override
    public void systemError(Request request, String err, Exception e) {
        NetErrorLayout layout = new NetErrorLayout(activity, new RefreshListener() {
            @Override
            public void refresh() {
                activity.initData();
                activity.shareButton.setVisibility(View.VISIBLE);
            }
        });
        // The error layout is added on top of the children already in newsblogDetailLayout.
        activity.newsblogDetailLayout.addView(layout);
        activity.showLoadingView(false, activity.newsblogDetailLayout);
        activity.shareButton.setVisibility(View.GONE);
    }

    @Override
    public void retLoad(String ret) {
    }

    @Override
    public void loadString(String json) {
        activity.showLoadingView(false, activity.newsblogDetailLayout);
        String results = GsonUtils.getNoteJsonString(json, "results");
        PrintLog.printError("CampaignDetailActivity", "详情页面地址：" + results);
        // getNoteJsonString returns JSON text. A ret sent as a JSON string keeps its quotes, so
        // only an unquoted 100 passes the check below.
        String ret = GsonUtils.getNoteJsonString(results, "ret");
        if (!"100".equals(ret)) {
            // For any other ret, the msg node's text is shown as a toast and nothing is loaded.
            ToaskShow.showToast(activity, CommonUtils.removeQuotes(GsonUtils.getNoteJsonString(results, "msg")),
                    Toast.LENGTH_SHORT);
            return;
        }
        // Gson returns null when the body node is missing, and the next check treats that like an
        // empty address.
        Body body = new Gson().fromJson(GsonUtils.getNoteJsonString(results, "body"), Body.class);
        // 没有页面地址时显示暂无活动
        if (body == null || CommonUtils.isEmpty(body.getPlatformUrl())) {
            NetErrorLayout layout = new NetErrorLayout(activity, new RefreshListener() {
                @Override
                public void refresh() {
                    // Unlike the network-error refresh, this one shows the loading view again
                    // before reloading.
                    activity.showLoadingView(true, activity.newsblogDetailLayout);
                    activity.initData();
                    activity.shareButton.setVisibility(View.VISIBLE);
                }
            });
            layout.setErrorTips(activity.getResources().getString(R.string.nocontent_huodong));
            layout.hiddLoadImg();
            activity.newsblogDetailLayout.addView(layout);
            activity.shareButton.setVisibility(View.GONE);
            return;
        }
        activity.shareUrl = body.getPlatformUrl();
        activity.shareImg = body.getIcon();
        // shareUrl keeps the plain address, and temContentString gets the flagged copy for the
        // WebView.
        activity.temContentString = body.getPlatformUrl();
        // Appends app_flag=true with & or ?, depending on whether the address already has a query.
        // For example, a.html?id=3 becomes a.html?id=3&app_flag=true, and a.html becomes
        // a.html?app_flag=true.
        if (activity.temContentString.contains("?")) {
            activity.temContentString += "&app_flag=true";
        } else {
            activity.temContentString += "?app_flag=true";
        }
        // The visit time is the current epoch time in milliseconds, passed as text.
        CommonUtils.addVisitHistory(activity, activity.programId, activity.title, visitType(), body.getIcon(),
                Calendar.getInstance().getTime().getTime() + "");
        // Cookies are set for the flagged address before it is loaded.
        CommonUtils.setWebViewCookie(activity, activity.temContentString);
        // Posting moves loadUrl to a later turn of the current thread's message queue, after this
        // callback returns.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                activity.webView.loadUrl(activity.temContentString);
            }
        });
    }
}
