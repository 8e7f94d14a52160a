/*
 * Supplies Gson with the runtime type List<AudioBean>, which the audio list screen uses to parse
 * the on-demand list response.
 */
package com.ixtalor.qingkcloud.mvc.audio;

import com.google.gson.reflect.TypeToken;
import com.ixtalor.qingkcloud.bean.AudioBean;

import java.util.List;

/**
 *  广播点播列表页面获取点播列表数据时候的TypeToken
 */
class AudioListTypeToken extends TypeToken<List<AudioBean>> {
    final AudioListActivity activity;

    AudioListTypeToken(AudioListActivity activity) {
        this.activity = activity;
    }
}
