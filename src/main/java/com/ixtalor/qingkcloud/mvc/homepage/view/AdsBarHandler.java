/*
 * Handler bound to the main looper, so anything posted through it runs on the UI thread whichever
 * thread posts it.
 */
package com.ixtalor.qingkcloud.mvc.homepage.view;

import android.os.Handler;
import android.os.Looper;

import cn.jiajixin.nuwa.Hack;

/**
 * 广告栏的主线程Handler，用于定时轮播
 */
class AdsBarHandler extends Handler {
    final IndexAdsBar bar;

    AdsBarHandler(IndexAdsBar indexAdsBar) {
        super(Looper.getMainLooper());
        this.bar = indexAdsBar;
        // reference to the hotfix Hack class
        Class<Hack> c = Hack.class;
    }
}
