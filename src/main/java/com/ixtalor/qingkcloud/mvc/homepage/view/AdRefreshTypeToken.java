/*
 * Captures the same List<TopAdItem> type as AdListTypeToken, so getType on either gives an equal
 * Type; only the stored bar reference differs.
 */
package com.ixtalor.qingkcloud.mvc.homepage.view;

import cn.jiajixin.nuwa.Hack;

import com.google.gson.reflect.TypeToken;
import com.ixtalor.qingkcloud.bean.TopAdItem;

import java.util.List;

/**
 * 首页广告刷新时的数据解析类型
 */
class AdRefreshTypeToken extends TypeToken<List<TopAdItem>> {
    final IndexAdsBar bar;

    AdRefreshTypeToken(IndexAdsBar indexAdsBar) {
        this.bar = indexAdsBar;
        // reference to the hotfix Hack class
        Class<Hack> c = Hack.class;
    }
}
