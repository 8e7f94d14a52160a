/*
 * Gson type token that carries List<CustomerVisit> for parsing VisitHistoryActivity's extra
 * browsing records from JSON.
 */
package com.ixtalor.qingkcloud.mvc.personal;

import cn.jiajixin.nuwa.Hack;

import com.google.gson.reflect.TypeToken;
import com.ixtalor.qingkcloud.bean.CustomerVisit;

import java.util.List;

/**
 * 其他平台的浏览记录（更多）的解析类型 List<CustomerVisit>
 */
class MoreHistoryTypeToken extends TypeToken<List<CustomerVisit>> {
    final VisitHistoryActivity activity;

    /**
     * Subclassing TypeToken is what keeps the CustomerVisit element type available at runtime.
     */
    MoreHistoryTypeToken(VisitHistoryActivity activity) {
        this.activity = activity;
        Class<Hack> hackClass = Hack.class;
    }
}
