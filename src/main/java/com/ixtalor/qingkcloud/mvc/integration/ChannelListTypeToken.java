/*
 * TypeToken subclass that fixes List<ProgramTypeBean> as a runtime type, so Gson can read the
 * generic element type. It stores the activity it was created with.
 */
package com.ixtalor.qingkcloud.mvc.integration;

import com.google.gson.reflect.TypeToken;
import com.ixtalor.qingkcloud.bean.ProgramTypeBean;

import java.util.List;

/**
 * 聚合组件频道分类的类型（List&lt;ProgramTypeBean&gt;），activity 只是持有
 */
class ChannelListTypeToken extends TypeToken<List<ProgramTypeBean>> {
    final IntegrtionListActivity activity;

    ChannelListTypeToken(IntegrtionListActivity activity) {
        this.activity = activity;
    }
}
