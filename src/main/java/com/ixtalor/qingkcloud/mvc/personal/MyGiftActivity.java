/*
 * Shows the signed-in user's prize list on a back-enabled list screen, with search hidden and an
 * empty-state text. initData configures the "more" button, loads the page through the base list
 * machinery, wires long-press deletion, and fetches the extra "more" list only when no fromApp
 * extra was given. Deletion and the "more" fetch each send their own lottery-model request, and
 * separate listener classes handle the replies.
 */
package com.ixtalor.qingkcloud.mvc.personal;

import android.view.View;

import com.ixtalor.qingkcloud.bean.ListParamsBean;
import com.ixtalor.qingkcloud.bean.LotteryBean;
import com.ixtalor.qingkcloud.general.baseactivity.BaseListActivity;
import com.ixtalor.qingkcloud.general.datasource.ApiRequest;
import com.ixtalor.qingkcloud.helper.PrintLog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的奖品页面
 */
public class MyGiftActivity extends BaseListActivity {

    private static final String TAG = "MyGiftActivity";

    @Override
    protected boolean hasBackButton() {
        return true;
    }


    @Override
    protected String setTitle() {
        return "我的奖品";
    }

    @Override
    public void initData() {
        setnNoContentText("暂无本站中奖奖品");
        moreButton.setOnClickListener(new MyGiftMoreClickListener(this));
        serachButton.setVisibility(View.GONE);
        loadMyDataList();
        // 长按删除点击事件
        setLongClickListener(new MyGiftDeleteListener(this));
        // The "more" route opens this screen with fromApp=other; it has no more of its own.
        if (getIntent().getStringExtra("fromApp") == null) requestMoreData();
    }

    /**
     * 加载我的奖品列表
     */
    final void loadMyDataList() {
        //1:加载数据
        PrintLog.printError(TAG, "加载数据开始》》》》》");
        final HashMap<String, String> map = new HashMap<>();
        map.put("model", "lottery");
        map.put("method", "myList");
        // When the screen opens without a fromApp extra, this puts a null value in the map rather
        // than leaving the key out.
        map.put("fromApp", getIntent().getStringExtra("fromApp"));
        // Each entry joins two names with an underscore. The list is handed to the base list as
        // the bean's key list.
        final List<String> keyList = new ArrayList<>();
        keyList.add("firstName_prizeTitle");
        keyList.add("secondName_platformName");
        keyList.add("thirdName_expiryBeginTime");
        keyList.add("fourName_expiryEndTime");
        keyList.add("fiveName_prizeStatus");
        keyList.add("img_prizeImg");
        // Set before setPageList so the base list sees the refresh flag on this load.
        isNeedRefresh = true;
        //设置listView的适配器,并获取加载数据
        final Type type = new MyGiftLotteryListTypeToken(this).getType();
        ListParamsBean beanFIrst = new ListParamsBean();
        beanFIrst.setmType(type);
        beanFIrst.setModeType("Default");
        beanFIrst.setPageType("myGiftPage");
        beanFIrst.setKeyList(keyList);
        beanFIrst.setDataMap(map);
        beanFIrst.setClazz(LotteryBean.class);
        // The list starts empty. setPageList receives it together with the request settings in
        // beanFIrst.
        List<LotteryBean> data = new ArrayList<LotteryBean>();
        setPageList(data, beanFIrst);
    }


    /**
     * 删除
     *
     * @param luckyLotteryId
     */
    final void deleteThisItem(final String luckyLotteryId) {
        PrintLog.printError(TAG, "删除该项活动");
        HashMap map = new HashMap();
        map.put("model", "lottery");
        map.put("method", "delete");
        // The id comes from the caller, such as the long-press delete listener.
        map.put("luckyLotteryId", luckyLotteryId);
        ApiRequest request = new ApiRequest(this);
        request.sendRequest(map, new MyGiftLoadStringListener(this));
    }

    /**
     * 获取更多数据
     */
    private void requestMoreData() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("model", "lottery");
        map.put("method", "myList");
        map.put("fromApp", "other");
        Type type = new MoreTypeToken(this).getType();
        // String concatenation turns each null into the text "null", so this argument becomes
        // "lotterymyListmoreGiftPagenullnull".
        ApiRequest request = new ApiRequest(
                map.get("model") + map.get("method") + "moreGiftPage" + null + null,
                true, true, map, this, LotteryBean.class, type);
        request.loadData(new MyGiftMoreLoadListener(this));
    }
}
