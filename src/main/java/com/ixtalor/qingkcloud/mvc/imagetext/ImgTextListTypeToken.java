/*
 * Gson type token whose getType() yields List<LiveBroadBean>. ImgTextListActivity builds one in
 * initData and passes the type to its list parameters.
 */
package com.ixtalor.qingkcloud.mvc.imagetext;

import cn.jiajixin.nuwa.Hack;

import com.google.gson.reflect.TypeToken;
import com.ixtalor.qingkcloud.bean.LiveBroadBean;

import java.util.List;

/**
 * 图文列表类型
 */
class ImgTextListTypeToken extends TypeToken<List<LiveBroadBean>> {
    final ImgTextListActivity activity;

    ImgTextListTypeToken(ImgTextListActivity imgTextListActivity) {
        this.activity = imgTextListActivity;
        // reference to the hotfix Hack class
        Class<Hack> c = Hack.class;
    }
}
