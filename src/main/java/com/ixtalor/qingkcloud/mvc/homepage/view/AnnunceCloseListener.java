/*
 * Click handler that closes the announcement bar.
 */
package com.ixtalor.qingkcloud.mvc.homepage.view;

import android.view.View;

import cn.jiajixin.nuwa.Hack;

/**
 * 公告栏关闭点击事件
 */
class AnnunceCloseListener implements View.OnClickListener {
    final IndexAnnunceBar bar;

    AnnunceCloseListener(IndexAnnunceBar indexAnnunceBar) {
        this.bar = indexAnnunceBar;
        // reference to the hotfix Hack class
        Class<Hack> c = Hack.class;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // GONE, unlike INVISIBLE, also frees the bar's layout space, so the views below move up.
        this.bar.setVisibility(View.GONE);
    }
}
