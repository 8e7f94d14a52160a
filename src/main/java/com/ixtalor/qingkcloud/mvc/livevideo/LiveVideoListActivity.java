/*
 * Sets up a live TV list screen on top of BaseListActivity. initData reads the display style from
 * the intent and builds a ListParamsBean describing the liveVideo list request. It then registers
 * the programType category request, together with that bean and a reload listener for channel
 * changes. getListData must run before getChannelList, because getChannelList passes on the
 * paramsBean it creates.
 */
package com.ixtalor.qingkcloud.mvc.livevideo;

import android.os.Bundle;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.bean.ListParamsBean;
import com.ixtalor.qingkcloud.bean.LiveProgramBean;
import com.ixtalor.qingkcloud.general.baseactivity.BaseListActivity;
import com.ixtalor.qingkcloud.helper.PrintLog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 电视直播 列表
 */
public class LiveVideoListActivity extends BaseListActivity {
    private static final String TAG = "LiveVideoListActivity";


    private String modeType;
    /**
     * "-1" means no channel filter, and the programType parameter is only sent for other values.
     */
    private String channelId = "-1";
    ListParamsBean paramsBean;

    public LiveVideoListActivity() {
        Class<Hack> clz = Hack.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /*加载数据*/
    @Override
    public void initData() {
        PrintLog.printError("LiveVideoListActivity", "电视直播加载数据开始");
        modeType = getIntent().getStringExtra("showType");
        PrintLog.printError("LiveVideoListActivity", "获取当前列表样式：" + modeType);
        getListData();
        getChannelList();
    }

    private void getChannelList() {
        PrintLog.printError("LiveVideoListActivity", "加载频道分类列表数据");
        HashMap<String, String> map = new HashMap<>();
        map.put("model", "programType");
        map.put("method", "list");
        map.put("itemsType", "1");
        // The category list is registered with the same page type, "liveList", as the main list,
        // and uses paramsBean from getListData.
        this.setChannelList(map, new ProgramTypeListToken(this).getType(), "liveList", paramsBean);
        this.setChangeChannelListener(new LiveVideoListReloadListener(this));
    }


    private void getListData() {
        PrintLog.printError("LiveVideoListActivity", "加载数据列表 ");
        HashMap<String, String> map = new HashMap<>();
        map.put("model", "liveVideo");
        map.put("method", "list");
        map.put("sign", "true");
        // The same "-1" check gates the filter, and channelId is also copied into the bean below.
        if (!"-1".equals(channelId)) {
            map.put("programType", channelId);
        }
        Type type = new LiveProgramListToken(this).getType();
        List<String> list = new ArrayList<>();
        list.add("firstName_liveVideoName");
        list.add("secondName_nowBroadcast");
        list.add("thirdName_nextBroadcast");
        list.add("img_flagImg");
        list.add("showBroadCast_isShow");
        list.add("programType_programType");
        // Each call creates a new bean, which replaces the one any earlier call had built.
        paramsBean = new ListParamsBean();
        paramsBean.setmType(type);
        paramsBean.setModeType(modeType);
        paramsBean.setPageType("liveList");
        paramsBean.setKeyList(list);
        paramsBean.setDataMap(map);
        paramsBean.setChannelId(channelId);
        // Rows are typed as LiveProgramBean, which matches the list token type set above.
        paramsBean.setClazz(LiveProgramBean.class);
    }


}
