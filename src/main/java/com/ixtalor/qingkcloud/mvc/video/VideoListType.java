/*
 * Concrete TypeToken subclass, so Gson can recover List<VideoBean> despite erasure; the
 * constructor only records the owning activity.
 */
package com.ixtalor.qingkcloud.mvc.video;

import com.ixtalor.qingkcloud.bean.VideoBean;

import java.util.List;

/**
 * 分类视频列表解析用的TypeToken
 */
class VideoListType extends com.google.gson.reflect.TypeToken<List<VideoBean>> {
    final CategoryVideoListActivity activity;

    VideoListType(CategoryVideoListActivity categoryvideolistactivity) {
        super();
        activity = categoryvideolistactivity;
    }
}
