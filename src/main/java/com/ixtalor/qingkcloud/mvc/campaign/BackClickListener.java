/*
 * Drives toolbar back navigation for the campaign detail page through the activity's web view and
 * its preUrl and currentUrl fields. preUrl records the URL at the time of the tap, and currentUrl
 * records the URL reached by the last goBack.
 */
package com.ixtalor.qingkcloud.mvc.campaign;

import android.view.View;

import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.PrintLog;

/**
 * 后退键点击事件处理
 * 1.如果webView可以后退，则后退一步；当前页面跟上次后退后的页面相同时退出
 * 2.如果无法后退则直接关闭页面
 */
class BackClickListener implements View.OnClickListener {
    final CampaignDetailActivity activity;

    BackClickListener(CampaignDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are ignored, so one burst cannot step back several pages.
        if (CommonUtils.isFastClick()) {
            return;
        }
        activity.preUrl = activity.webView.getUrl();
        PrintLog.printError("CampaignDetailActivity", "当前url:" + activity.preUrl);
        // If the page shown now equals the page reached by the previous goBack, going back did not
        // move, so the activity closes instead.
        if (activity.webView.canGoBack()) {
            //比较当前页面跟上次后退后的页面是不是同一个页面
            if (activity.preUrl.equals(activity.currentUrl)) {
                activity.finish();
            } else {
                activity.webView.goBack();
                // currentUrl is read right after goBack so that the next tap can compare against
                // it.
                activity.currentUrl = activity.webView.getUrl();
                PrintLog.printError("CampaignDetailActivity", "返回之后url:" + activity.webView.getUrl());
            }
        } else {
            activity.finish();
        }
    }
}
