/*
 * Subclassing TypeToken keeps List<NewsBlogBean> as a runtime type, so Gson can deserialize a JSON
 * array into it.
 */
package com.ixtalor.qingkcloud.mvc.newsblog;

import com.google.gson.reflect.TypeToken;
import com.ixtalor.qingkcloud.bean.NewsBlogBean;

import java.util.List;

class NewsBlogListToken extends TypeToken<List<NewsBlogBean>> {
    final NewsBlogListActivity activity;
    NewsBlogListToken(NewsBlogListActivity newsBlogListActivity){
        this.activity=newsBlogListActivity;
    };

}
