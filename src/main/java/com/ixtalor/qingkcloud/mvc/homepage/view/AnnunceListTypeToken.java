/*
 * Gson type token carrying List<Announcement>, so getType() keeps the element type that erasure
 * drops. It holds the announcement bar it was built for.
 */
package com.ixtalor.qingkcloud.mvc.homepage.view;

import cn.jiajixin.nuwa.Hack;

import com.google.gson.reflect.TypeToken;
import com.ixtalor.qingkcloud.bean.Announcement;

import java.util.List;

/**
 * 公告数据类型
 */
class AnnunceListTypeToken extends TypeToken<List<Announcement>> {
    final IndexAnnunceBar bar;

    AnnunceListTypeToken(IndexAnnunceBar indexAnnunceBar) {
        this.bar = indexAnnunceBar;
        // reference to the hotfix Hack class
        Class<Hack> c = Hack.class;
    }
}
