/*
 * Configures the campaign area list screen on BaseListActivity. initData builds one ListParamsBean
 * for the activity list request, with no channel filter, and hands it to setPageList along with an
 * empty starting list.
 */
package com.ixtalor.qingkcloud.mvc.campaign;

import com.ixtalor.qingkcloud.bean.Campaign;
import com.ixtalor.qingkcloud.bean.ListParamsBean;
import com.ixtalor.qingkcloud.general.baseactivity.BaseListActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 活动专区列表页面
 */
public class CampaignListActivity extends BaseListActivity {
    private static final String TAG = "CampaignListActivity";

    private ListParamsBean paramsBean;

    @Override
    protected String setTitle() {
        return "活动专区";
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    public void initData() {
        //没有频道列表
        HashMap<String, String> dataMap = new HashMap<String, String>();
        dataMap.put("model", "activity");
        dataMap.put("method", "list");

        Type mType = new CampaignListTypeToken(this).getType();

        // Each entry has the form slot_field; this screen also uses a fourth slot, for the end
        // time.
        List<String> keyList = new ArrayList<String>();
        keyList.add("firstName_title");
        keyList.add("secondName_status");
        keyList.add("thirdName_beginTime");
        keyList.add("fourName_endTime");
        keyList.add("img_flagImg");

        isNeedRefresh = true;

        paramsBean = new ListParamsBean();
        paramsBean.setmType(mType);
        paramsBean.setModeType("Default");
        paramsBean.setPageType("announceAreaList");
        paramsBean.setKeyList(keyList);
        paramsBean.setDataMap(dataMap);
        paramsBean.setClazz(Campaign.class);

        // The list starts empty; its rows come from the request that paramsBean describes.
        setPageList(new ArrayList(), paramsBean);
    }
}
