/*
 * Gson TypeToken subclass that captures List<VideoBean> for typed parsing; it keeps a reference to
 * the video list activity.
 */
package com.ixtalor.qingkcloud.mvc.video;

import com.ixtalor.qingkcloud.bean.VideoBean;

import java.util.List;

class VideoListVideoToken extends com.google.gson.reflect.TypeToken<List<VideoBean>> {
    final VideoListActivity activity;

    VideoListVideoToken(VideoListActivity videolistactivity) {
        super();
        activity = videolistactivity;
    }
}
