/*
 * RefreshListener2 used as a delete action: onRefresh takes the campaign held in activity.pojo and
 * passes its id to activity.deleteThisItem.
 */
package com.ixtalor.qingkcloud.mvc.personal;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.bean.Campaign;
import com.ixtalor.qingkcloud.general.listener.RefreshListener2;
import com.ixtalor.qingkcloud.helper.PrintLog;

/**
 * 删除长按选中的活动（activity.pojo）
 */
class CampaignLongClickListener implements RefreshListener2 {
    final MyCampaignActivity activity;

    CampaignLongClickListener(MyCampaignActivity activity) {
        this.activity = activity;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onRefresh() {
        // activity.pojo must hold a Campaign before this runs; a null or any other type fails
        // here.
        Campaign campaign = (Campaign) activity.pojo;
        PrintLog.printError("MyCampaignActivity", "删除活动 ：" + campaign.getActivityId());
        activity.deleteThisItem(campaign.getActivityId());
    }
}
