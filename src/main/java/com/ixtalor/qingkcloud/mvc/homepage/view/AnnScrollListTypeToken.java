/*
 * Gson type token whose getType() returns the full List<Announcement> type, which erasure would
 * otherwise drop at runtime.
 */
package com.ixtalor.qingkcloud.mvc.homepage.view;

import cn.jiajixin.nuwa.Hack;

import com.google.gson.reflect.TypeToken;
import com.ixtalor.qingkcloud.bean.Announcement;

import java.util.List;

/**
 * 首页公告滚动数据解析类型
 */
class AnnScrollListTypeToken extends TypeToken<List<Announcement>> {
    final IndexAnnScrollTextViewBar bar;

    AnnScrollListTypeToken(IndexAnnScrollTextViewBar indexAnnScrollTextViewBar) {
        this.bar = indexAnnScrollTextViewBar;
        // reference to the hotfix Hack class
        Class<Hack> c = Hack.class;
    }
}
