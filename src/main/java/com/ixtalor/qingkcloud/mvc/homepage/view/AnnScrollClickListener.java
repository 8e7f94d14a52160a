/*
 * Opens the detail page of the announcement the scrolling bar is showing when a view is clicked.
 * It reads the bar's list, position and context at click time, not when the listener is built.
 */
package com.ixtalor.qingkcloud.mvc.homepage.view;

import android.view.View;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.bean.Announcement;
import com.ixtalor.qingkcloud.general.route.PageRouter;

import java.util.HashMap;

/**
 * 首页公告栏消息点击事件
 */
class AnnScrollClickListener implements View.OnClickListener {
    final IndexAnnScrollTextViewBar bar;

    AnnScrollClickListener(IndexAnnScrollTextViewBar indexAnnScrollTextViewBar) {
        this.bar = indexAnnScrollTextViewBar;
        // reference to the hotfix Hack class
        Class<Hack> c = Hack.class;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The position is wrapped by the list size, so currentItem 7 over 3 items picks index 1.
        Announcement announcement = this.bar.annList.get(this.bar.currentItem % this.bar.annList.size());
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("announcementId", announcement.getAnnouncementId());
        PageRouter.buildSchemeUrl(this.bar.mContext, "announcementDetail", hashMap, true);
    }
}
