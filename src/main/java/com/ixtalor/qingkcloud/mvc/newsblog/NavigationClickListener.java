/*
 * Handles the toolbar back arrow of the news detail screen. It steps the web view back through its
 * history, or closes the screen when there is no history or the URL already equals the one
 * recorded after the last back step.
 */
package com.ixtalor.qingkcloud.mvc.newsblog;

import android.view.View;

import com.ixtalor.qingkcloud.helper.PrintLog;

/**
 * 功能描述： 导航返回按钮点击事件
 */

class NavigationClickListener implements View.OnClickListener {

    final NewsBlogDetailActivity activity ;

    NavigationClickListener(NewsBlogDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.preUrl = activity.webView.getUrl();
        if(activity.webView.canGoBack()){
            PrintLog.printError("NewsBlogDetailActivity","返回之后url:"+activity.webView.getUrl());
            if(activity.preUrl.equals(activity.currentUrl)){
                activity.finish();
            }else{
                activity.webView.goBack();
                activity.currentUrl = activity.webView.getUrl();
            }

        }else {//点击返回图标退出程序
            activity.finish();
        }
    }
}
