/*
 * Gson TypeToken subclass that captures List<VideoBean> so Gson can rebuild a typed list; it keeps
 * a reference to the detail layout.
 */
package com.ixtalor.qingkcloud.mvc.video;

import com.ixtalor.qingkcloud.bean.VideoBean;

import java.util.List;

class VideoBeanListToken extends com.google.gson.reflect.TypeToken<List<VideoBean>> {
    final VideoDetailInfoLayout layout;

    VideoBeanListToken(VideoDetailInfoLayout videodetailinfolayout) {
    	super();
    	layout = videodetailinfolayout;
    }
}
