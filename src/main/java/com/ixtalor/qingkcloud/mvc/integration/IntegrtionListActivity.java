/*
 * Entry screen for an aggregated playback list: initData builds the request parameters for the
 * "integration" list and then hands them, together with a channel/category request, to the
 * inherited list machinery. getDataList must run first, because getChannelList passes the
 * paramsBean it fills.
 */
package com.ixtalor.qingkcloud.mvc.integration;

import com.ixtalor.qingkcloud.bean.ListParamsBean;
import com.ixtalor.qingkcloud.bean.WebSite;
import com.ixtalor.qingkcloud.general.baseactivity.BaseListActivity;
import com.ixtalor.qingkcloud.helper.PrintLog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 聚合播放列表 页
 */
public class IntegrtionListActivity extends BaseListActivity {
    private static final String TAG="IntegrtionListActivity";
    /**
     * Starts as "-1", meaning no channel filter; nothing in this class assigns it another value.
     */
    private String channelId ="-1";
    private ListParamsBean paramsBean;

    @Override
    public void initData() {
        PrintLog.printError(TAG,"进入聚合组件列表页");
        getDataList();
    }
    /**
     * 频道与分类的列表
     */
    private void getChannelList() {
        PrintLog.printError(TAG, "加载频道分类列表数据");
        HashMap<String,String> map=new HashMap<>();
        map.put("model","programType");
        map.put("method","list");
        map.put("itemsType","7");
        // Relies on paramsBean having been built by getDataList; called before that, it would pass
        // null.
        setChannelList(map,new ChannelListTypeToken(this).getType(),"convergeGroup",paramsBean);
    }

    private void getDataList() {
        PrintLog.printError(TAG, "聚合组件获取数据开始  拼接请求参数");
        HashMap<String,String> map=new HashMap<>();
        map.put("model","integration");
        map.put("method", "list");
        // programTypeId is left out entirely while channelId is still "-1", so the list request is
        // unfiltered.
        if (!"-1".equals(channelId)) {
            map.put("programTypeId", channelId);
        }
        Type type=new WebSiteListTypeToken(this).getType();
        List<String> list=new ArrayList<>();
        list.add("img_itemPic");
        // A fresh bean per call carries the list type, layout mode, page type, image key list,
        // request map and item class to the base list activity.
        paramsBean=new ListParamsBean();
        paramsBean.setmType(type);
        paramsBean.setModeType("Three");
        paramsBean.setPageType("convergeGroup");
        paramsBean.setKeyList(list);
        paramsBean.setDataMap(map);
        paramsBean.setChannelId(channelId);
        paramsBean.setClazz(WebSite.class);
        getChannelList();
    }


}
