/*
 * Gson type token for List<CustomerVisit>; Gson reads the element type from this subclass's
 * generic superclass when parsing visit records.
 */
package com.ixtalor.qingkcloud.mvc.personal;

import cn.jiajixin.nuwa.Hack;

import com.google.gson.reflect.TypeToken;
import com.ixtalor.qingkcloud.bean.CustomerVisit;

import java.util.List;

/**
 * 浏览记录列表的解析类型 List<CustomerVisit>
 */
class HistoryListTypeToken extends TypeToken<List<CustomerVisit>> {
    final VisitHistoryActivity activity;

    HistoryListTypeToken(VisitHistoryActivity activity) {
        this.activity = activity;
        Class<Hack> hackClass = Hack.class;
    }
}
