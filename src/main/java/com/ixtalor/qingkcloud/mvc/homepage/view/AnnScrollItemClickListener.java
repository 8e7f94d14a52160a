/*
 * Does the same navigation as the bar-level listener, but reaches the bar through the load
 * callback that attaches it to the content text after a successful load. Each click reads the
 * bar's current list and position.
 */
package com.ixtalor.qingkcloud.mvc.homepage.view;

import android.view.View;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.bean.Announcement;
import com.ixtalor.qingkcloud.general.route.PageRouter;

import java.util.HashMap;

/**
 * 首页公告栏单击事件
 */
class AnnScrollItemClickListener implements View.OnClickListener {
    final AnnScrollLoadCallback callback;

    AnnScrollItemClickListener(AnnScrollLoadCallback annScrollLoadCallback) {
        this.callback = annScrollLoadCallback;
        // reference to the hotfix Hack class
        Class<Hack> c = Hack.class;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Wrapping the position by the list size keeps it in range: currentItem 5 over 2 items
        // gives index 1.
        Announcement announcement = this.callback.bar.annList.get(this.callback.bar.currentItem % this.callback.bar.annList.size());
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("announcementId", announcement.getAnnouncementId());
        PageRouter.buildSchemeUrl(this.callback.bar.mContext, "announcementDetail", hashMap, true);
    }
}
