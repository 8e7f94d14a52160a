/*
 * Gson type token capturing List<Announcement> for the announcement refresh path; subclassing
 * TypeToken keeps the generic argument, and the bar reference is only stored.
 */
package com.ixtalor.qingkcloud.mvc.homepage.view;

import cn.jiajixin.nuwa.Hack;

import com.google.gson.reflect.TypeToken;
import com.ixtalor.qingkcloud.bean.Announcement;

import java.util.List;

/**
 * 首页公告滚动刷新时的数据解析类型
 */
class AnnRefreshTypeToken extends TypeToken<List<Announcement>> {
    final IndexAnnScrollTextViewBar bar;

    AnnRefreshTypeToken(IndexAnnScrollTextViewBar indexAnnScrollTextViewBar) {
        this.bar = indexAnnScrollTextViewBar;
        // reference to the hotfix Hack class
        Class<Hack> c = Hack.class;
    }
}
