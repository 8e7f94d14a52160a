/*
 * Starts sharing the campaign detail page through the activity's shareAction, using its share
 * title, share image and share URL fields.
 */
package com.ixtalor.qingkcloud.mvc.campaign;

import android.view.View;

import com.ixtalor.qingkcloud.helper.CommonUtils;

/**
 * 点击分享按钮，开始分享
 */
class ShareClickListener implements View.OnClickListener {
    final CampaignDetailActivity activity;

    ShareClickListener(CampaignDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // With no share title, the toolbar's title text is used instead and stored back into the
        // field, so later taps reuse it.
        if (CommonUtils.isEmpty(activity.shareTitle)) {
            activity.shareTitle = activity.mCenterTitleView.getText().toString() + "";
        }
        String shareContent = "我在#示例频道#参加" + activity.shareTitle + "活动";
        activity.shareAction(activity, activity.newsblogDetailLayout, activity.shareTitle, shareContent, activity.shareImg, activity.shareUrl, "campaignDetail");
    }
}
