/*
 * Click listener that opens the more-campaigns page through PageRouter, passing the single
 * parameter fromApp=other.
 */
package com.ixtalor.qingkcloud.mvc.personal;

import android.view.View;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.general.route.PageRouter;

import java.util.Collections;

/**
 * 进入更多活动页面
 */
class CampaignMoreClickListener implements View.OnClickListener {
    final MyCampaignActivity activity;

    CampaignMoreClickListener(MyCampaignActivity activity) {
        this.activity = activity;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onClick(View v) {
        // singletonMap builds a one-entry map that cannot be changed.
        PageRouter.buildSchemeUrl(activity, "moreCampaignPage", Collections.singletonMap("fromApp", "other"), true);
    }
}
