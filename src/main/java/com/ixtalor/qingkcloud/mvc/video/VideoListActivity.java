/*
 * Sets up the video-on-demand list screen on top of BaseListActivity. initData reads the showType
 * extra, builds the column-list request into paramsBean, and then registers the channel filter
 * request together with that bean.
 */
package com.ixtalor.qingkcloud.mvc.video;

import com.ixtalor.qingkcloud.bean.ListParamsBean;
import com.ixtalor.qingkcloud.bean.VideoBean;
import com.ixtalor.qingkcloud.general.baseactivity.BaseListActivity;
import com.ixtalor.qingkcloud.helper.PrintLog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VideoListActivity extends BaseListActivity {

	private static final String TAG = "VideoListActivity";
	
	private String modeType;
	
	/**
	 * The value "-1" means no channel filter; getDataList then leaves channelId out of the request
	 * map.
	 */
	private String channelId = "-1";
	
	ListParamsBean paramsBean;


	@Override
	protected String setTitle() {
		return "电视点播";
	}

	@Override
	public void initData() {
		PrintLog.printError(TAG, "进入电视点播列表页");
		modeType = getIntent().getStringExtra("showType");
		// getDataList must run first, because getChannelList passes paramsBean to setChannelList
		// and the bean is null until getDataList assigns it.
		getDataList();
		getChannelList();
	}
	
	private void getChannelList() {
		PrintLog.printError(TAG, "加载频道分类列表数据");
		HashMap<String, String> channelParams = new HashMap<String, String>();
		channelParams.put("model", "programType");
		channelParams.put("method", "list");
		channelParams.put("itemsType", "2");
		Type channelList = new VideoListProgramTypeToken(this).getType();
		setChannelList(channelParams, channelList, "videoColumnList", paramsBean);
		setChangeChannelListener(new VideoListChannelRefreshListener(this));
	}
	
	private void getDataList() {
		PrintLog.printError(TAG, "电视点播获取数据开始  拼接请求参数");
		//网络数据请求
		HashMap<String, String> dataMap = new HashMap<>();
		dataMap.put("model", "video");
		dataMap.put("method", "columnList");//端点
		if(!"-1".equals(channelId))
			dataMap.put("channelId", channelId);
		Type columnList = new VideoListVideoToken(this).getType();
		//列表页数据需要取的key键值
		List<String> programkeyList = new ArrayList<>();
		// These keys reach the base list screen through setKeyList, together with the request map,
		// the response type and the VideoBean class.
		programkeyList.add("firstName_columnName");
		programkeyList.add("secondName_videoName");
		programkeyList.add("thirdName_playTime");
		programkeyList.add("img_videoImg");
		
		// A new bean is built on each call and carries the channelId that is current at that time.
		paramsBean = new ListParamsBean();
		paramsBean.setmType(columnList);
		paramsBean.setModeType(modeType);
		paramsBean.setPageType("videoColumnList");
		paramsBean.setKeyList(programkeyList);
		paramsBean.setDataMap(dataMap);
		paramsBean.setChannelId(channelId);
		paramsBean.setClazz(VideoBean.class);
	}

}
