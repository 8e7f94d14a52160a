/*
 * Captures the generic type List<ImgTextBean> by subclassing TypeToken, so getType() returns the
 * full parameterized type that LiveBroadcastListActivity puts into its paging parameters.
 */
package com.ixtalor.qingkcloud.mvc.livebroadcast;

import cn.jiajixin.nuwa.Hack;

import com.google.gson.reflect.TypeToken;
import com.ixtalor.qingkcloud.bean.ImgTextBean;

import java.util.List;

/**
 * 现场直播列表数据的类型
 */
class ImgTextListTypeToken extends TypeToken<List<ImgTextBean>> {
	final LiveBroadcastListActivity activity;
	ImgTextListTypeToken(LiveBroadcastListActivity liveBroadcastListActivity){
			this.activity=liveBroadcastListActivity;
			Class<Hack> hackClass = Hack.class;
	}
}
