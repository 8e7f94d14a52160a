/*
 * Handles the share button on the announcement detail screen. It falls back to the toolbar title
 * when no title was loaded, builds the share text, and shares with no image and the announcement's
 * platform link.
 */
package com.ixtalor.qingkcloud.mvc.announcement;

import android.view.View;

import com.ixtalor.qingkcloud.helper.CommonUtils;

class AnnouncementShareListener implements View.OnClickListener {
    final AnnouncementDetailsActivity activity;

    AnnouncementShareListener(AnnouncementDetailsActivity announcementDetailsActivity) {
        activity = announcementDetailsActivity;
    }

    /**
     * 分享
     */
    public void onClick(View v) {
        if (CommonUtils.isEmpty(activity.titleName)) {
            activity.titleName = activity.mCenterTitleView.getText().toString();
        }
        activity.shareContent = "我正在#" + "示例频道" + "#观看《" + activity.titleName + "》";
        activity.shareAction(activity, activity.shareButton, activity.titleName, activity.shareContent, null, activity.annUrl, "announcementDetail");

    }
}
