/*
 * Handles the image-text live detail response for CampaignDetailActivity. loadString unwraps the
 * results node, checks the ret code and parses the data into LotteryBean. It then writes the
 * title, share image, share URL and final page URL into the activity's fields. Next it records a
 * visit, sets cookies and posts a LoadUrlRunnable that loads the page. A network failure adds a
 * NetErrorLayout whose listener reruns initData.
 */
package com.ixtalor.qingkcloud.mvc.campaign;

import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.Body;
import com.ixtalor.qingkcloud.bean.LotteryBean;
import com.ixtalor.qingkcloud.general.commonview.NetErrorLayout;
import com.ixtalor.qingkcloud.general.request.DataLoadCallback;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.GsonUtils;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.ixtalor.qingkcloud.helper.ToaskShow;

import java.util.Calendar;
import java.util.List;

import okhttp3.Request;

/**
 * 图文直播详情数据的回调函数
 */
class CampaignDetailCallback implements DataLoadCallback {
    final CampaignDetailActivity activity;

    CampaignDetailCallback(CampaignDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void loadList(List list) {

    }

    @Override
    public void systemError(Request arg0, String err, Exception e) {
        // A network failure covers the page with a retry layout, removes the loading view and
        // hides the share button.
        NetErrorLayout layout = new NetErrorLayout(activity, new CampaignDetailRefreshListener(this));
        activity.newsblogDetailLayout.addView(layout);
        activity.showLoadingView(false, activity.newsblogDetailLayout);
        activity.shareButton.setVisibility(View.GONE);
    }

    @Override
    public void retLoad(String ret) {

    }

    @Override
    public void loadString(String results) {
        activity.showLoadingView(false, activity.newsblogDetailLayout);
        // The payload sits under a results node, and ret and msg are then read from that inner
        // JSON string.
        String data = GsonUtils.getNoteJsonString(results, "results");
        PrintLog.printError("CampaignDetailActivity", "获取到的数据：" + data);
        String ret = GsonUtils.getNoteJsonString(data, "ret");
        // Only a ret of 100 counts as success.
        if ("100".equals(ret)) {
            Gson gson = new Gson();
            LotteryBean lotteryBean = gson.fromJson(data, LotteryBean.class);
            Body body = lotteryBean.getBody();
            activity.title = body.getItLiveName();
            if (!CommonUtils.isEmpty(activity.title)) {
                activity.mCenterTitleView.setText(activity.title);
            }

            activity.shareImg = body.getIcon();

            // A success with no page URL shows an empty-content layout with the reload listener
            // rather than a network error.
            if (body.getItLiveUrl() == null) {
                NetErrorLayout layout = new NetErrorLayout(activity, new CampaignDetailReloadListener(this));
                layout.setErrorTips(activity.getResources().getString(R.string.nocontent_huodong));
                activity.newsblogDetailLayout.addView(layout);
                activity.showLoadingView(false, activity.newsblogDetailLayout);
                activity.shareButton.setVisibility(View.GONE);
            } else {
                activity.temContentString = body.getItLiveUrl();
                // shareUrl keeps the URL without the app parameters.
                activity.shareUrl = body.getItLiveUrl();
                // The app parameters are joined with an ampersand when the URL already has a query
                // and with a question mark otherwise. For example, page?id=1 becomes
                // page?id=1&app_flag=true&..., while page becomes page?app_flag=true&....
                if (activity.temContentString != null && activity.temContentString.contains("?")) {
                    activity.temContentString = activity.temContentString + "&app_flag=true&app_v=2.5.1.5";
                } else {
                    activity.temContentString = activity.temContentString + "?app_flag=true&app_v=2.5.1.5";
                }
                PrintLog.printError("CampaignDetailActivity", "url:" + activity.temContentString);
                // The visit is recorded with the current time in milliseconds as a string.
                CommonUtils.addVisitHistory(activity, activity.programId, body.getItLiveName(), "imageText", body.getIcon(), Calendar.getInstance().getTime().getTime() + "");
                CommonUtils.setWebViewCookie(activity, activity.temContentString);
                // The cookie is set before loading. The load is posted to a Handler bound to the
                // current thread's looper, so it runs on a later pass of that looper.
                Handler handler = new Handler();
                handler.post(new LoadUrlRunnable(this));
            }
        } else {
            // Any other code shows the server's msg as a short toast with its quotes removed.
            ToaskShow.showToast(activity, CommonUtils.removeQuotes(GsonUtils.getNoteJsonString(data, "msg")),
                    Toast.LENGTH_SHORT);
        }
    }
}
