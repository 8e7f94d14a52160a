/*
 * Reloads the list on LiveVideoListActivity by adding the selected type to the request parameters
 * and re-issuing setListData with the rest of paramsBean as it stands.
 */
package com.ixtalor.qingkcloud.mvc.livevideo;

import com.ixtalor.qingkcloud.general.listener.ListReloadListener;

import java.util.HashMap;

class LiveVideoListReloadListener implements ListReloadListener {

    final LiveVideoListActivity activity;

    LiveVideoListReloadListener(LiveVideoListActivity liveVideoListActivity) {
        this.activity = liveVideoListActivity;
    }

    @Override
    public void loadListData() {
        HashMap<String, String> dataMap = activity.paramsBean.getDataMap();
        // A channel_TypeId of "-1" adds no programType entry; the map is otherwise passed back as
        // it was read.
        if(!"-1".equals( activity.channel_TypeId)){
            dataMap.put("programType",  activity.channel_TypeId);
        }
        activity.paramsBean.setDataMap(dataMap);
        activity.setListData(activity.paramsBean.getModeType(), activity.paramsBean.getPageType(), activity.paramsBean.getKeyList(), activity.paramsBean.getDataMap(), activity.paramsBean.getClazz(), activity.paramsBean.getmType(), activity.paramsBean.getChannelId());
    }
}
