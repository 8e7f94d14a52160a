/*
 * Sets up the broadcast on-demand list screen on top of BaseListActivity. initData reads the
 * display mode from the launching intent. It then builds one ListParamsBean describing the audio
 * column list request: request map, Gson list type, key list, page type, channel and bean class.
 * Finally it requests the channel list and passes the same parameters through setChannelList.
 */
package com.ixtalor.qingkcloud.mvc.audio;

import com.ixtalor.qingkcloud.bean.AudioBean;
import com.ixtalor.qingkcloud.bean.ListParamsBean;
import com.ixtalor.qingkcloud.general.baseactivity.BaseListActivity;
import com.ixtalor.qingkcloud.helper.PrintLog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 广播点播列表页面
 */
public class AudioListActivity extends BaseListActivity {
    private static final String TAG = "AudioListActivity";
    private String modeType;
    private String channelId = "-1"; //频道分类ID，-1表示全部
    private ListParamsBean paramsBean;

    @Override
    protected String setTitle() {
        return "广播点播";
    }

    @Override
    public void initData() {
        PrintLog.printError(TAG,"广播点播列表页面");
        // modeType must be read first because getDataList copies it into paramsBean. getDataList
        // must then run before getChannelList, which passes that paramsBean on; in the other order
        // it would pass null.
        modeType = getIntent().getStringExtra("showType");
        //获取点播列表相关数据
        getDataList();
        //获取频道列表数据
        getChannelList();
    }

    /**
     * 获取频道列表数据并适配数据
     */
    private void getChannelList() {
        PrintLog.printError(TAG,"获取频道分类列表数据");
        //获取广播点播的频道列表
        HashMap<String, String> dataMap = new HashMap<>();
        dataMap.put("model", "programType");
        dataMap.put("method", "list");
        dataMap.put("itemsType", "3");
        Type mType = new AudioChannelTypeToken(AudioListActivity.this).getType();
        // The channel request uses the same page type string as the list parameters.
        setChannelList(dataMap, mType, "audioColumnList", paramsBean);
    }

    /**
     * 拼装广播点播列表的请求参数
     */
    private void getDataList() {
        PrintLog.printError(TAG,"获取广播列表数据，拼装请求参数");
        HashMap<String, String> dataMap = new HashMap<String, String>();
        dataMap.put("model", "audio");
        dataMap.put("method", "columnList");
        // Only a specific channel adds the channelId key; with the default the request carries no
        // channel filter.
        if (!"-1".equals(channelId)) {
            dataMap.put("channelId", channelId);
        }
        // Each entry has the form slot_field, for example img_audioImg, and reaches the base list
        // class through setKeyList.
        List<String> keyList = new ArrayList<String>();
        keyList.add("firstName_columnName");
        keyList.add("secondName_audioName");
        keyList.add("thirdName_playTime");
        keyList.add("img_audioImg");
        //解析的类型
        Type mType = new AudioListTypeToken(this).getType();

        paramsBean = new ListParamsBean();
        paramsBean.setmType(mType);
        paramsBean.setModeType(modeType);
        paramsBean.setPageType("audioColumnList");
        paramsBean.setKeyList(keyList);
        paramsBean.setDataMap(dataMap);
        paramsBean.setChannelId(channelId);
        paramsBean.setClazz(AudioBean.class);
    }
}
