/*
 * Runs one step of the announcement bar's auto-scroll and rearms itself by calling beginScroll.
 */
package com.ixtalor.qingkcloud.mvc.homepage.view;

import cn.jiajixin.nuwa.Hack;

/**
 * 公告定时任务
 */
class AnnunceScrollTask implements Runnable {
    final IndexAnnunceBar bar;

    AnnunceScrollTask(IndexAnnunceBar indexAnnunceBar) {
        this.bar = indexAnnunceBar;
        // reference to the hotfix Hack class
        Class<Hack> c = Hack.class;
    }

    @Override // java.lang.Runnable
    public void run() {
        if (this.bar.annList.size() != 0) {
            this.bar.adapter.notifyDataSetChanged();
            this.bar.contentListView.smoothScrollBy(30, 200);
            // The counter wraps by the list size: i 4 over 3 items scrolls to position 1, then i
            // becomes 5.
            this.bar.contentListView.smoothScrollToPosition(this.bar.i % this.bar.annList.size());
            ++this.bar.i;
            // A single announcement is shown once and not rescheduled, so the loop stops.
            if (this.bar.annList.size() > 1) {
                this.bar.beginScroll();
            }
        }
    }
}
