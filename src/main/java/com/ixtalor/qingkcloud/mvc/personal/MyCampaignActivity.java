/*
 * Shows the user's campaign list through the shared list page of BaseListActivity, with delete and
 * "more" actions. initData wires the toolbar and long-click listeners and calls loadMyDataList.
 * loadMyDataList packs the request map, item type, class, page type and display keys into a
 * ListParamsBean for setPageList. When the screen was opened without a fromApp extra, initData
 * also fetches the list again with fromApp set to "other". deleteThisItem posts a delete for one
 * activity id, and a RESULT_OK for the work-content request code reloads the list one second
 * later.
 */
package com.ixtalor.qingkcloud.mvc.personal;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.bean.Campaign;
import com.ixtalor.qingkcloud.bean.ListParamsBean;
import com.ixtalor.qingkcloud.general.baseactivity.BaseListActivity;
import com.ixtalor.qingkcloud.general.datasource.ApiRequest;
import com.ixtalor.qingkcloud.helper.PrintLog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyCampaignActivity extends BaseListActivity {
    private static final String TAG = "MyCampaignActivity";

    public MyCampaignActivity() {
        // Nuwa hotfix hack reference
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    protected String setTitle() {
        return "我的活动";
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    public void initData() {
        setnNoContentText("暂无参加本站活动记录");
        serachButton.setVisibility(View.GONE);
        moreButton.setOnClickListener(new CampaignMoreClickListener(this));
        loadMyDataList();
        setLongClickListener(new CampaignLongClickListener(this));
        // The "more" route opens this screen with fromApp=other; it has no more of its own.
        if (getIntent().getStringExtra("fromApp") == null) requestMoreData();
    }

    /**
     * 删除该项活动
     */
    final void deleteThisItem(String activityId) {
        PrintLog.printError(TAG, "删除该项活动");
        HashMap<String, String> dataMap = new HashMap<>();
        dataMap.put("model", "activity");
        dataMap.put("method", "delete");
        dataMap.put("activityId", activityId);

        ApiRequest apiRequest = new ApiRequest(this);
        apiRequest.postRequest(dataMap, new CampaignDeleteListener(this));
    }


    /**
     * 查看更多内容
     */
    private void requestMoreData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("model", "activity");
        map.put("method", "myList");
        map.put("fromApp", "other");
        Type type = new MoreCampaignTypeToken(this).getType();

        // Concatenating the null literals gives the text "null", so the key is
        // "activitymyListmoreCampaignPagenullnull", the same for every user.
        String key = map.get("model") + map.get("method") + "moreCampaignPage" + null + null;
        ApiRequest apiRequest = new ApiRequest(key, true, true, map, this, Campaign.class, type);
        // This path calls refreshData directly, with no cache check here. The result goes to the
        // listener built from this activity.
        apiRequest.refreshData(new MoreCampaignLoadListener(this));
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // Only a RESULT_OK for JUMP_TO_WORKCONTENT reloads the list.
            if (requestCode == JUMP_TO_WORKCONTENT) {
            //延时后重新加载列表
            Handler handler = new Handler();
            handler.postDelayed(new CampaignReloadRunnable(this), 1000);
            }
        }
    }

    /**
     * The request code compared in onActivityResult.
     */
    public static final int JUMP_TO_WORKCONTENT = 0;

    /**
     * 加载我的活动列表
     */
    final void loadMyDataList() {
        HashMap<String, String> dataMap = new HashMap<>();
        dataMap.put("model", "activity");
        dataMap.put("method", "myList");
        // This is null when the screen opens without the extra, and the null value is still put
        // into the HashMap.
        dataMap.put("fromApp", getIntent().getStringExtra("fromApp"));
        Type type = new CampaignListTypeToken(this).getType();

        List<String> keyList = new ArrayList<>();
        keyList.add("firstName_title");
        keyList.add("secondName_platformName");
        keyList.add("thirdName_createTime");
        keyList.add("fourName_status");
        keyList.add("img_flagImg");
        isNeedRefresh = true;
        ListParamsBean listParamsBean = new ListParamsBean();
        listParamsBean.setmType(type);
        listParamsBean.setModeType("Default");
        listParamsBean.setPageType("myCampaignListPage");
        listParamsBean.setKeyList(keyList);
        listParamsBean.setDataMap(dataMap);
        listParamsBean.setClazz(Campaign.class);
        // The page starts with an empty list; its entries come from the request described in
        // listParamsBean.
        setPageList(new ArrayList<Campaign>(), listParamsBean);
    }


}
