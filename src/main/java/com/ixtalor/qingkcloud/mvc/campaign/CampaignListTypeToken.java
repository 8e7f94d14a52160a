/*
 * Gson type token that captures List<Campaign>; subclassing TypeToken keeps the generic argument
 * available at runtime for parsing.
 */
package com.ixtalor.qingkcloud.mvc.campaign;

import com.google.gson.reflect.TypeToken;
import com.ixtalor.qingkcloud.bean.Campaign;

import java.util.List;

/**
 * 活动列表数据的类型（List&lt;Campaign&gt;），activity 只是持有
 */
class CampaignListTypeToken extends TypeToken<List<Campaign>> {
    final CampaignListActivity activity;

    CampaignListTypeToken(CampaignListActivity activity) {
        this.activity = activity;
    }
}
