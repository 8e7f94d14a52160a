/*
 * Lets Gson capture the generic type List<Collect> when deserializing a JSON array of collections.
 */
package com.ixtalor.qingkcloud.mvc.personal;

import com.google.gson.reflect.TypeToken;
import com.ixtalor.qingkcloud.bean.Collect;

import java.util.List;

class CollectListTypeToken extends TypeToken<List<Collect>> {
    final MyCollectionActivity activity;

    CollectListTypeToken(MyCollectionActivity activity) {
        this.activity = activity;
    }
}
