/*
 * Handles the share button on the ad detail screen: it fills in a missing title from the toolbar
 * title, builds the share text, and passes the ad image and ad link to the activity's share
 * action.
 */
package com.ixtalor.qingkcloud.mvc.announcement;

import android.view.View;

import com.ixtalor.qingkcloud.helper.CommonUtils;

class AdShareListener implements View.OnClickListener {
    final AnnouncementDetailsActivity activity;

    AdShareListener(AnnouncementDetailsActivity announcementDetailsActivity) {
        activity = announcementDetailsActivity;
    }

    public void onClick(View v) {
        if (CommonUtils.isEmpty(activity.titleName)) {
            activity.titleName = activity.mCenterTitleView.getText().toString();
        }
        activity.shareContent = "我正在#" + "示例频道" + "#观看《" + activity.titleName + "》";
        activity.shareAction(activity, activity.shareButton, activity.titleName, activity.shareContent, activity.adImg, activity.adUrl, "adCustomerDetail");

    }
}
