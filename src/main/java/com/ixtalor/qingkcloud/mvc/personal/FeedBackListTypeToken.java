/*
 * Gson type token for List<FeedBack>; its generic superclass carries the element type Gson needs
 * to parse the feedback list.
 */
package com.ixtalor.qingkcloud.mvc.personal;

import cn.jiajixin.nuwa.Hack;

import com.google.gson.reflect.TypeToken;
import com.ixtalor.qingkcloud.bean.FeedBack;

import java.util.List;

/**
 * 意见反馈列表的解析类型 List<FeedBack>
 */
class FeedBackListTypeToken extends TypeToken<List<FeedBack>> {
    final FeedBackActivity activity;

    FeedBackListTypeToken(FeedBackActivity activity) {
        this.activity = activity;
        Class<Hack> hackClass = Hack.class;
    }
}
