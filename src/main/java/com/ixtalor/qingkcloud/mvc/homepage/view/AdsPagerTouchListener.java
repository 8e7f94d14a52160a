/*
 * Touch listener on the ad pager that tracks whether a finger is down. While the finger is down or
 * moving, isUserScroll stays true, and AdAutoChangeRunnable skips its page change. Any other
 * action clears the flag.
 */
package com.ixtalor.qingkcloud.mvc.homepage.view;

import android.view.MotionEvent;
import android.view.View;

import cn.jiajixin.nuwa.Hack;

/**
 * 广告翻页触摸事件：手指按住时暂停自动轮播
 */
class AdsPagerTouchListener implements View.OnTouchListener {
    final IndexAdsBar bar;

    AdsPagerTouchListener(IndexAdsBar indexAdsBar) {
        this.bar = indexAdsBar;
        // reference to the hotfix Hack class
        Class<Hack> c = Hack.class;
    }

    @Override // android.view.View.OnTouchListener
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                this.bar.isUserScroll = true;
                break;
            // Up, cancel and every other action clear the flag, so a cancelled gesture does not
            // leave the carousel paused.
            default:
                this.bar.isUserScroll = false;
                break;
        }
        // 事件继续交给ViewPager处理
        return false;
    }
}
