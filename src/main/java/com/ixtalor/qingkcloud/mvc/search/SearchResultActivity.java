/*
 * Runs the search result screen. initData reads the keyword from the launching intent and requests
 * per-category result counts; getListData maps a category count id to tab_type, and getDataList
 * requests that category's list and shows it through a SinglePicAdapter. List rows come from
 * ApiRequest's cache when it is present and not expired, and otherwise from a refresh or fresh
 * load reported to the shared SearchListCallback. The result button either closes the screen or
 * moves the trimmed keyword to the front of the comma-separated qkSearchHistory preference and
 * reruns the count request.
 */
package com.ixtalor.qingkcloud.mvc.search;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.ProgramTypeBean;
import com.ixtalor.qingkcloud.bean.SearchBean;
import com.ixtalor.qingkcloud.general.baseactivity.BaseActivity;
import com.ixtalor.qingkcloud.general.baseadpater.ChannelRecylerAdapter;
import com.ixtalor.qingkcloud.general.baseadpater.SinglePicAdapter;
import com.ixtalor.qingkcloud.general.commonview.pullToRefreshView.PullToRefreshListView;
import com.ixtalor.qingkcloud.general.datasource.ApiRequest;
import com.ixtalor.qingkcloud.general.request.DataLoadCallback;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.ixtalor.qingkcloud.helper.SharedPreUtils;
import com.ixtalor.qingkcloud.helper.StatusBarCompat;
import com.ixtalor.qingkcloud.helper.ToaskShow;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索结果Activity
 */
public class SearchResultActivity extends BaseActivity implements TextWatcher {
    private static final String TAG = "SearchResultActivity";
    @Bind(R.id.result_button)
    RelativeLayout resultButton;
    @Bind(R.id.result_textView)
    TextView resultTextView;
    @Bind(R.id.result_delInputImg)
    ImageView delInputButton;
    @Bind(R.id.result_inputView)
    AutoCompleteTextView resultInputView;
    // 搜索结果
    @Bind(R.id.result_pullListView)
    PullToRefreshListView resultPullListView;
    @Bind(R.id.result_noContent)
    LinearLayout resultNoContent;
    @Bind(R.id.searchResult_contentPart)
    RelativeLayout searchResultContentPart;
    @Bind(R.id.result_inputPart)
    RelativeLayout resultInputPart;
    @Bind(R.id.result_tabs)
    RecyclerView resultTabs;
    @Bind(R.id.loadedtip)
    RelativeLayout loadedtip;
    @Bind(R.id.searchResult_layout)
    RelativeLayout searchResultLayout;
    /**
     * Replaced by a new adapter on every getDataList call.
     */
    SinglePicAdapter adapter;
    ChannelRecylerAdapter tabAdapter;
    /**
     * Values 0 to 6 choose the list method and adapter name in getDataList; the initial 0 selects
     * the live list.
     */
    int tab_type = 0;                   //记录点击的tab
    // 关键字
    private String search_words;
    /**
     * getDataList sets it true before refreshData on an expired cache and false before a fresh
     * loadData.
     */
    boolean isRefresh = false;              //记录下拉还是上拉
    /**
     * Holds the request of the latest getDataList call; getTabCount uses its own local request
     * instead.
     */
    ApiRequest<SearchBean> mDataSource;// 网络请求
    /**
     * Replaced by an empty list at each getTabCount and filled through addTabs.
     */
    List<ProgramTypeBean> tabList = new ArrayList<>();
    /**
     * A single callback instance serves every list request of this activity.
     */
    DataLoadCallback callBack = new SearchListCallback(this);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_result;
    }

    @Override
    protected boolean hasToolBar() {
        return false;
    }

    @Override
    public void initView() {
        showLoadingView(true, searchResultContentPart);
        // 设置状态栏，沉浸模式；
        if (Build.VERSION.SDK_INT >= 19 && Build.VERSION.SDK_INT < 20) {
            // The range check selects API level 19 only, where this bar view is shown and sized to
            // the status bar height.
            View searchBarView = findViewById(R.id.searchResultLine_bar);

            searchBarView.setVisibility(View.VISIBLE);
            int statusBarHeight = CommonUtils.getStatusBarHeight(this);
            ViewGroup.LayoutParams layoutParams = searchBarView.getLayoutParams();
            layoutParams.height = statusBarHeight;
            searchBarView.setLayoutParams(layoutParams);
            CommonUtils.setThemeBackground(this, searchBarView);
        }
        // A stored value of 0 counts as no saved color and falls back to the default status bar
        // setup.
        int color = SharedPreUtils.getPreIntInfo(this, "statusColor");
        if (color != 0) {
            StatusBarCompat.compat(this, color);
            resultInputPart.setBackgroundColor(color);
        } else {
            StatusBarCompat.compat(this);
        }
        //绑定按钮事件
        PrintLog.printError(TAG, "初始化页面，给按钮绑定事件");
        // Both buttons are handled by this activity's onClick, switched on the view id.
        resultButton.setOnClickListener(this);
        delInputButton.setOnClickListener(this);
        //recyclerview 设置
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        resultTabs.setLayoutManager(layoutManager);
        tabAdapter = new ChannelRecylerAdapter(this, "searchList");
        resultTabs.setAdapter(tabAdapter);
        //搜索框设置
        resultInputView.addTextChangedListener(this);
        resultInputView.setOnEditorActionListener(new ResultEditorActionListener(this));
        //pulllist
        resultPullListView.getListView().setDivider(null);
        // Must come after tabAdapter is created above, since addListener registers a click
        // listener on it.
        addListener();
    }

    @Override
    public void initData() {
        PrintLog.printError(TAG, "加载数据开始。。。。。");
        // Null when the intent has no keyword extra; getTabCount then leaves the input unchanged
        // but still puts null into the request parameters.
        search_words = this.getIntent().getStringExtra("keyword");
        showLoadingView(true, searchResultContentPart);
        getTabCount();
    }

    /**
     * 获取各标签下内容的个数
     */
    private void getTabCount() {
        PrintLog.printError(TAG, "获取标签 以及该标签下内容个数");
        // A fresh list so tabs from a previous search are not kept.
        tabList = new ArrayList<>();

        // Resets the list and empty-view visibility left by a previous search before the counts
        // arrive.
        resultPullListView.setVisibility(View.VISIBLE);
        resultNoContent.setVisibility(View.GONE);

        if (search_words != null) {
            resultInputView.setText(search_words);
            Editable etext = resultInputView.getText();
            // Moves the caret to the end of the restored keyword.
            resultInputView.setSelection(etext.length());
        }
        Map<String, String> parms = new HashMap<>();
        parms.put("model", "search");
        parms.put("method", "resultCount");
        parms.put("content", search_words);
        // This local request shadows the mDataSource field, so the count request never replaces
        // the list request.
        ApiRequest<ProgramTypeBean> mDataSource = new ApiRequest<>(parms, this);
        mDataSource.loadData(new SearchTabsCallback(this));
    }

    private void addListener() {
        PrintLog.printDebug(TAG, "添加跳转  和 点击事件");
        // 添加跳转事件
        tabAdapter.setMyItemClickListener(new SearchTabClickListener(this));
        resultPullListView.getListView().setOnItemClickListener(new SearchItemClickListener(this));
        resultPullListView.setOnPullDownListener(new SearchPullDownListener(this));

    }

    /**
     * Builds a tab label with the count in full-width parentheses, e.g. itemName 新闻 and Count 12
     * give 新闻（12）; the tab adapter is not notified here.
     */
    final void addTabs(String itemName, String id, int Count) {
        ProgramTypeBean newBean = new ProgramTypeBean();
        newBean.setItemsName(itemName + "（" + Count + "）");
        newBean.setProgramTypeId(id);
        tabList.add(newBean);
    }

    /**
     * Maps a count id to tab_type, e.g. snapCount gives 4 and so snapResultList; an unknown id
     * leaves tab_type unchanged, so the previous tab's list is requested again.
     */
    final void getListData(String typeId) {
        switch (typeId) {
            case "newsCount":
                tab_type = 2;
                break;
            case "videoAudioCount":
                tab_type = 1;
                break;
            case "liveCount":
                tab_type = 0;
                break;
            case "activeCount":
                tab_type = 3;
                break;
            case "snapCount":
                tab_type = 4;
                break;
            case "modernCount":
                tab_type = 5;
                break;
            case "categoryVideoCount":
                tab_type = 6;
                break;
        }
        getDataList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.result_button:
                // afterTextChanged sets this label to 取消 while the input is empty, so an empty box
                // closes the screen.
                if ("取消".equals(resultTextView.getText().toString())) {
                    finish();
                } else {
                    Editable editable = resultInputView.getText();
                    // Input of only spaces counts as empty and leads to the toast below.
                    if (editable != null && editable.toString().trim().length() > 0) {
                        search_words = editable.toString().trim();
                        resultInputView.setSelection(search_words.length());
                        //记录浏览历史
                        String history = SharedPreUtils.getPreStringInfo(this, "qkSearchHistory");
                        String newHistory = "";
                        //如果已存在Preserve中 ，则前置,否则添加
                        if (history != null && ("," + history + ",").contains("," + search_words + ",")) {

                            // The loop puts each entry equal to the keyword at the front and
                            // appends the others in their old order.
                            String hisArray[] = history.split(",");
                            for (String aHisArray : hisArray) {
                                if (aHisArray.equals(search_words)) {
                                    newHistory = aHisArray + "," + newHistory;
                                } else {
                                    newHistory += "," + aHisArray;
                                }
                            }
                        } else {
                            // Prepends the keyword; on first use history is empty.
                            newHistory = search_words + "," + history;
                        }
                        // The history is saved before the count request, so it is kept even if the
                        // request fails.
                        SharedPreUtils.setStringToPre(this, "qkSearchHistory", newHistory);

                        // Reruns the counts for the new keyword, which also resets tabs and list
                        // visibility.
                        getTabCount();
                    } else {
                        //无搜索内容
                        ToaskShow.showToast(this, "请输入搜索关键词", 0);
                    }
                }
                break;
            case R.id.result_delInputImg://消除当前输入框的内容
                PrintLog.printError(TAG, "清除输入框中的内容");
                // Clearing fires afterTextChanged, which hides this clear icon and switches the
                // label to 取消.
                resultInputView.getEditableText().clear();
                break;
        }
    }

    /**
     * 获取 搜索结果列表
     */
    final void getDataList() {
        // For a tab_type outside 0 to 6 no method is set and the adapter name stays empty.
        String adapterName = "";
        Map<String, String> params = new HashMap<>();
        params.put("model", "search");
        switch (tab_type) {
            case 0:
                params.put("method", "liveResultList");
                adapterName = "searchResultLive";
                break;
            case 1:
                params.put("method", "videoAudioResultList");
                adapterName = "searchResultDemand";
                break;
            case 2:
                params.put("method", "newsResultList");
                adapterName = "searchResultNews";
                break;
            case 3:
                params.put("method", "activeResultList");
                adapterName = "searchResultCampaign";
                break;
            case 4:
                params.put("method", "snapResultList");
                adapterName = "searchResultSnap";
                break;
            case 5:
                params.put("method", "modernResultList");
                adapterName = "searchResultModern";
                break;
            case 6:
                params.put("method", "categoryVideoResultList");
                adapterName = "searchResultCategoryVideo";
                break;
            default:
                break;
        }
        params.put("content", search_words);
        Type type = new SearchBeanListType(this).getType();
        // A new adapter per call drops the rows of the previous tab or keyword.
        adapter = new SinglePicAdapter<>(this, adapterName);
        resultPullListView.getListView().setAdapter(adapter);
        adapter.setListPage(true);
        List<String> KeyList = new ArrayList<>();
        KeyList.add("firstName_programName");
        KeyList.add("secondName_programType");
        KeyList.add("img_programImg");
        KeyList.add("thirdName_createTime");
        KeyList.add("activeType_activeType");
        KeyList.add("fourName_status");
        KeyList.add("beginTime_beginTime");
        KeyList.add("endTime_endTime");
        adapter.setKeyList(KeyList);
        // The cache key joins model, method, adapter name, keyword and tab type, e.g. search,
        // newsResultList, searchResultNews, 天气 and 2 give searchnewsResultListsearchResultNews天气2,
        // so each keyword and tab pair keeps its own cache.
        mDataSource = new ApiRequest<>(params.get("model") + params.get("method") + adapterName
                + search_words + tab_type, true, true, params, this, SearchBean.class, type);
        // Three cases: cached and expired refreshes, cached and fresh is shown directly, and no
        // cache loads from the network.
        if (mDataSource.getDataList() != null && mDataSource.getDataList().size() > 0) {
            if (mDataSource.isCacheExpired()) {
                isRefresh = true;
                mDataSource.refreshData(callBack);
            } else {
                adapter.setResultList(mDataSource.getDataList());
                adapter.notifyDataSetChanged();
                // More pages exist while the cached rows are fewer than the total, e.g. 20 of 45
                // shows the footer and 45 of 45 hides it.
                if (mDataSource.getDataList().size() < mDataSource.getTotalCount()) {
                    adapter.setIsHaveMore(true);
                    adapter.notifyDataSetChanged();
                    resultPullListView.setShowFooter();
                } else {
                    adapter.setIsHaveMore(false);
                    adapter.notifyDataSetChanged();
                    resultPullListView.setHideFooter();
                }
                // No callback runs on this cached path, so the tip and loading view are hidden
                // here.
                loadedtip.setVisibility(View.GONE);
                showLoadingView(false);
            }
        } else {
            isRefresh = false;
            mDataSource.loadData(callBack);
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * 输入框输入查询内容时，显示搜索按钮 当输入内容为空时，显示取消按钮
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (CommonUtils.checkIsNull(this, resultInputView, null)) {
            delInputButton.setVisibility(View.GONE);
            resultTextView.setText("取消");
        } else {
            delInputButton.setVisibility(View.VISIBLE);
            resultTextView.setText("搜索");
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fills the @Bind fields through SearchResultActivity$$ViewBinder after super.onCreate has
        // run.
        ButterKnife.bind(this);

    }
}
