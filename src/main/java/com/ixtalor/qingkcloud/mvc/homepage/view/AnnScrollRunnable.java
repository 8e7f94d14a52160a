/*
 * One tick of the announcement scroller. It advances currentItem, shows the name of the
 * announcement at currentItem modulo the list size, and asks the bar to schedule the next tick.
 */
package com.ixtalor.qingkcloud.mvc.homepage.view;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.bean.Announcement;

/**
 * 首页公告滚动定时任务：切到下一条公告
 */
class AnnScrollRunnable implements Runnable {
    final IndexAnnScrollTextViewBar bar;

    AnnScrollRunnable(IndexAnnScrollTextViewBar indexAnnScrollTextViewBar) {
        this.bar = indexAnnScrollTextViewBar;
        // reference to the hotfix Hack class
        Class<Hack> c = Hack.class;
    }

    @Override // java.lang.Runnable
    public void run() {
        // An empty list leaves the text and the counter unchanged and schedules nothing, so
        // scrolling stops until something calls beginScroll again.
        if (this.bar.annList.size() != 0) {
            ++this.bar.currentItem;
            // Example: with 3 announcements and currentItem raised from 3 to 4, 4 % 3 gives index
            // 1, the second item.
            Announcement announcement = this.bar.annList.get(this.bar.currentItem % this.bar.annList.size());
            this.bar.contentTextView.setText(announcement.getAnnouncementName());
            // 只有一条时不再继续滚动
            if (this.bar.annList.size() > 1) {
                this.bar.beginScroll();
            }
        }
    }
}
