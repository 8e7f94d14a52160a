/*
 * Handles item taps in an IndexRecommendBar's adapter view. It looks up the tapped position in the
 * bar's adapter and passes that item, with the bar's context and pageType, to the bar's
 * changeToPage. Any exception from the lookup or the navigation is caught and logged, so a bad
 * item only makes that tap do nothing.
 */
package com.ixtalor.qingkcloud.mvc.homepage.view;

import android.view.View;
import android.widget.AdapterView;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.helper.PrintLog;

/**
 * 首页推荐内容点击事件：打开内容的详情页面
 */
class RecommendItemClickListener implements AdapterView.OnItemClickListener {
    final IndexRecommendBar bar;

    RecommendItemClickListener(IndexRecommendBar indexRecommendBar) {
        this.bar = indexRecommendBar;
        // reference to the hotfix Hack class
        Class<Hack> c = Hack.class;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        try {
            this.bar.changeToPage(this.bar.context, this.bar.adapter.getItem(position), this.bar.pageType);
        } catch (Exception e) {
            PrintLog.printError("IndexRecommendBar", "跳转失败：" + e.getMessage());
        }
    }
}
