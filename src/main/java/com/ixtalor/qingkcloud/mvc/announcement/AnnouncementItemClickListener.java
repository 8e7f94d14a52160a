/*
 * Opens the detail screen for a tapped list row. The row's Announcement supplies its id under the
 * announcementId key, the same extra AnnouncementDetailsActivity reads, and PageRouter builds the
 * announcementDetail route from it.
 */
package com.ixtalor.qingkcloud.mvc.announcement;

import android.view.View;
import android.widget.AdapterView;

import com.ixtalor.qingkcloud.bean.Announcement;
import com.ixtalor.qingkcloud.general.route.PageRouter;

import java.util.HashMap;

class AnnouncementItemClickListener implements AdapterView.OnItemClickListener {
    final AnnouncementListActivity activity;

    AnnouncementItemClickListener(AnnouncementListActivity announcementListActivity) {
        activity = announcementListActivity;
    }

    // 跳转到公告详情
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Announcement ad = (Announcement) parent.getItemAtPosition(position);
        HashMap<String, String> annParams = new HashMap();
        annParams.put("announcementId", ad.getAnnouncementId());
        PageRouter.buildSchemeUrl(activity, "announcementDetail", annParams, true);
    }
}
