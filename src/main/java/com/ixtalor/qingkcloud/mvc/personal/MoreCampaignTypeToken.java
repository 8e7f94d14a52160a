/*
 * Gson type token that carries the generic List<Campaign> type for parsing MyCampaignActivity's
 * extra campaign list from JSON.
 */
package com.ixtalor.qingkcloud.mvc.personal;

import cn.jiajixin.nuwa.Hack;

import com.google.gson.reflect.TypeToken;
import com.ixtalor.qingkcloud.bean.Campaign;

import java.util.List;

/**
 * 其他平台参加的活动（更多）的解析类型 List<Campaign>
 */
class MoreCampaignTypeToken extends TypeToken<List<Campaign>> {
    final MyCampaignActivity activity;

    /**
     * Subclassing TypeToken is what keeps the List<Campaign> argument available at runtime.
     */
    MoreCampaignTypeToken(MyCampaignActivity activity) {
        this.activity = activity;
        Class<Hack> hackClass = Hack.class;
    }
}
