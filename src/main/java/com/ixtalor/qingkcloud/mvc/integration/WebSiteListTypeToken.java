/*
 * Gson type token whose getType() yields List<WebSite>, captured from the generic superclass, so a
 * JSON array can be parsed into website beans.
 */
package com.ixtalor.qingkcloud.mvc.integration;

import com.ixtalor.qingkcloud.bean.WebSite;
import com.ixtalor.qingkcloud.general.baseactivity.BaseListActivity;

import java.util.List;

public class WebSiteListTypeToken extends com.google.gson.reflect.TypeToken<List<WebSite>>{
    final BaseListActivity activity;
    public WebSiteListTypeToken(BaseListActivity activity){
        this.activity=activity;
    }
}
