/*
 * Lists news for one component, either as a grid of topic channels or, when opened for a single
 * topic, as that topic's news list. initData reads showType, componentId and programTypeId from
 * the intent, sets up the refresh view and grid, and registers itself as the ProgramInteface. It
 * then builds the news request in getDataList, which ends by requesting the channel list.
 * setProgramData, called through ProgramInteface with the component info, either shows the single
 * topic's news or fills the grid: cached channels are shown and then refreshed, otherwise a full
 * load runs. Back returns from a topic's news to the grid once channels are loaded.
 */
package com.ixtalor.qingkcloud.mvc.newsblog;

import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.View;

import com.ixtalor.qingkcloud.bean.CompenInfo;
import com.ixtalor.qingkcloud.bean.ListParamsBean;
import com.ixtalor.qingkcloud.bean.NewsBlogBean;
import com.ixtalor.qingkcloud.bean.ProgramTypeBean;
import com.ixtalor.qingkcloud.general.baseactivity.BaseListActivity;
import com.ixtalor.qingkcloud.general.datasource.ApiRequest;
import com.ixtalor.qingkcloud.general.request.DataLoadCallback;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.ixtalor.qingkcloud.mvc.newsblog.adapter.ProgramAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 功能描述：新闻资讯列表页
 */
public class NewsBlogListActivity extends BaseListActivity implements BaseListActivity.ProgramInteface{
    private static final String TAG = "NewsBlogListActivity";
    private String modeType;
    private String componentId;

    ProgramAdapter adapter;

    @Override
    protected String setTitle() {
        return "新闻资讯";
    }

    @Override
    public void initData() {
        PrintLog.printError(TAG,"新闻资讯列表页面");
        modeType = getIntent().getStringExtra("showType");
        componentId = getIntent().getStringExtra("componentId");
        // Without this extra, channelId stays "-1", meaning no single topic, so the grid is shown.
        if(getIntent().getStringExtra("programTypeId")!=null){
            channelId = getIntent().getStringExtra("programTypeId");
        }
        setXrefreshViewBasic();
        setProgramInteface(this);
        getDataList();
    }
    /**
     * "-1" means no topic is selected. Any other value is sent as programTypeId and makes
     * setProgramData show the news list instead of the grid.
     */
    String channelId = "-1";
    /**
     * Channels shown in the grid; onKeyDown returns to the grid only when this list is non-empty.
     */
    List<ProgramTypeBean> dataList = new ArrayList<>();
    ListParamsBean paramsBean;
    CompenInfo compenInfo;
    /**
     * Requests topics of items type 4 through the base class and passes paramsBean along, so
     * paramsBean must already be built, as getDataList does before calling this.
     */
    private void getChannelList() {
        PrintLog.printError(TAG,"获取频道分类列表数据");
        HashMap<String, String> dataMap = new HashMap<>();
        dataMap.put("model", "programType");
        dataMap.put("method", "list");
        dataMap.put("itemsType", "4");
        Type mType = new ChannelListToken(this).getType();
        setChannelList(dataMap, mType,"newsList",paramsBean);
    }

    private void getDataList() {
        PrintLog.printError(TAG,"获取新闻资讯列表数据，拼装请求参数");
        // Fills the dataMap field rather than a new map; that same field is handed to paramsBean
        // below.
        dataMap.put("model", "news");
        dataMap.put("method","list");
        if(!CommonUtils.isEmpty(componentId)){
            dataMap.put("componentId",componentId);
        }
        if(!"-1".equals(channelId)){
            dataMap.put("programTypeId", channelId);
        }
        List<String> keyList = new ArrayList<>();
        keyList.add("firstName_newsTitle");
        keyList.add("thirdName_createTime");
        keyList.add("img_icon");
        Type mType = new NewsBlogListToken(this).getType();
        paramsBean = new ListParamsBean();
        paramsBean.setmType(mType);
        paramsBean.setModeType(modeType);
        paramsBean.setPageType("newsList");
        paramsBean.setKeyList(keyList);
        paramsBean.setDataMap(dataMap);
        paramsBean.setChannelId(channelId);
        paramsBean.setClazz(NewsBlogBean.class);
        // The channel request is made only after paramsBean is complete, because it is passed
        // along with the request.
        getChannelList();
        toolbar.setNavigationOnClickListener(new ChannelBackClickListener(this));
    }

    @Override
    public void setProgramData(CompenInfo compenInfo) {
        this.compenInfo = compenInfo;
        // Opened for one topic (from the topic screen): its news is shown instead of the grid.
        if(!"-1".equals(channelId)){
            viewPager.setVisibility(View.VISIBLE);
            setPageList(new ArrayList<ProgramTypeBean>(), paramsBean);
            return;
        }
        // Any style other than "Double", including null, gives three columns.
        if("Double".equals(compenInfo.getChannelStyle())){
            programGridView.setNumColumns(2);
            adapter.setNumClomns(2);
        }else{
            programGridView.setNumColumns(3);
            adapter.setNumClomns(3);
        }

        // The cache key joins model, method, "newsProgramList", items type and componentId, e.g.
        // "programTypelistnewsProgramList4" followed by the id, or by "null" when componentId is
        // null.
        HashMap<String, String> dataMap = new HashMap<>();
        dataMap.put("model", "programType");
        dataMap.put("method", "list");
        dataMap.put("itemsType", "4");
        dataMap.put("componentId",componentId);
        Type mType = new NewsBlogChannelListToken(this).getType();
        mDataSource = new ApiRequest<>(
                dataMap.get("model") + dataMap.get("method")+"newsProgramList"+ dataMap.get("itemsType")+componentId, true, true, dataMap,this, ProgramTypeBean.class, mType);
        // A non-empty cache is shown at once and then refreshed; otherwise hasProgramCache is
        // false and a full load runs. Results of both go to loadCallBack.
        if(mDataSource.getDataList()!=null&&mDataSource.getDataList().size()!=0){
            hasProgramCache = true;
            dataList = mDataSource.getDataList();
            if (dataList.size() == 0) {

                programZanWuLayout.setVisibility(View.VISIBLE);
                programXRefreshView.setVisibility(View.GONE);
            } else {
                programZanWuLayout.setVisibility(View.GONE);
                programXRefreshView.setVisibility(View.VISIBLE);
                adapter.setResultList(dataList);
                adapter.notifyDataSetChanged();
                // Load-more stays enabled while fewer items are shown than the server total. For
                // example, 12 of 30 leaves it open, while 30 of 30 marks loading complete.
                if (dataList.size() < mDataSource.getTotalCount()) {
                    programXRefreshView.setLoadComplete(false);
                } else {
                    programXRefreshView.setLoadComplete(true);
                }
                // Hides the loading view as soon as cached data is on screen, without waiting for
                // the refresh.
                showLoadingView(false, baseListLayout);
            }
            mDataSource.refreshData(loadCallBack);
        }else{
            hasProgramCache = false;
            mDataSource.loadData(loadCallBack);
        }
    }

    ApiRequest<ProgramTypeBean> mDataSource;
    HashMap<String, String> dataMap = new HashMap<>();
    /**
     * Receives both load and refresh results for mDataSource.
     */
    DataLoadCallback loadCallBack = new NewsBlogListDataCallback(this);

    /**
     * True when setProgramData found cached channels to show.
     */
    boolean hasProgramCache = false;

    /**
     * Must run before setProgramData, which sets the column count on the adapter created here.
     */
    private void setXrefreshViewBasic(){
        programXRefreshView.setPullRefreshEnable(true);
        programXRefreshView.setPullLoadEnable(true);
        programXRefreshView.setAutoLoadMore(false);
        programXRefreshView.setAutoRefresh(false);
        programXRefreshView.setPinnedTime(500);
        programXRefreshView.setMoveForHorizontal(false);
        programXRefreshView.setXRefreshViewListener(new NewsBlogListRefreshListener(this));
        adapter = new ProgramAdapter(this);
        programGridView.setAdapter(adapter);
        // A ColorDrawable of color 0 is fully transparent, so the grid shows no press highlight.
        programGridView.setSelector(new ColorDrawable(0));
        programGridView.setOnItemClickListener(new ChannelItemClickListener(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Any key arriving as a fast repeat is reported as handled and otherwise ignored.
        if(!CommonUtils.isFastClick()) {
            // Back from a topic's news returns to the grid and restores the component title. This
            // relies on compenInfo having been set by setProgramData.
            if (keyCode == KeyEvent.KEYCODE_BACK && dataList.size() > 0 && !"-1".equals(channelId)) {
                programXRefreshView.setVisibility(View.VISIBLE);
                viewPager.setVisibility(View.GONE);
                channelId = "-1";
                mCenterTitleView.setText(compenInfo.getComponentName());
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
        return true;
    }

}
