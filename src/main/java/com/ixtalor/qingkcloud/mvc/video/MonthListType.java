/*
 * Subclassing TypeToken with a concrete type argument lets Gson recover List<VideoBean> at runtime
 * despite erasure; the constructor only records the owning window.
 */
package com.ixtalor.qingkcloud.mvc.video;

import com.ixtalor.qingkcloud.bean.VideoBean;

import java.util.List;

/**
 * 往期节目（月份、节目列表）解析用的TypeToken
 */
class MonthListType extends com.google.gson.reflect.TypeToken<List<VideoBean>> {
    final ProgramListPopupWindow window;

    MonthListType(ProgramListPopupWindow programlistpopupwindow) {
        super();
        window = programlistpopupwindow;
    }
}
