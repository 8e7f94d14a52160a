/*
 * Subclassing TypeToken keeps the generic List<LiveProgramBean> type available at runtime, so Gson
 * can turn a JSON array into that typed list.
 */
package com.ixtalor.qingkcloud.mvc.livevideo;

import com.google.gson.reflect.TypeToken;
import com.ixtalor.qingkcloud.bean.LiveProgramBean;

import java.util.List;

/**
 * 解析直播类型的节目单
 */
class LiveProgramListToken extends TypeToken<List<LiveProgramBean>> {
    final LiveVideoListActivity activity;

    LiveProgramListToken(LiveVideoListActivity liveVideoListActivity) {
        this.activity = liveVideoListActivity;
    }
}
