/*
 * Gson TypeToken subclass that captures List<ProgramTypeBean> for typed parsing; it keeps a
 * reference to the video list activity.
 */
package com.ixtalor.qingkcloud.mvc.video;

import com.ixtalor.qingkcloud.bean.ProgramTypeBean;

import java.util.List;

class VideoListProgramTypeToken extends com.google.gson.reflect.TypeToken<List<ProgramTypeBean>> {
    final VideoListActivity activity;

    VideoListProgramTypeToken(VideoListActivity videolistactivity) {
    	super();
    	activity = videolistactivity;
    }
}
