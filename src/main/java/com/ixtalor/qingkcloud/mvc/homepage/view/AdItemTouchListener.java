/*
 * Single-tap handler bound to one fixed ad. Each tap builds an AdOnClickListener from the bar's
 * context and this ad and fires it with the pager as the clicked view, whatever page is currently
 * shown.
 */
package com.ixtalor.qingkcloud.mvc.homepage.view;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.bean.TopAdItem;
import com.ixtalor.qingkcloud.helper.ChildViewPager;
import com.ixtalor.qingkcloud.mvc.homepage.listeners.AdOnClickListener;

/**
 * 单个广告的单击事件
 */
class AdItemTouchListener implements ChildViewPager.OnSingleTouchListener {
    final IndexAdsBar bar;
    final TopAdItem topAdItem;

    AdItemTouchListener(IndexAdsBar indexAdsBar, TopAdItem topAdItem) {
        this.bar = indexAdsBar;
        this.topAdItem = topAdItem;
        // reference to the hotfix Hack class
        Class<Hack> c = Hack.class;
    }

    @Override
    public void onSingleTouch() {
        new AdOnClickListener(this.bar.ctx, this.topAdItem).onClick(this.bar.viewPager);
    }
}
