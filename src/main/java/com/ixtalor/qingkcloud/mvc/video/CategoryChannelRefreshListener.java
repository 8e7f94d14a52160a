/*
 * Reloads the category video list for the channel currently chosen on the activity. It edits the
 * request map kept in paramsBean, then passes every stored parameter back to setListData.
 */
package com.ixtalor.qingkcloud.mvc.video;

import com.ixtalor.qingkcloud.general.listener.ListReloadListener;

import java.util.HashMap;

/**
 * 栏目刷新监听器
 */
class CategoryChannelRefreshListener implements ListReloadListener {

	final CategoryVideoListActivity activity;

	CategoryChannelRefreshListener(CategoryVideoListActivity categoryvideolistactivity) {
		super();
		activity = categoryvideolistactivity;
	}


    @Override
    public void loadListData() {
		// The map is edited and then set back, so the next request carries the new channel filter.
		HashMap<String, String> datamap = activity.paramsBean.getDataMap();
		if (!"-1".equals(activity.channel_TypeId)) {//选择的不是全部文章
			datamap.put("channelId", activity.channel_TypeId);
		} else {//选择的是全部文章不加入文章id；
			datamap.remove("channelId");
		}
		activity.paramsBean.setDataMap(datamap);
		// The last argument is whatever channel id paramsBean already holds; only the map entry is
		// changed here.
		activity.setListData(activity.paramsBean.getModeType(),
				activity.paramsBean.getPageType(),
				activity.paramsBean.getKeyList(),
				  activity.paramsBean.getDataMap(), activity.paramsBean.getClazz(),
				activity.paramsBean.getmType(),
				  activity.paramsBean.getChannelId());
    }
}
