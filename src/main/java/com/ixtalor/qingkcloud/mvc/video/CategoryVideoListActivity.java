/*
 * Builds the request parameters for a category video list and hands them to the shared list-screen
 * base class, together with a request for the program-type channel list. initData reads the
 * display mode from the intent first. It then calls getDataList, which creates paramsBean, before
 * getChannelList passes that object on, so the order of these three steps matters.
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

public class CategoryVideoListActivity extends BaseListActivity {
	private static final String TAG = "CategoryVideoListActivity";
    private String channelId = "-1";
	ListParamsBean paramsBean;
	private String modeType;
	@Override
	public void initData() {
	   PrintLog.printError(TAG, "进入分类视频列表页");
		// Read before getDataList, which copies modeType into paramsBean.
		modeType= this.getIntent().getStringExtra("showType");
		getDataList();
		getChannelList();
		}


	private void getChannelList() {
		PrintLog.printError(TAG, "加载频道分类列表数据");
		HashMap<String, String> map2 = new HashMap<String, String>();
		map2.put("model", "programType");
		map2.put("method", "list");
		map2.put("itemsType","6");
		Type type2 = new ProgramTypeListToken(this).getType();
	    // paramsBean is only non-null because getDataList ran earlier in initData.
	    setChannelList(map2,type2,"videoColumnList",paramsBean);
		setChangeChannelListener(new CategoryChannelRefreshListener(this));
	  
	}
   private void getDataList() {
	   	PrintLog.printError(TAG, "分类视频获取数据开始  拼接请求参数");
	    HashMap<String, String> map = new HashMap<String, String>();
	    map.put("model", "video");
	    map.put("method", "list");
		// "-1" means no channel filter, so the channelId key is left out of the request entirely.
		if(!"-1".equals(channelId))
		{
			map.put("channelId", channelId);
		}
		Type mType = new VideoListType(this).getType();
		List<String> keyList=new ArrayList<String>();
		keyList.add("firstName_videoName");
		keyList.add("thirdName_playTime");
		keyList.add("img_videoImg");
		paramsBean=new ListParamsBean();
		paramsBean.setmType(mType);
		paramsBean.setModeType(modeType);
		paramsBean.setPageType("categoryVideo");
		paramsBean.setKeyList(keyList);
		paramsBean.setDataMap(map);
		paramsBean.setChannelId(channelId);
		paramsBean.setClazz(VideoBean.class);
	}
	@Override
	protected String setTitle() {
		return "分类视频";
	}
}
