/*
 * Single-tap handler that opens the ad on the current page. The bar's currentItem is mapped onto
 * the list with modulo, so a pager position larger than the list still resolves to an ad.
 */
package com.ixtalor.qingkcloud.mvc.homepage.view;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.bean.TopAdItem;
import com.ixtalor.qingkcloud.helper.ChildViewPager;
import com.ixtalor.qingkcloud.mvc.homepage.listeners.AdOnClickListener;

import java.util.List;

/**
 * 广告单击事件：打开当前页的广告
 */
class AdsSingleTouchListener implements ChildViewPager.OnSingleTouchListener {
    final IndexAdsBar bar;
    final List<TopAdItem> adsList;

    AdsSingleTouchListener(IndexAdsBar indexAdsBar, List<TopAdItem> adsList) {
        this.bar = indexAdsBar;
        this.adsList = adsList;
        // reference to the hotfix Hack class
        Class<Hack> c = Hack.class;
    }

    @Override
    public void onSingleTouch() {
        // The size check prevents a modulo by zero when no ads are loaded; in that case a tap does
        // nothing.
        if (this.adsList.size() != 0) {
            // Example: with currentItem 7 and 3 ads, 7 % 3 gives index 1, the second ad.
            TopAdItem topAdItem = this.adsList.get(this.bar.currentItem % this.adsList.size());
            new AdOnClickListener(this.bar.ctx, topAdItem).onClick(this.bar.viewPager);
        }
    }
}
