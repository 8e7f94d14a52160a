/*
 * Runnable that reloads my campaign list by calling activity.loadMyDataList when it runs, for
 * example after being posted with a delay.
 */
package com.ixtalor.qingkcloud.mvc.personal;

import cn.jiajixin.nuwa.Hack;

/**
 * 延时后重新加载我的活动列表
 */
class CampaignReloadRunnable implements Runnable {
    final MyCampaignActivity activity;

    CampaignReloadRunnable(MyCampaignActivity activity) {
        this.activity = activity;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void run() {
        activity.loadMyDataList();
    }
}
