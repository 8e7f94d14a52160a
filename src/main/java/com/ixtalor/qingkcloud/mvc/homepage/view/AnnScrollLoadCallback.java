/*
 * Sets up the scrolling announcement bar from a request result. A non-empty list becomes the bar's
 * data, its first title is shown, a click listener is attached and scrolling starts. Either way
 * the home page callback hears whether the result was empty, along with the bar's isRequestData
 * flag.
 */
package com.ixtalor.qingkcloud.mvc.homepage.view;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.bean.Announcement;
import com.ixtalor.qingkcloud.general.request.DataLoadCallback;

import java.util.List;

import okhttp3.Request;

/**
 * 首页公告栏加载回调事件
 */
class AnnScrollLoadCallback implements DataLoadCallback<Announcement> {
    final IndexAnnScrollTextViewBar bar;

    AnnScrollLoadCallback(IndexAnnScrollTextViewBar indexAnnScrollTextViewBar) {
        this.bar = indexAnnScrollTextViewBar;
        // reference to the hotfix Hack class
        Class<Hack> c = Hack.class;
    }

    @Override // com.ixtalor.qingkcloud.general.request.DataLoadCallback
    public void loadList(List<Announcement> list) {
        Boolean isEmpty = false;
        // Null and zero-length results both count as empty. The bar then gets a blank Announcement
        // added, and no scrolling starts.
        if (list == null || list.size() <= 0) {
            isEmpty = true;
            this.bar.annList.add(new Announcement());
        } else {
            // The position is reset before the list is swapped, so the first title shown is index
            // 0 of the new list.
            this.bar.currentItem = 0;
            this.bar.annList = list;
            this.bar.contentTextView.setText(this.bar.annList.get(this.bar.currentItem).getAnnouncementName());
            this.bar.contentTextView.setOnClickListener(new AnnScrollItemClickListener(this));
            this.bar.beginScroll();
        }
        this.bar.homePageCompeleteBack.onAnnScrollBarChanged(this.bar, isEmpty, this.bar.isRequestData);
    }

    @Override // com.ixtalor.qingkcloud.general.request.DataLoadCallback
    public void retLoad(String str) {
    }

    @Override // com.ixtalor.qingkcloud.general.request.DataLoadCallback
    public void systemError(Request request, String str, Exception exc) {
    }

    @Override // com.ixtalor.qingkcloud.general.request.DataLoadCallback
    public void loadString(String str) {
    }
}
