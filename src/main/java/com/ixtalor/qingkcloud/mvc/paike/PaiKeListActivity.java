/*
 * Activity list screen built on BaseListActivity. initData only assembles a ListParamsBean
 * describing the request and hands it, together with an empty list, to setPageList. The request
 * targets model "snap" with method "list", and results are typed with the generic list type from
 * SnapListTypeToken and the Snap class. keyList carries the two key names passed along with the
 * other parameters, and the page type is "snapListPage".
 */
package com.ixtalor.qingkcloud.mvc.paike;

import android.util.Log;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.bean.ListParamsBean;
import com.ixtalor.qingkcloud.bean.Snap;
import com.ixtalor.qingkcloud.general.baseactivity.BaseListActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PaiKeListActivity extends BaseListActivity {
    private static final String TAG = "PaiKeListActivity";
    private ListParamsBean paramsBean;

    public PaiKeListActivity() {
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    protected String setTitle() {
        return "纷享活动";
    }


    @Override
    public void initData() {

        Log.e(TAG,"获取拍客列表数据,拼装请求参数开始");

        HashMap<String, String> dataMap = new HashMap<String, String>();
        dataMap.put("model", "snap");//拍客模块
        dataMap.put("method", "list");//拍客列表方法

        List<String> keyList = new ArrayList<>();
        keyList.add("firstName_snapTitle");
        keyList.add("secondName_snapImg");

        // The element type comes from SnapListTypeToken, because a plain Class object cannot carry
        // a generic list's element type.
        Type type = new SnapListTypeToken(this).getType();


        paramsBean = new ListParamsBean();
        paramsBean.setmType(type);
        paramsBean.setModeType(null);
        paramsBean.setPageType("snapListPage");
        paramsBean.setKeyList(keyList);
        paramsBean.setDataMap(dataMap);
        paramsBean.setClazz(Snap.class);


        // Passed empty as the starting page list together with the request parameters.
        List<Snap> lists = new ArrayList<>();

        setPageList(lists, paramsBean);

    }

}
