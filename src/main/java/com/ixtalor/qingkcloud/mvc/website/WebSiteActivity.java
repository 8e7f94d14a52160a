/*
 * Shows the "常用网站" (common websites) list by describing its request to BaseListActivity. initData
 * reads the showType extra, sets isNeedRefresh and calls getDataList. getDataList packs the
 * request parameters, two list keys, a list Type and the WebSite class into a ListParamsBean and
 * hands it to setPageList.
 */
package com.ixtalor.qingkcloud.mvc.website;

import com.ixtalor.qingkcloud.bean.ListParamsBean;
import com.ixtalor.qingkcloud.bean.WebSite;
import com.ixtalor.qingkcloud.general.baseactivity.BaseListActivity;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.ixtalor.qingkcloud.mvc.integration.WebSiteListTypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WebSiteActivity extends BaseListActivity {

    private String modeType;//当前页面的type

    private final static String TAG = "WebSiteActivity";

    @Override
    protected String setTitle() {
        return "常用网站";
    }

    @Override
    public void initData() {
        PrintLog.printError(TAG, "常用网站列表页面");
        modeType = this.getIntent().getStringExtra("showType");
        if ((modeType != null) || "".equals(modeType)) {
            modeType = "Default";
        }
        isNeedRefresh = true;
        getDataList();
    }

    /**
     * 获取数据列表
     */
    private void getDataList() {
        PrintLog.printError(TAG, "获取广播列表数据，拼装请求参数");
        HashMap<String, String> params = new HashMap<String, String>();
        // The request names model "webSite" and method "list"; the bean carries these as its data
        // map.
        params.put("model", "webSite");
        params.put("method", "list");

        List<String> keyList = new ArrayList<String>();
        keyList.add("firstName_webSiteName");
        keyList.add("img_webSiteImg");

        // The Type comes from WebSiteListTypeToken built with this activity and is stored in the
        // bean with setmType.
        Type mType = new WebSiteListTypeToken(WebSiteActivity.this).getType();
        ListParamsBean listParamsBean = new ListParamsBean();
        listParamsBean.setmType(mType);
        listParamsBean.setModeType("Default");
        listParamsBean.setPageType("webSite");
        listParamsBean.setKeyList(keyList);
        listParamsBean.setDataMap(params);
        listParamsBean.setClazz(WebSite.class);
        // setPageList receives a new empty list together with the filled bean.
        setPageList(new ArrayList(), listParamsBean);
    }
}
