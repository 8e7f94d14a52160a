package com.ixtalor.qingkcloud.mvc.integration;

import com.ixtalor.qingkcloud.bean.WebSite;

import java.util.List;

/**
 * This subclass captures the generic type List<WebSite> so that Gson can deserialize into it. The
 * activity field is never read.
 */
class WebSiteListTypeToken extends com.google.gson.reflect.TypeToken<List<WebSite>>{
    final IntegrtionListActivity activity;
    WebSiteListTypeToken(IntegrtionListActivity activity){
        this.activity=activity;
    }
}
