/*
 * Close-button handler for the announcement scroll bar. It sets the bar to GONE, which hides it
 * and frees its layout space; only visibility changes.
 */
package com.ixtalor.qingkcloud.mvc.homepage.view;

import android.view.View;

import cn.jiajixin.nuwa.Hack;

/**
 * 首页公告滚动栏关闭点击事件
 */
class AnnCloseClickListener implements View.OnClickListener {
    final IndexAnnScrollTextViewBar bar;

    AnnCloseClickListener(IndexAnnScrollTextViewBar indexAnnScrollTextViewBar) {
        this.bar = indexAnnScrollTextViewBar;
        // reference to the hotfix Hack class
        Class<Hack> c = Hack.class;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.bar.setVisibility(View.GONE);
    }
}
