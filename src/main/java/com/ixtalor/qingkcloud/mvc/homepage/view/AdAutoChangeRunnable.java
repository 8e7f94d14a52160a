/*
 * One step of the ad carousel. It moves the pager to the next page unless the user is touching it,
 * then calls beginAutoChange to schedule the next step. Rotation therefore continues even when a
 * step is skipped.
 */
package com.ixtalor.qingkcloud.mvc.homepage.view;

import cn.jiajixin.nuwa.Hack;

/**
 * 广告轮播任务：翻到下一页，用户正在滑动时本次不翻页
 */
class AdAutoChangeRunnable implements Runnable {
    final IndexAdsBar bar;

    AdAutoChangeRunnable(IndexAdsBar indexAdsBar) {
        this.bar = indexAdsBar;
        // reference to the hotfix Hack class
        Class<Hack> c = Hack.class;
    }

    /**
     * beginAutoChange runs whether or not the page moved; it keeps the rotation going.
     */
    @Override // java.lang.Runnable
    public void run() {
        if (!this.bar.isUserScroll) {
            this.bar.viewPager.setCurrentItem(this.bar.viewPager.getCurrentItem() + 1);
        }
        this.bar.beginAutoChange();
    }
}
