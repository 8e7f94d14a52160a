/*
 * Gson type token for parsing a JSON array into List<Collect>; subclassing TypeToken keeps the
 * element type available at runtime.
 */
package com.ixtalor.qingkcloud.mvc.personal;

import com.google.gson.reflect.TypeToken;
import com.ixtalor.qingkcloud.bean.Collect;

import java.util.List;

/**
 * 其他平台的收藏（更多）的解析类型 List<Collect>
 */
class MoreCollectTypeToken extends TypeToken<List<Collect>> {
    final MyCollectionActivity activity;

    MoreCollectTypeToken(MyCollectionActivity activity) {
        this.activity = activity;
    }
}
