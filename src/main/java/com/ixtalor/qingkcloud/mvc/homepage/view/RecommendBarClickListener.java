/*
 * On click, opens the recommend bar's more address after tagging it with the bar title and its
 * ad_style, and logs the address.
 */
package com.ixtalor.qingkcloud.mvc.homepage.view;

import android.view.View;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.general.route.PageRouter;
import com.ixtalor.qingkcloud.helper.PrintLog;

class RecommendBarClickListener implements View.OnClickListener {
    final IndexRecommendBar bar;

    RecommendBarClickListener(IndexRecommendBar indexRecommendBar) {
        this.bar = indexRecommendBar;
        // reference to the hotfix Hack class
        Class<Hack> c = Hack.class;
    }

    @Override
    public void onClick(View view) {
        // A bar without a "more" url does nothing when tapped.
        if (this.bar.myRecommendBar.getMore() == null) {
            return;
        }
        PrintLog.printError("IndexLayoutBar", "跳转地址：" + this.bar.myRecommendBar.getMore());
        // Parameters join with '&' if the address already has a '?', otherwise they start one:
        // list?page=2 with title Hot and ad_style 2 becomes list?page=2&targetName=Hot&ad_style=2.
        String more = this.bar.myRecommendBar.getMore().contains("?") ? this.bar.myRecommendBar.getMore() + "&targetName=" + this.bar.myRecommendBar.getTitle() + "&ad_style=" + this.bar.ad_style : this.bar.myRecommendBar.getMore() + "?targetName=" + this.bar.myRecommendBar.getTitle() + "&ad_style=" + this.bar.ad_style;
        PageRouter.navigate(this.bar.context, more);
    }
}
