/*
 * Subclass of CampaignAreaCallback whose only override is visitType, so all other handling is
 * inherited unchanged.
 */
package com.ixtalor.qingkcloud.mvc.campaign;

/**
 * 抽奖活动页面地址的回调：与活动专区相同，浏览历史记为抽奖
 */
class LotteryDetailCallback extends CampaignAreaCallback {

    LotteryDetailCallback(CampaignDetailActivity activity) {
        super(activity);
    }

    @Override
    String visitType() {
        return "lottery";
    }
}
