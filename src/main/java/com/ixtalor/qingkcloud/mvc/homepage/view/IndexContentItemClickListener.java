/*
 * Click handler tied to a content item. It keeps the item it was made for, and its onClick body is
 * empty, so a click runs nothing here.
 */
package com.ixtalor.qingkcloud.mvc.homepage.view;

import android.view.View;

import cn.jiajixin.nuwa.Hack;

/**
 * 首页内容点击事件
 */
class IndexContentItemClickListener implements View.OnClickListener {
    final IndexContentItem item;

    IndexContentItemClickListener(IndexContentItem indexContentItem) {
        this.item = indexContentItem;
        // reference to the hotfix Hack class
        Class<Hack> c = Hack.class;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
    }
}
