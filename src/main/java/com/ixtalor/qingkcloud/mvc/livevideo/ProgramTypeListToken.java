/*
 * Gson type token that keeps the generic List<ProgramTypeBean> type at runtime so a JSON array can
 * be parsed into typed program-type entries.
 */
package com.ixtalor.qingkcloud.mvc.livevideo;

import com.google.gson.reflect.TypeToken;
import com.ixtalor.qingkcloud.bean.ProgramTypeBean;

import java.util.List;

class ProgramTypeListToken extends TypeToken<List<ProgramTypeBean>> {
    final LiveVideoListActivity activity;

    ProgramTypeListToken(LiveVideoListActivity liveVideoListActivity) {
        this.activity = liveVideoListActivity;
    }
}
