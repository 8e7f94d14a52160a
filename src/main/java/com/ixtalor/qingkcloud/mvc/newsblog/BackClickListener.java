/*
 * Click handler that closes the news detail screen it was built with by calling finish() on it.
 */
package com.ixtalor.qingkcloud.mvc.newsblog;

import android.view.View;

/**
 * 功能描述： 返回点击事件
 */

 class BackClickListener implements View.OnClickListener {

    final NewsBlogDetailActivity activity ;

    BackClickListener(NewsBlogDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
