/*
 * Fills the announcement list bar from a request result and reports back to the home page. A
 * non-empty list replaces the bar's data, goes to the adapter, is redrawn and starts the timed
 * scroll. An empty or null result adds a blank Announcement to the bar's own list, passes the
 * result to the adapter unchanged, and starts no scroll.
 */
package com.ixtalor.qingkcloud.mvc.homepage.view;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.bean.Announcement;
import com.ixtalor.qingkcloud.general.request.DataLoadCallback;

import java.util.List;

import okhttp3.Request;

/**
 * 公告数据加载回调事件
 */
class AnnunceLoadCallback implements DataLoadCallback<Announcement> {
    final IndexAnnunceBar bar;

    AnnunceLoadCallback(IndexAnnunceBar indexAnnunceBar) {
        this.bar = indexAnnunceBar;
        // reference to the hotfix Hack class
        Class<Hack> c = Hack.class;
    }

    @Override // com.ixtalor.qingkcloud.general.request.DataLoadCallback
    public void loadList(List<Announcement> list) {
        Boolean isEmpty = false;
        if (list == null || list.size() <= 0) {
            isEmpty = true;
            this.bar.annList.add(new Announcement());
            this.bar.adapter.setData(list);
            this.bar.adapter.notifyDataSetChanged();
        } else {
            this.bar.annList = list;
            this.bar.adapter.setData(list);
            this.bar.adapter.notifyDataSetChanged();
            this.bar.beginScroll();
        }
        // Both branches end here, so the home page hears the outcome whether or not data arrived.
        this.bar.homePageCompeleteBack.onAnnounceBarChanged(this.bar, isEmpty);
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
