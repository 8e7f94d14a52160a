/*
 * Sets up a list screen titled 现场直播, with a back button, that pages image-text live entries.
 * initData builds the request map, the display key list and the bean class, and hands them with an
 * empty list to setPageList from BaseListActivity.
 */
package com.ixtalor.qingkcloud.mvc.livebroadcast;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.bean.ImgTextBean;
import com.ixtalor.qingkcloud.bean.ListParamsBean;
import com.ixtalor.qingkcloud.general.baseactivity.BaseListActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 现场直播列表
 */
public class LiveBroadcastListActivity extends BaseListActivity {


    private ListParamsBean paramsBean;

    public LiveBroadcastListActivity() {
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    protected String setTitle() {
        return "现场直播";
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    public void initData() {
        // The extra is read under the key spelled exactly "componetId", so callers must use that
        // spelling; if the extra is missing, componentId is null and is put into the map as null.
        String componentId = getIntent().getStringExtra("componetId");
        HashMap<String,String> paramsMap=new HashMap<>();
        // Model "imageTextLive" with method "list" together with componentId select the server
        // data to be paged.
        paramsMap.put("model", "imageTextLive");
        paramsMap.put("method", "list");
        paramsMap.put("componentId",componentId);
        Type type = new ImgTextListTypeToken(this).getType();
        List<String> kList = new ArrayList<String>();
        kList.add("firstName_itLiveName");
        kList.add("secondName_beginTime");
        kList.add("thirdName_endTime");
        kList.add("fourName_status");
        kList.add("img_icon");
        paramsBean=new ListParamsBean();
        paramsBean.setmType(type);
        paramsBean.setModeType("Default");
        paramsBean.setPageType("newsPicList");
        paramsBean.setKeyList(kList);
        paramsBean.setDataMap(paramsMap);
        paramsBean.setClazz(ImgTextBean.class);
        // The list starts empty and is handed over together with the parameters, so the screen
        // opens with no rows.
        List<ImgTextBean> imgTextBeanList=new ArrayList<>();
        this.setPageList(imgTextBeanList,paramsBean);
    }
}
