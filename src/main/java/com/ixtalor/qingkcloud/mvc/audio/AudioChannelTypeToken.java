/*
 * Captures List<ProgramTypeBean> as a Gson TypeToken, so channel category lists keep their generic
 * type when deserialized. It also holds a reference to the AudioListActivity.
 */
package com.ixtalor.qingkcloud.mvc.audio;

import com.google.gson.reflect.TypeToken;
import com.ixtalor.qingkcloud.bean.ProgramTypeBean;

import java.util.List;

/**
 *  广播点播列表页面获取频道分类列表时候的TypeToken
 */
class AudioChannelTypeToken extends TypeToken<List<ProgramTypeBean>> {
    final AudioListActivity activity;

    AudioChannelTypeToken(AudioListActivity activity) {
        this.activity = activity;
    }
}
