/*
 * Gson TypeToken subclass that captures the generic type List<ProgramTypeBean> for typed
 * deserialization; it keeps a reference to the category activity.
 */
package com.ixtalor.qingkcloud.mvc.video;

import com.ixtalor.qingkcloud.bean.ProgramTypeBean;

import java.util.List;

class ProgramTypeListToken extends com.google.gson.reflect.TypeToken<List<ProgramTypeBean>> {
    final CategoryVideoListActivity activity;

    ProgramTypeListToken(CategoryVideoListActivity categoryvideolistactivity) {
    	super();
    	activity = categoryvideolistactivity;
    }
}
