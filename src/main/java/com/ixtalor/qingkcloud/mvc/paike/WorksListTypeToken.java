/*
 * Subclass of Gson's TypeToken that fixes the type List of WorksBean, so Gson can parse a JSON
 * array into that generic list.
 */
package com.ixtalor.qingkcloud.mvc.paike;

import com.google.gson.reflect.TypeToken;
import com.ixtalor.qingkcloud.bean.WorksBean;

import java.util.List;

class WorksListTypeToken extends TypeToken<List<WorksBean>> {
    final PaiKeDetailActivity activity;

    WorksListTypeToken(PaiKeDetailActivity activity){
        super();
        this.activity=activity;
    }
}
