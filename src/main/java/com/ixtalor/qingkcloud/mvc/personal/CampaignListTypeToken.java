/*
 * Gson type token for List<Campaign>: the subclass keeps the generic parameter in its superclass,
 * where Gson reads it to parse the campaign list.
 */
package com.ixtalor.qingkcloud.mvc.personal;

import cn.jiajixin.nuwa.Hack;

import com.google.gson.reflect.TypeToken;
import com.ixtalor.qingkcloud.bean.Campaign;

import java.util.List;

/**
 * 我的活动列表的解析类型 List<Campaign>
 */
class CampaignListTypeToken extends TypeToken<List<Campaign>> {
    final MyCampaignActivity activity;

    CampaignListTypeToken(MyCampaignActivity activity) {
        this.activity = activity;
        Class<Hack> hackClass = Hack.class;
    }
}
