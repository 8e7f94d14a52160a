/*
 * Sets up the lottery list screen. initData describes a lottery list request as a map of model and
 * method, adds a Gson type for decoding the reply as a list of LotteryBean and a list of display
 * keys, and packs all of these into a ListParamsBean. It then hands that bean and an empty
 * starting list to setPageList of the base list screen.
 */
package com.ixtalor.qingkcloud.mvc.lottery;

import com.ixtalor.qingkcloud.bean.ListParamsBean;
import com.ixtalor.qingkcloud.bean.LotteryBean;
import com.ixtalor.qingkcloud.general.baseactivity.BaseListActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 功能描述：抽奖列表
 */
public class LotteryListActivity extends BaseListActivity {
    private static final String TAG = "LotteryListActivity";

    private ListParamsBean paramsBean;

    @Override
    public void initData() {
        HashMap<String,String> dataMap = new HashMap<>();
        dataMap.put("model", "lottery");
        dataMap.put("method","list");
        Type mType = new LotteryListTypeToken(this).getType();
        List<String> keyList = new ArrayList<>();
        keyList.add("firstName_title");
        keyList.add("secondName_status");
        keyList.add("thirdName_beginTime");
        keyList.add("fourName_endTime");
        keyList.add("img_flagImg");

        // isNeedRefresh is inherited from BaseListActivity and is set before setPageList receives
        // the params.
        isNeedRefresh = true;
        paramsBean = new ListParamsBean();
        paramsBean.setmType(mType);
        paramsBean.setModeType("Default");
        paramsBean.setPageType("lotteryList");
        paramsBean.setKeyList(keyList);
        paramsBean.setDataMap(dataMap);
        paramsBean.setClazz(LotteryBean.class);
        setPageList(new ArrayList(), paramsBean);
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }
}
