/*
 * Reloads the video list for the activity's current channel choice. It adds channelId to the
 * request map for a specific channel, or removes it when "-1" is chosen, then re-issues
 * setListData with every stored parameter.
 */
package com.ixtalor.qingkcloud.mvc.video;

import com.ixtalor.qingkcloud.general.listener.ListReloadListener;

import java.util.HashMap;

class VideoListChannelRefreshListener implements ListReloadListener {

    final VideoListActivity activity;

    VideoListChannelRefreshListener(VideoListActivity videolistactivity) {
        super();
        activity = videolistactivity;
    }

    public void loadListData() {
        HashMap hashmap = activity.paramsBean.getDataMap();
        if (!"-1".equals(activity.channel_TypeId)) {
            //选择的不是全部文章
            hashmap.put("channelId", activity.channel_TypeId);
        } else {
            //选择的是全部文章不加入文章id；
            hashmap.remove("channelId");
        }
        activity.paramsBean.setDataMap(hashmap);
        // Storing the channel id first makes the last setListData argument match the map entry.
        activity.paramsBean.setChannelId(activity.channel_TypeId);
        activity.setListData(activity.paramsBean.getModeType(), activity.paramsBean.getPageType(), activity.paramsBean.getKeyList(), activity.paramsBean.getDataMap(),
                activity.paramsBean.getClazz(), activity.paramsBean.getmType(), activity.paramsBean.getChannelId());
    }
}
