/*
 * Serves as the DataLoadCallback the collection screen passes to its requests. All four callback
 * bodies are empty, so lists, strings, errors and raw responses reaching it leave
 * MyCollectionActivity untouched.
 */
package com.ixtalor.qingkcloud.mvc.personal;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.general.request.DataLoadCallback;

import java.util.List;

import okhttp3.Request;

class MyCollectionLoadListener implements DataLoadCallback {
    final MyCollectionActivity activity;

    MyCollectionLoadListener(MyCollectionActivity activity) {
        this.activity = activity;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void loadList(List list) {

    }

    @Override
    public void systemError(Request request, String error, Exception e) {

    }

    @Override
    public void retLoad(String responseString) {

    }

    @Override
    public void loadString(String result) {

    }
}
