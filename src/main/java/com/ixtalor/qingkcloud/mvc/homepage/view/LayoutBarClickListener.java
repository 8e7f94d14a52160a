/*
 * Turns a click on a layout tile into navigation. It takes the tile's target url, tags it with the
 * tile name and the bar's ad_style unless the path ends in webView, logs the result and routes to
 * it.
 */
package com.ixtalor.qingkcloud.mvc.homepage.view;

import android.view.View;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.bean.LayoutBar;
import com.ixtalor.qingkcloud.general.route.PageRouter;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.PrintLog;

class LayoutBarClickListener implements View.OnClickListener {
    final LayoutBar.Layout layout;
    final IndexLayoutBar bar;

    LayoutBarClickListener(IndexLayoutBar indexLayoutBar, LayoutBar.Layout layout) {
        this.bar = indexLayoutBar;
        this.layout = layout;
        // reference to the hotfix Hack class
        Class<Hack> c = Hack.class;
    }

    @Override
    public void onClick(View view) {
        String targetUrl = this.layout.getTargetUrl();
        if (targetUrl == null) {
            return;
        }
        // The part before the first '?' is the path. A url made only of '?' splits to an empty
        // array, so the length check gives an empty path.
        String split = (CommonUtils.isEmpty(targetUrl).booleanValue() || targetUrl.split("\\?").length <= 0) ? "" : targetUrl.split("\\?")[0];
        if (!split.endsWith("webView")) {
            targetUrl = this.layout.getTargetUrl().contains("?") ? this.layout.getTargetUrl() + "&targetName=" + this.layout.getName() + "&ad_style=" + this.bar.ad_style : this.layout.getTargetUrl() + "?targetName=" + this.layout.getName() + "&ad_style=" + this.bar.ad_style;
        }
        PrintLog.printError("IndexLayoutBar", "跳转地址2222：" + targetUrl);
        PageRouter.navigate(this.bar.context, targetUrl);
    }
}
