/*
 * Subclassing TypeToken keeps List<ProgramTypeBean> as a runtime type, so Gson can deserialize a
 * JSON array into that typed list.
 */
package com.ixtalor.qingkcloud.mvc.newsblog;

import com.google.gson.reflect.TypeToken;
import com.ixtalor.qingkcloud.bean.ProgramTypeBean;

import java.util.List;

class ProgramTypeListToken extends TypeToken<List<ProgramTypeBean>> {
    final ProgramTypeListActivity activity;
    ProgramTypeListToken(ProgramTypeListActivity programTypeListActivity){
        this.activity=programTypeListActivity;
    };

}
