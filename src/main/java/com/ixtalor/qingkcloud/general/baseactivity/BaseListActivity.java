/*
 * A paged list screen with channel tabs: one ViewPager page per channel, each page holding a
 * header grid inside a pull-to-refresh layout. setChannelList fetches component info through
 * getCompenInfo, or goes straight to requestChannelData for "convergeGroup". Either path can reach
 * requestChannelData, which loads the channel list from cache and then from the server.
 * setPageList builds the pages and binds gridView and xRefreshView to the current page, and
 * addAdLayout may add an ad header before loadListDatas calls setListData. setListData picks the
 * adapter, builds an ApiRequest keyed per channel and user, and wires pull refresh and load more
 * to callBackListener, whose work depends on the flags refreshOrMore, isHaveCache, allowLoad and
 * isNoContent. paramsBean must be set before setPageList runs.
 */
package com.ixtalor.qingkcloud.general.baseactivity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;
import com.google.gson.Gson;
import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.ADBar;
import com.ixtalor.qingkcloud.bean.CompenInfo;
import com.ixtalor.qingkcloud.bean.ListParamsBean;
import com.ixtalor.qingkcloud.bean.ProgramTypeBean;
import com.ixtalor.qingkcloud.general.baseadpater.ChannelRecylerAdapter;
import com.ixtalor.qingkcloud.general.baseadpater.IPullToRefreshListAdapter;
import com.ixtalor.qingkcloud.general.baseadpater.PureTextAdapter;
import com.ixtalor.qingkcloud.general.baseadpater.SinglePicAdapter;
import com.ixtalor.qingkcloud.general.baseadpater.ThirdPicAdapter;
import com.ixtalor.qingkcloud.general.baseadpater.TwoPicAdapter;
import com.ixtalor.qingkcloud.general.commonview.HeaderGridView;
import com.ixtalor.qingkcloud.general.commonview.NetErrorLayout;
import com.ixtalor.qingkcloud.general.commonview.RefreshListener;
import com.ixtalor.qingkcloud.general.datasource.ApiRequest;
import com.ixtalor.qingkcloud.general.listener.ItemClickListener;
import com.ixtalor.qingkcloud.general.listener.ListReloadListener;
import com.ixtalor.qingkcloud.general.listener.RefreshListener2;
import com.ixtalor.qingkcloud.general.request.DataLoadCallback;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.GsonUtils;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.ixtalor.qingkcloud.helper.SharedPreUtils;
import com.ixtalor.qingkcloud.mvc.homepage.view.IndexAdsBar;
import com.ixtalor.qingkcloud.mvc.paike.adapter.SnapAdapter;
import com.ixtalor.qingkcloud.mvc.website.adapter.WebsiteAdapter;
import com.zhy.autolayout.utils.AutoUtils;

import okhttp3.Request;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;


/**
 * T is the item type that the list adapter, the data source and callBackListener carry.
 */
public abstract class BaseListActivity<T> extends BaseActivity {
    private static final String TAG = "BaseListActivity";

    @Bind(R.id.baseListLayout)
    public RelativeLayout baseListLayout;

    @Bind(R.id.fengexian)
    View lineView;     //分割线
    /**
     * While true, callBackListener.loadList returns before touching the list, so a server result
     * cannot overwrite rows already shown from cache; every path that should update the list sets
     * it to false first.
     */
    Boolean isHaveCache = true;        //是否本地缓存数据    没有的话就显示全屏的loadingView
    /**
     * False when the channel list had to come from the server. It then decides whether channel
     * errors show the full-screen error layout, and whether a list retry also reruns addAdLayout.
     */
    Boolean isChannelCache = true;        //是否本地缓存频道数据    没有的话就显示全屏的loadingView
    /**
     * When true, setListData skips the cache check and always refreshes from the server 200 ms
     * after setup.
     */
    public boolean isNeedRefresh =false;
    ApiRequest<T> dataSource;
    /**
     * False while a load-more request is running; each result sets it back to true.
     */
    boolean allowLoad = true;
    private ListReloadListener changeChannelListener;
    /**
     * Replaced in initView by the intent extra, which may be null; getAdsList uses "1" whenever
     * the value is empty.
     */
    private String ad_style = "1";
    /**
     * Set in setListData from whether the grid already has an ad header. It is passed to
     * ThirdPicAdapter and keeps the divider line hidden in requestChannelData.
     */
    private boolean isShowAd = false;

    /**
     * Passed to each new IndexAdsBar. It becomes false once an ad header has been added and on
     * every page change.
     */
    boolean loadAdData = true;

    /**
     * Only the value "1" lets addAdLayout load an ad header. It starts from the intent extra and
     * is overwritten by the component info from getCompenInfo.
     */
    public String adView;

    public void setChangeChannelListener(ListReloadListener changeChannelListener) {
        this.changeChannelListener = changeChannelListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_baselayout;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected String setTitle() {
        return "BaseDetailActivity";
    }

    /**************
     * UI 控件声明
     **************/
    public HeaderGridView gridView;
    /**
     * Replaced on every setListData call. callBackListener, showNoContent and showListContent all
     * act on whichever adapter was created last.
     */
    IPullToRefreshListAdapter<T> adapter;


    @Bind(R.id.program_gridView)
    public GridView programGridView;

    @Bind(R.id.program_xRefreshView)
    public XRefreshView programXRefreshView;  //节目列表

    @Bind(R.id.program_zanWuLayout)
    public LinearLayout programZanWuLayout; //暂无节目的提示

    @Bind(R.id.channel_listView)
    public RecyclerView channleView;   //频道分类列表

    /**
     * The pull layout of the current ViewPager page, re-pointed in setPageList and onPageSelected;
     * it is separate from programXRefreshView.
     */
    public XRefreshView xRefreshView;


    /*******************
     * 业务变量声明
     **************/

    ListParamsBean paramsBean;

    /**
     * Set by setChannelList and then overwritten in setPageList with paramsBean.getPageType().
     * callBackListener uses it to pick how empty results are handled.
     */
    String pageType;
    /**
     * The Gson element type passed to the channel ApiRequest, kept so an error retry can rerun
     * setChannelList.
     */
    Type type;

    private ViewPagerAdapter viewPageAdapter;
    @Bind(R.id.baseList_viewPager)
    public ViewPager viewPager;
    /**
     * Its data list is kept index-aligned with viewList: position n in the tab strip is page n in
     * the ViewPager.
     */
    ChannelRecylerAdapter channelAdapter;

    /**************
     * 基本属性设置
     **************/
    int columnCount = 1;  //表格并排显示的列数


    /**
     * One inflated page per channel, rebuilt by setPageList. Each page root is cast to
     * RelativeLayout elsewhere, so the list_ad_layout root has to stay a RelativeLayout.
     */
    List<View> viewList = new ArrayList<>();

    /**
     * "-1" marks the added "all" entry and drops the channel filter keys from the request map.
     */
    public String channel_TypeId;  //频道分类的ID 刷新或者加载的时候要带上的

    /**
     * It also decides whether the error retry in callBackListener calls refreshData or loadData.
     */
    int refreshOrMore;   //0 刷新 1 Loadmore

    /**
     * Set by showNoContent and getNoContentViewHeight, and cleared by showListContent and by each
     * page change.
     */
    boolean isNoContent = false;    //无内容是否正在显示


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This fills the @Bind fields through BaseListActivity$$ViewBinder; until it runs, those
        // fields are null.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        // The loading view covers the whole layout until a list result or an error layout replaces
        // it.
        showLoadingView(true, baseListLayout);
        AutoUtils.autoSize(baseListLayout);
        PrintLog.printError("BaseListActivity", "实例化控件, 设置组件的基本属性 ");
        //设置标题
        String targetName = getIntent().getStringExtra("targetName");
        // It is added to every list and channel request that sees it and becomes part of both
        // cache keys, so different components never share cached data.
        componentId = getIntent().getStringExtra("componentId");
        if (mCenterTitleView != null && targetName != null) {
            mCenterTitleView.setText(targetName);
        }

        ad_style = getIntent().getStringExtra("ad_style");
        adView = getIntent().getStringExtra("adView");
        PrintLog.printDebug("BaseListActivity", "是否显示广告位：--adView :==" + adView);


        serachButton.setVisibility(View.VISIBLE);
        userInfoButton.setVisibility(View.GONE);
        shareButton.setVisibility(View.GONE);
        moreButton.setVisibility(View.GONE);
        closeButton.setVisibility(View.GONE);
        feedBackButton.setVisibility(View.GONE);
        lineView.setVisibility(View.GONE);

        // The channel tabs scroll horizontally in a single row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        channleView.setLayoutManager(linearLayoutManager);
        AutoUtils.autoSize(viewPager);


        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(final int position) {
                // The guard skips page indexes that exist in only one of the two lists. For
                // example, setPageList builds one page even when there are no channels, and that
                // page has no channel entry.
                if (position < viewList.size() && position < channelAdapter.getDataList().size()) {
                    //设置当前的页面item
                    viewPagerPosition = position;
                    RelativeLayout currentView = (RelativeLayout) viewList.get(position);
                    // Every later step (setListData, the callbacks, showNoContent) works through
                    // these two fields, so they must point at the selected page before the reload.
                    gridView = (HeaderGridView) currentView.findViewById(R.id.baseListView);
                    xRefreshView = (XRefreshView) currentView.findViewById(R.id.basepullLayout);
                    setXrefreshView();
                    // A Handler created here posts to the UI thread's looper, so the reload runs
                    // after the page-change callback has returned.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {

                            // Ad bars created for later pages then get false as their load flag.
                            loadAdData = false;

                            //设置频道分类的标签样式
                            ProgramTypeBean programTypeBean = channelAdapter.getDataList().get(position);
                            channleView.smoothScrollToPosition(position);//设置点击项目居中
                            channel_TypeId = programTypeBean.getProgramTypeId();
                            PrintLog.printDebug("BaseListActivity", "当前标签分类 ：" + channel_TypeId + " 标签名称：" + programTypeBean.getItemsName());
                            //设置频道id 更新列表数据
                            paramsBean.setChannelId(channel_TypeId);

                            channelAdapter.setForcused(position);

                            channelAdapter.notifyDataSetChanged();


                            isNoContent = false;
                            HashMap<String, String> hashMap = paramsBean.getDataMap();
                            // Example: selecting a channel with id "12" puts "12" under channelId,
                            // programType and programTypeId, while selecting the "all" entry
                            // ("-1") removes all three keys so the request is not filtered.
                            if (!"-1".equals(channel_TypeId)) {
                                hashMap.put("channelId", channel_TypeId);
                                hashMap.put("programType", channel_TypeId);
                                hashMap.put("programTypeId", channel_TypeId);
                            } else {
                                hashMap.remove("channelId");
                                hashMap.remove("programType");
                                hashMap.remove("programTypeId");

                            }
                            paramsBean.setDataMap(hashMap);
                            paramsBean.setChannelId(channel_TypeId);

                            // This leads to setListData, which builds a new data source whose
                            // cache key includes the channel id, so each channel keeps its own
                            // cache.
                            addAdLayout();

                        }
                    });

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * setListData uses it to choose the page that shows the loading view on a first load.
     */
    int viewPagerPosition;  //当前ViewPager 的页码


    /**
     * Builds the ad bar configuration: the position is the component id and the style falls back
     * to "1". The IndexAdsBar callback attaches the bar as a grid header and then starts the list
     * load.
     */
    public void getAdsList() {
        ADBar bar = new ADBar();
        bar.setPosition(componentId);
        bar.setSingleAd(false);
        if (CommonUtils.isEmpty(ad_style)) {
            bar.setStyle("1");
        } else {
            bar.setStyle(ad_style);
        }
        bar.setWidthheight("2.13");
        indexAdsBar = new IndexAdsBar(this, bar, null, loadAdData, new IndexAdsBar.ListCallBack() {
            @Override
            public void callBack(IndexAdsBar indexAdsBar) {
                // A header is added only when the grid has none and the bar has ads, so repeated
                // callbacks never stack two ad headers.
                if (gridView.getHeaderViewCount() <= 0) {
                    WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                    //按屏幕宽度和比例2.16 得到相应的广告位高度
                    if (indexAdsBar.adsList != null && indexAdsBar.adsList.size() > 0) {
                        // Example: on a screen 1080 px wide the ad height is (int)(1080 / 2.16) =
                        // 500 px.
                        int adHeight = (int) (wm.getDefaultDisplay().getWidth() / 2.16);
                        indexAdsBar.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, adHeight));
                        gridView.addHeaderView(indexAdsBar);
                        loadAdData = false;
                    }
                }

                // The list loads whether or not an ad was attached, so an empty ad response still
                // shows the list.
                loadListDatas();

            }
        });


    }


    /**
     * @param mode       显示的方式 有 一图 多图 纯文本显示 合成器显示等
     * @param pageType   当前模块的类型
     * @param keyList    需要从javabean取出来的字段集合 如果为空的话默认全部显示
     * @param request_params    传入的请求参数
     * @param _interface 响应的返回类名
     */
    public void setListData(String mode, final String pageType, List<String> keyList, Map<String, String> request_params, Class _interface, Type t, String prefix_key) {  //key不能为null


        // This writes componentId into the caller's map in place, so it is also sent on later
        // requests that reuse this map.
        if(!CommonUtils.isEmpty(componentId))request_params.put("componentId",componentId);  //如果组件ID不为空，则都带上

        //设置不允许Listview 的item有点击特效
        gridView.setSelector(new ColorDrawable(0));
        // The header check has to come before the adapter is chosen, because ThirdPicAdapter takes
        // isShowAd in its constructor.
        if (gridView.getHeaderViewCount() > 0) {
            //设置不允许显示分割线
            isShowAd = true;
            lineView.setVisibility(View.GONE);

        }else{
            isShowAd = false;
            lineView.setVisibility(View.VISIBLE);
        }
        // If the mode matches none of these values, the single-column layout of "Default" is used,
        // unless the pageType checks below assign another adapter.
        if ("Default".equals(mode)) {
            //单独显示
            columnCount = 1;

            gridView.setNumColumns(columnCount);
            adapter = new SinglePicAdapter<>(this, pageType);
            adapter.setListPage(true);
        } else if ("Double".equals(mode)) {
            //两列显示
            columnCount = 2;
            gridView.setNumColumns(2);
            gridView.setHorizontalSpacing(CommonUtils.dip2px(this, 7));
            adapter = new TwoPicAdapter<>(this, pageType, gridView);
            adapter.setListPage(true);
        } else if ("Three".equals(mode)) {
            //三列显示
            columnCount = 3;
            gridView.setNumColumns(columnCount);
            gridView.setHorizontalSpacing(CommonUtils.dip2px(this, 7));
            adapter = new ThirdPicAdapter<>(this, pageType, gridView,isShowAd);
            adapter.setListPage(true);
        } else if ("PureText".equals(mode)) {
            //纯文本显示
            columnCount = 1;
            gridView.setNumColumns(columnCount);
            adapter = new PureTextAdapter<>(this, pageType);

            adapter.setListPage(true);
        } else {
            columnCount = 1;
            gridView.setNumColumns(columnCount);
            adapter = new SinglePicAdapter<>(this, pageType);
            adapter.setListPage(true);
        }
        //重新设置XrefreshView 背景色特殊的页面需要重新设置列表背景
        if (pageType.equals("webSite")||pageType.equals("convergeGroup")) {
            //门户页面的时候
            if(pageType.equals("webSite")) {
                xRefreshView.setBackgroundColor(this.getResources().getColor(R.color.order_page_bg));
            }
            // These page types override the mode: "webSite" and "convergeGroup" always get a
            // WebsiteAdapter with three padded columns. For example, mode "Default" with pageType
            // "webSite" still ends up with three columns.
            columnCount = 3;
            gridView.setNumColumns(columnCount);
            int horPadding = CommonUtils.dip2px(this, 7);
            gridView.setHorizontalSpacing(horPadding);
            gridView.setPadding(horPadding, 0, horPadding, 0);
            adapter = new WebsiteAdapter<>(this, pageType);
        }
        if ("snapListPage".equals(pageType)) {   //抓拍列表只能单排显示
            // Only the grid's column count becomes 1; columnCount keeps the value set by the mode.
            gridView.setNumColumns(1);
            // This replaces the pull layout's parameters so it sits directly below the divider
            // line with no margins.
            setMargins();
            adapter = new SnapAdapter(this);
        }
        // The key list is applied after all overrides, so it reaches whichever adapter was finally
        // chosen.
        adapter.setKeyList(keyList);
        gridView.setAdapter(adapter);  //设置Adapter 和 单项点击事件
        /**
         * 点击跳转
         */
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {  //跳转详情页面
                // The clicked item and the page type go to CommonUtils.changeToPage to open the
                // detail page; an encoding error is only printed.
                Object item = parent.getItemAtPosition(position);
                PrintLog.printDebug("BaseListActivity", "----tiaozhuan ---");
                try {
                    CommonUtils.changeToPage(BaseListActivity.this, item, pageType);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        });

        /**
         *设置长按删除按钮 只有我的活动 ,我的奖品等页面才需要
         */
        if ("myCampaignListPage".equals(pageType) || "myGiftPage".equals(pageType)||"myCollectPage".equals(pageType)) {
            // Only these three personal pages get long press. The chosen item is stored in pojo
            // for the delete handler, and returning true consumes the event so no normal click
            // follows.
            gridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                    pojo = (T) parent.getItemAtPosition(position);
                    showDeleteDialog(pageType, position);
                    return true;
                }
            });
        }


        // The cache key is model + method + pageType + prefix_key + componentId + customer id.
        // Example: "news", "list", "newsList", "12", "c1", "u9" gives "newslistnewsList12c1u9".
        // Any null part appears in the key as the text "null" through string concatenation.
        dataSource = new ApiRequest<>(request_params.get("model") + request_params.get("method") + pageType + prefix_key + componentId + SharedPreUtils.getPreStringInfo(this,"user_customerId"), true, true, request_params, this, _interface, t);
        //下拉刷新
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh() {
                super.onRefresh();

                PrintLog.printDebug("BaseListActivity", "触发下拉刷新事件  下拉刷新开始");

                // When offline, no request is sent: after 100 ms the pull animation stops in its
                // network-error state.
                if (!CommonUtils.isNetOk(BaseListActivity.this)) {

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            xRefreshView.netErrorStopRefresh();
                        }
                    }, 100);
                } else {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // showNoContent switches the grid to one column, so the mode's column
                            // count is restored before new rows arrive. Clearing isHaveCache lets
                            // loadList apply the result.
                            gridView.setNumColumns(columnCount);
                            refreshOrMore = 0;
                            isHaveCache = false;
                            if (indexAdsBar != null) {
                                indexAdsBar.refreshData();
                            }
                            dataSource.refreshData(callBackListener);
                        }
                    }, 200);
                }
            }

            @Override
            public void onLoadMore(boolean isSilence) {   //上拉加载更多
                super.onLoadMore(isSilence);
                PrintLog.printDebug("BaseListActivity", "加载更多事件开始");
                if (!CommonUtils.isNetOk(BaseListActivity.this)) {
                    xRefreshView.netErrorStopLoad();
                } else {
                    // allowLoad drops further load-more events while a load is running; every
                    // callBackListener result sets it back to true.
                    if (allowLoad) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                allowLoad = false;
                                refreshOrMore = 1;
                                dataSource.loadData(callBackListener);
                            }
                        }, 200);
                    }
                }
            }
        });

        //判断是否需要显示界面的时候直接刷新
        if(isNeedRefresh){
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    gridView.setNumColumns(columnCount);
                    refreshOrMore = 0;
                    isHaveCache = false;
                    dataSource.refreshData(callBackListener);
                }
            },200);
        }else{
            //判断缓存是否有数据
            if (dataSource.getDataList().size() == 0) {
                //没有缓存数据  首次调用必会调用接口
                //有网络时才显示loadingView
                refreshOrMore = 1;
                // With nothing cached, the first page is requested as a load-more (refreshOrMore =
                // 1). loadList then applies its "fewer than 10 items means no more" rule to it.
                isHaveCache = false;
                if (CommonUtils.isNetOk(this)) {
                    // The loading view covers only the current page, and only when a request can
                    // actually be sent.
                    showLoadingView(true, (RelativeLayout) viewList.get(this.viewPagerPosition));
                }
                dataSource.loadData(callBackListener);

            } else {
                //有缓存数据
                isHaveCache = true;
                // Cached rows are shown at once, without waiting for the network.
                showLoadingView(false);  //隐藏loadingView

                //缓存数据已达到总数则不让加载更多
                PrintLog.printError("BaselIstActivity", "当前长度 ：" + dataSource.getDataList().size() + "\n 总长度：" + dataSource.getTotalCount());
                // Example: 20 cached rows with a total count of 20 turn load-more off; 10 rows out
                // of 35 leave it on.
                if (dataSource.getDataList().size() >= dataSource.getTotalCount()) {
                    //显示已经全部加载完    然后 不可以加载更多
                    adapter.setIsHaveMore(false);
                    xRefreshView.setPullLoadEnable(false);
                    xRefreshView.setPullLoadEnable(false);
                    xRefreshView.setAutoLoadMore(false);
                    xRefreshView.setLoadComplete(true);

                } else {
                    adapter.setIsHaveMore(true);
                    xRefreshView.setLoadComplete(false);
                    xRefreshView.setPullLoadEnable(true);
                    xRefreshView.setAutoLoadMore(true);
                }

                adapter.setResultList(dataSource.getDataList());
                adapter.notifyDataSetChanged();

                refreshOrMore = 0;
                // The flag is cleared again right after the cached rows are shown, so any later
                // refresh result replaces them.
                isHaveCache = false;
                // An expired cache stays on screen while a refresh runs 200 ms later. When
                // offline, only the pull animation is stopped in its error state.
                if(dataSource.isCacheExpired()){
                    PrintLog.printDebug("BaseListActivity","--数据已过去。。");
                    if(!CommonUtils.isNetOk(this)){
                        xRefreshView.netErrorStopRefresh();
                    }else{
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                gridView.setNumColumns(columnCount);
                                refreshOrMore = 0;
                                isHaveCache = false;
                                dataSource.refreshData(callBackListener);
                            }
                        }, 200);
                    }
                }
            }
        }

    }


    /**
     * One callback is shared by all list requests of the screen. What it does with a result
     * depends on refreshOrMore, isHaveCache and pageType at the moment the result arrives.
     */
    DataLoadCallback<T> callBackListener = new DataLoadCallback<T>() {
        @Override
        public void loadList(List<T> list) {  //数据加载完毕 然后绑定数据
            // This is reset before the cache check, so even an ignored result re-enables
            // load-more.
            allowLoad = true;
            PrintLog.printDebug("BaseListActivity", "刷新完毕，数据长度为：" + list.size());
            // Returning here also skips hiding the loading view and dialog at the end of the
            // method.
            if (isHaveCache) { //如果有缓存数据则不会更新
                return;
            } else {
                // After a refresh the animation stops and the footer is reopened for further
                // loads.
                if (refreshOrMore == 0) {  //刷新完毕
                    xRefreshView.stopRefresh();
                    xRefreshView.setLoadComplete(false);
                } else {
                    // A load-more page with fewer than 10 items counts as the last one. Example: 7
                    // items turn load-more off; 10 items call stopLoadMore(true) and keep it on.
                    if (list.size() < 10) {
                        //显示已经全部加载完    然后 不可以加载更多
                        xRefreshView.setPullLoadEnable(false);
                        xRefreshView.setAutoLoadMore(false);
                        xRefreshView.setLoadComplete(true);

                        adapter.setIsHaveMore(false);
                    } else {
                        xRefreshView.stopLoadMore(true);

                        adapter.setIsHaveMore(true);
                    }
                }


                // These five types use the empty-state view for empty results and the 10-item rule
                // for load-more. All other types compare against the server's total count.
                if ("liveList".equals(pageType) || "liveAudio".equals(pageType) || "videoColumnList".equals(pageType) || "audioColumnList".equals(pageType) || "newsList".equals(pageType)) {  //直播直接显示无节目
                    if (0 == list.size()) {
                        // The empty state is shown when the server says there is nothing (first
                        // load or refresh). An empty load-more keeps the rows already shown.
                        if (dataSource.getNotingShowStatus()) {
                            showNoContent();  //显示无内容
                            adapter.setNoContentViewHeight(getNoContentViewHeight());
                        } else if (isNoContent) {
                            showListContent();
                        } else {
                            // When there are several channel pages, addAdLayout reissues the load
                            // for the current channel with a fresh data source.
                            if (viewList.size() > 1) {
                                //如果当前频道分类没有内容并且有多于一个频道分类
                                addAdLayout();
                            }
                        }
                    } else {
                        if (isNoContent) {
                            showListContent();
                        }

                        // The 10-item rule also applies after a refresh here, so a refresh that
                        // returns 6 items turns load-more off.
                        if (list.size() < 10){
                            adapter.setIsHaveMore(false);
                            xRefreshView.setPullLoadEnable(false);
                            xRefreshView.setPullLoadEnable(false);
                            xRefreshView.setAutoLoadMore(false);
                            xRefreshView.setLoadComplete(true);
                        }else{
                            adapter.setIsHaveMore(true);
                            xRefreshView.setLoadComplete(false);
                            xRefreshView.setPullLoadEnable(true);
                            xRefreshView.setAutoLoadMore(true);
                        }


                        adapter.setResultList(list);
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // Other page types leave the empty-state view and compare the returned size
                    // with the total count. Example: 30 of 45 keeps load-more on; 45 of 45 marks
                    // loading complete.
                    if (isNoContent) {
                        showListContent();
                    }

                    adapter.setResultList(list);


                    PrintLog.printError("BaseListActivity", "展示有多少条 课程" + list.size() + "总共多少 " + dataSource.getTotalCount());
                    if (list.size() >= dataSource.getTotalCount()) {
                        adapter.setIsHaveMore(false);
                        xRefreshView.setPullLoadEnable(false);
                        xRefreshView.setAutoLoadMore(false);
                        xRefreshView.setLoadComplete(true);

                    } else {
                        xRefreshView.stopLoadMore(true);
                        adapter.setIsHaveMore(true);
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            // Only results that were actually applied reach this point and hide both loading
            // indicators.
            showLoadingView(false);
            showLoadingDialog(false);
        }

        @Override
        public void systemError(Request request, String errorInfo, Exception e) {
            PrintLog.printDebug("BaseListActivity", "请求数据出错" + errorInfo + e.getMessage());
            allowLoad = true;
            showLoadingDialog(false);
            if (!isHaveCache) {
                NetErrorLayout netErrorLayout = new NetErrorLayout(BaseListActivity.this, new RefreshListener() {
                    @Override
                    public void refresh() {
                        showLoadingView(true, baseListLayout);
                        // When the channels did not come from cache, the retry reruns addAdLayout
                        // before repeating the list request.
                        if (!isChannelCache && request_params != null) {
                            addAdLayout();
                        }

                        if (refreshOrMore == 0) {
                            dataSource.refreshData(callBackListener);
                        } else {
                            dataSource.loadData(callBackListener);
                        }

                    }
                });
                if (baseListLayout != null) {
                    baseListLayout.addView(netErrorLayout);
                }
                showLoadingView(false);
            }
            // A text is picked only while the data source is still empty. For "newsList" a text is
            // set only when the list config hides the image, and a non-empty hint replaces the
            // default text.
            if ("liveList".equals(pageType) && 0 == dataSource.getDataList().size()) {   //直播列表
                setnNoContentText("直播维护中");
            } else if ("videoColumnList".equals(pageType) && 0 == dataSource.getDataList().size()) {     //视频栏目
                setnNoContentText("节目单更新中");
            } else if ("audioColumnList".equals(pageType) && 0 == dataSource.getDataList().size()) {     //音频栏目
                setnNoContentText("维护中");
            } else if ("newsList".equals(pageType) && 0 == dataSource.getDataList().size()) {     //新闻列表

                //新闻栏目为空的时候 判断是否需要显示默认提示

                if (dataSource.getListConfig().isHiddenImage()) {
                    setnNoContentText("等待中...");
                    if (!CommonUtils.isEmpty(dataSource.getListConfig().getHintInfo()))  //如果有提示信息，则显示提示信息
                        setnNoContentText(dataSource.getListConfig().getHintInfo());
                }
            }


            PrintLog.printError("BaseListActivity", "请求失败 errorInfo :" + errorInfo + e.getMessage());
        }

        @Override
        public void retLoad(String classType) {
            PrintLog.printDebug("BaseListActivity", "retLoad classType:" + classType);
        }

        @Override
        public void loadString(String string) {
            PrintLog.printError("BaseListActivity", "loadString string:" + string);
        }
    };


    /**
     * Filled by getCompenInfo from the component detail response.
     */
    CompenInfo compenInfo;
    private String componentId;
    IndexAdsBar indexAdsBar;

    /**
     * The item last long-pressed; it is public so the delete handler can read which row was
     * chosen.
     */
    public T pojo;

    /**
     * The channel request map, kept so error retries can rerun setChannelList with the same
     * parameters.
     */
    Map<String, String> request_params;

    /**
     * The loading dialog is shown only when online. A null paramsBean keeps the earlier one, but
     * some paramsBean must exist before the channel results reach setPageList.
     */
    public void setChannelList(Map<String, String> map, Type t, String pageType, ListParamsBean paramsBean) {
        if (CommonUtils.isNetOk(this)) {
            showLoadingDialog(true);
        }
        if (paramsBean != null)
            this.paramsBean = paramsBean;
        setChannelList(map, t, pageType);
    }

    public void setChannelList(Map<String, String> map, Type t, String pageType) {
        PrintLog.printDebug("BaseListActivity", "获取分类列表数据。。。");
        // This writes into the caller's map, so componentId is also part of the later channel
        // cache key and the retried requests.
        if(!CommonUtils.isEmpty(componentId))map.put("componentId",componentId);  //如果组件ID不为空，则都带上

        request_params = map;
        this.type = t;
        this.pageType = pageType;
        PrintLog.printError("BaseListActivity", "map:" + map.size());
        // Each call makes a new channel adapter with tab 0 focused. A tab click only moves the
        // ViewPager, and the page-change listener does the reload.
        channelAdapter = new ChannelRecylerAdapter(BaseListActivity.this);
        channleView.setAdapter(channelAdapter);
        channelAdapter.setForcused(0);
        channelAdapter.setMyItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                viewPager.setCurrentItem(position);
            }
        });

        //数据请求
        if ("convergeGroup".equals(pageType)) {    //如果是门户，则直接查询栏目列表
            // For "convergeGroup" the channels are requested directly. Other types first fetch the
            // component info, which decides whether channels are requested at all.
            requestChannelData();
        } else {
            //查询组件信息
            getCompenInfo();
        }
    }

    /**
     * Rebuilds all pages from the channel list. At least one page is made so page 0 always exists:
     * 0 channels give 1 page, and 4 channels give 4 pages.
     */
    public void setPageList(List<ProgramTypeBean> list) {
        viewList = new ArrayList<>();


        int size = list.size();
        PrintLog.printDebug("BaseListActivity", "长度   size  :" + size);

        if (size == 0) {
            size = 1;
        }  //大小至少为1
        for (int i = 0; i < size; i++) {
            View view = LayoutInflater.from(BaseListActivity.this).inflate(R.layout.list_ad_layout, null);
            viewList.add(view);
        }

        viewPageAdapter = new ViewPagerAdapter(viewList);
        viewPager.setAdapter(viewPageAdapter);


        //实例化控件
        RelativeLayout currentView = (RelativeLayout) viewList.get(0);
        // The first page does not go through onPageSelected, so its grid and pull layout are bound
        // here.
        gridView = (HeaderGridView) currentView.findViewById(R.id.baseListView);
        xRefreshView = (XRefreshView) currentView.findViewById(R.id.basepullLayout);
        setXrefreshView();
        // This overwrites the pageType set by setChannelList and needs paramsBean to be non-null.
        pageType = paramsBean.getPageType();
        // This starts the list load for page 0.
        addAdLayout();
    }

    /**
     * The channel id from paramsBean becomes prefix_key, so it separates the cache keys of
     * different channels.
     */
    final void loadListDatas() {
        setListData(paramsBean.getModeType(), paramsBean.getPageType(), paramsBean.getKeyList(), paramsBean.getDataMap(), paramsBean.getClazz(), paramsBean.getmType(), paramsBean.getChannelId());
    }


    /**
     * The entry point for callers that already have the channel list. Unlike setChannelList, this
     * stores paramsBean even when it is null.
     */
    public void setPageList(List<ProgramTypeBean> list, ListParamsBean paramsBean) {
        if (CommonUtils.isNetOk(this)) {
            showLoadingDialog(true);
        }
        this.paramsBean = paramsBean;
        setPageList(list);
    }


    /**
     * Receives the component info when its channel style is neither PureText nor empty. In that
     * case the paged list is hidden and no list load starts here.
     */
    public interface ProgramInteface {
        public void setProgramData(CompenInfo compenInfo);
    }

    ProgramInteface programInteface;

    public void setProgramInteface(ProgramInteface programInteface) {
        this.programInteface = programInteface;
    }

    /**
     * An ad header is requested only when adView is "1", the page type is one of the five listed,
     * and the grid has no header yet. Every path ends in loadListDatas, either directly or from
     * the ad bar callback.
     */
    final void addAdLayout() {
        if ("1".equals(adView)) {
            if ("liveList".equals(pageType) || "videoColumnList".equals(pageType) || "audioColumnList".equals(pageType) || "categoryVideo".equals(pageType) || "newsList".equals(pageType)) {
                //只有直播列表, 视频栏目, 音频栏目, 子栏目视频列表, 新闻列表显示广告位
                if (gridView.getHeaderViewCount() <= 0) {
                    getAdsList();
                } else {
                    loadListDatas();
                }
            } else {
                loadListDatas();
            }

        } else {
            loadListDatas();
        }

    }

    /**
     * Applied each time xRefreshView is pointed at a page, so every page starts with pull refresh
     * and pull load enabled and both automatic modes off.
     */
    final void setXrefreshView() {
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.setAutoRefresh(false);
        xRefreshView.setPinnedTime(500);
        xRefreshView.setMoveForHorizontal(false);
    }

    /**
     * 查询频道分类数据，有缓存时先显示缓存再刷新
     */
    final void requestChannelData() {
        //先查缓存
        ApiRequest<ProgramTypeBean> channelRequest = new ApiRequest<>(request_params.get("model") + request_params.get("method") + pageType + request_params.get("itemsType")+ componentId, true, false, request_params, this, ProgramTypeBean.class, type);
        // The channel cache key is model + method + pageType + itemsType + componentId. With no
        // cached channels, only the server request runs, and channelCallBack builds the pages.
        if (channelRequest.getDataList() == null||channelRequest.getDataList().size() == 0) {   //首次进入则直接请求服务器
            isChannelCache = false;
            channelRequest.loadData(channelCallBack);
        } else {
            isChannelCache = true;
            // With one channel or none, the tab strip and divider are hidden. "convergeGroup" then
            // uses the single channel's id, or "-1" when there is none.
            if (channelRequest.getDataList().size() <= 1) {
                channleView.setVisibility(View.GONE);
                lineView.setVisibility(View.GONE);
                if ("convergeGroup".equals(pageType)) {     //特殊处理门户如果是只有一条分类的话   则使用默认的分类
                    if (channelRequest.getDataList().size() > 0) {
                        String programTypeId = channelRequest.getDataList().get(0).getProgramTypeId();
                        paramsBean.setChannelId(programTypeId);
                        paramsBean.getDataMap().put("programTypeId", programTypeId);
                    } else {
                        paramsBean.setChannelId("-1");
                        paramsBean.getDataMap().put("programTypeId", "-1");
                    }
                }

            } else {
                // With several channels, most types get an "all" entry with id "-1" at index 0, so
                // the first page is unfiltered. Example: 3 cached channels give 4 tabs and 4
                // pages. "convergeGroup" instead selects its first channel.
                if (!"convergeGroup".equals(pageType)) {
                    ProgramTypeBean bean = new ProgramTypeBean();
                    bean.setItemsName(" 全 部 ");
                    bean.setProgramTypeId("-1");
                    channelRequest.getDataList().add(0, bean); //默认增加一个全部选项
                } else {    //门户默认第一个为默认选中项
                    String programTypeId = channelRequest.getDataList().get(0).getProgramTypeId();
                    paramsBean.setChannelId(programTypeId);
                    paramsBean.getDataMap().put("programTypeId", programTypeId);
                }
                channelAdapter.setDataList(channelRequest.getDataList());
                channelAdapter.notifyDataSetChanged();

                channleView.setVisibility(View.VISIBLE);
                // The divider stays hidden while an ad header is shown.
                if(!isShowAd){
                    lineView.setVisibility(View.VISIBLE);
                }
                PrintLog.printDebug("BaseListActivity", "PINDAO 频道分类的长度  缓存数据 " + channelRequest.getDataList().size());
            }
            // Pages are built from the cached channels first, then refreshed from the server.
            // channelCallBack rebuilds the pages through setPageList when the answer arrives.
            setPageList(channelRequest.getDataList());
            channelRequest.refreshData(channelCallBack);
        }


    }

    @Override
    public void onClick(View v) {
    }


    /**
     * The empty state is one placeholder row; the unchecked cast to T is not checked at runtime
     * because of erasure. The adapter in no-content mode draws it at the computed height, and the
     * grid switches to one column.
     */
    final void showNoContent() {
        List<T> list = new ArrayList<>();
        list.add((T) new Object());
        adapter.setResultList(list);
        adapter.setShowNoContent(true);

        adapter.setNoContentViewHeight(getNoContentViewHeight());
        adapter.notifyDataSetChanged();
        gridView.setNumColumns(1);
        isNoContent = true;
    }

    /**
     * Example: app height 1920 and status bar 60 give 1920 - 60 - 100 = 1760. A visible tab strip
     * makes it 1660, and an ad header on a 1080 px wide screen takes away 500 more, leaving 1160.
     * Calling this also sets isNoContent.
     */
    private int getNoContentViewHeight() {
        isNoContent = true;
        int viewHeight = CommonUtils.getAppHeight(BaseListActivity.this) - CommonUtils.getStatusBarHeight(BaseListActivity.this) - 100;

        if (channleView.getVisibility() == View.VISIBLE) {
            viewHeight = viewHeight - 100;
        }
        //有广告位时减去广告位的高度
        if (gridView.getHeaderViewCount() > 0) {
            viewHeight = viewHeight - (int) (CommonUtils.getScreenWidth(BaseListActivity.this) / 2.16);
        }

        return viewHeight;
    }

    final void showListContent() {
        isNoContent = false;
        // The null check covers calls made before setListData has created an adapter.
        if (adapter != null) {
            adapter.setShowNoContent(false);
            adapter.notifyDataSetChanged();
        }
    }

    //目前不设置无内容的提示文字
    public void setnNoContentText(String text) {

        if ("liveList".equals(pageType)) {
        } else if ("videoColumnList".equals(pageType)) {
        } else if ("liveAudio".equals(pageType)) {
        } else if ("audioColumnList".equals(pageType)) {
        } else if ("newsList".equals(pageType)) {
        } else if ("announceAreaList".equals(pageType)) {
        } else if ("newsPicList".equals(pageType)) {
        } else if ("lotteryList".equals(pageType)) {
        }

    }


    /***********************************
     * 加载网上分类请求框数据
     ***********************************/
    private DataLoadCallback<ProgramTypeBean> channelCallBack = new DataLoadCallback<ProgramTypeBean>() {
        @Override
        public void loadList(List<ProgramTypeBean> list) {
            PrintLog.printError("BaseListActivity", "获取到数据长度 " + list.size());
            // Tabs are shown only for more than one channel, and non-"convergeGroup" types get the
            // "all" entry at the front, as in requestChannelData.
            if (list != null && list.size() > 1) {  //多于一个分类时显示分类列表
                if (!"convergeGroup".equals(pageType)) {  //门户列表不显示全部
                    ProgramTypeBean bean = new ProgramTypeBean();
                    bean.setItemsName(" 全 部 ");
                    bean.setProgramTypeId("-1");
                    list.add(0, bean); //默认增加一个全部选项

                }
                channleView.setVisibility(View.VISIBLE);
            } else {
                channleView.setVisibility(View.GONE);
            }

            if ("convergeGroup".equals(pageType)) {     //特殊处理门户如果是只有一条分类的话   则使用默认的分类
                // For "convergeGroup" the first channel becomes the request filter, or "-1" when
                // the list is empty.
                if (list.size() > 0) {
                    String programTypeId = list.get(0).getProgramTypeId();
                    paramsBean.setChannelId(programTypeId);
                    paramsBean.getDataMap().put("programTypeId", programTypeId);
                } else {
                    paramsBean.setChannelId("-1");
                    paramsBean.getDataMap().put("programTypeId", "-1");
                }
            }


            channelAdapter.setDataList(list);
            channelAdapter.notifyDataSetChanged();
            // Setting the adapter again makes the RecyclerView rebind every tab.
            channleView.setAdapter(channelAdapter);
            PrintLog.printError("BaseListActivity", "频道分类的长度 ： " + list.size());
            // Rebuilding the pages also starts the list load for page 0.
            setPageList(list);

        }


        @Override
        public void retLoad(String classType) {
            PrintLog.printDebug("BaseListActivity", "reLoad code:" + classType);
        }

        @Override
        public void loadString(String string) {
            PrintLog.printError("BaseListActivity", "loadString string:" + string);
        }

        @Override
        public void systemError(Request request, String errorInfo, Exception e) {
            PrintLog.printError("BaseListActivity", "请求失败 errorInfo :" + errorInfo + e.getMessage());

            // The error layout appears only when no cached channels were shown. Its retry reruns
            // the whole setChannelList flow with the saved map, type and page type.
            if (!isChannelCache) {
                NetErrorLayout newsErrorLayout = new NetErrorLayout(BaseListActivity.this, new RefreshListener() {
                    @Override
                    public void refresh() {
                        if (CommonUtils.isNetOk(BaseListActivity.this)) {
                            showLoadingView(true, baseListLayout);
                        }
                        if (request_params != null) {
                            setChannelList(request_params, type, pageType);
                        }
                    }
                });
                if (baseListLayout != null) {
                    baseListLayout.addView(newsErrorLayout);
                }
                showLoadingView(false);
            }
        }
    };


    /**
     * Serves a fixed list of prebuilt views. Each page is added to and removed from the container
     * by its position, and a page matches its key by identity because instantiateItem returns the
     * view itself.
     */
    private class ViewPagerAdapter extends PagerAdapter {

        private List<View> viewList = new ArrayList<>();

        private View mCurrentView;


        public ViewPagerAdapter(List<View> viewList) {
            this.viewList = viewList;
        }

        @Override
        public int getCount() {
            return viewList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            container.addView(viewList.get(position));
            return viewList.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(viewList.get(position));
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // Records the view that ViewPager reports as the primary page.
            mCurrentView = (View) object;
        }
    }

    /**
     * 设置数据源
     *
     * @param dataSource 数据源
     */
    public void setDataSource(ApiRequest<T> dataSource) {
        // setListData replaces this with a new ApiRequest on every call, so a source set here
        // lasts only until the next list setup.
        this.dataSource = dataSource;
    }

    /**
     * The confirm button of the delete dialog calls this listener directly, so pages that enable
     * long press need it set.
     */
    public void setLongClickListener(RefreshListener2 longClickListener) {
        this.longClickListener = longClickListener;
    }

    RefreshListener2 longClickListener;

    /**
     * The dialog text depends on the page type. 狠心删除 runs the screen's delete
     * (longClickListener); both buttons close the dialog.
     */
    final void showDeleteDialog(String customTag, final int pos) {

        // For any other tag the message stays empty.
        String message = "";
        switch (customTag) {
            case "myCampaignListPage":
                PrintLog.printError("BaseListActivity", "删除我的活动");
                message = "是否要删除该活动么？";
                break;
            case "myGiftPage":
                PrintLog.printError("BaseListActivity", "删除我的奖品");
                message = "是否要删除该奖品";
                break;
            case "myCollectPage":
                PrintLog.printError("BaseListActivity", "删除我的收藏");
                message = "是否要删除该收藏";
                break;
        }
        new AlertDialog.Builder(BaseListActivity.this)
                .setTitle("提示：").setMessage(message).setPositiveButton("狠心删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                longClickListener.onRefresh();
                dialog.dismiss();
            }
        }).setNegativeButton("我再想想", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    private void setMargins() {
        // The new parameters replace the old ones completely: wrap-content width, match-parent
        // height, positioned below the divider line.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.BELOW, lineView.getId());
        layoutParams.setMargins(0, 0, 0, 0);
        xRefreshView.setLayoutParams(layoutParams);
    }


    /**
     * 查询组件信息
     */
    final void getCompenInfo() {
        // Component detail request. On failure, the retry shows the loading view when online and
        // calls this method again.
        Map<String, String> map = new HashMap<>();
        map.put("model", "appComponent");
        map.put("method", "detail");
        map.put("componentId", componentId);
        new ApiRequest<>(map, this).loadData(new DataLoadCallback() {
            @Override
            public void loadList(List list) {

            }

            @Override
            public void systemError(Request request, String errorInfo, Exception e) {
                PrintLog.printError("BaseListActivity", "获取 组件信息失败 errorInfo :" + errorInfo + e.getMessage());
                NetErrorLayout newsErrorLayout = new NetErrorLayout(BaseListActivity.this, new RefreshListener() {
                    @Override
                    public void refresh() {
                        if (CommonUtils.isNetOk(BaseListActivity.this)) {
                            showLoadingView(true, baseListLayout);
                        }
                        getCompenInfo();

                    }
                });
                if (baseListLayout != null) {
                    baseListLayout.addView(newsErrorLayout);
                }
                showLoadingView(false);
            }

            @Override
            public void retLoad(String classType) {

            }

            @Override
            public void loadString(String result) {
                String results = GsonUtils.getNoteJsonString(result, "results");
                // The "ret" value must be numeric, or parseInt throws. Any ret but 100 shows the
                // error layout, as a failed request does.
                int rt = Integer.parseInt(GsonUtils.getNoteJsonString(results, "ret"));
                if (100 == rt) {
                    String body = GsonUtils.getNoteJsonString(results, "body");
                    //对数据进行解析
                    compenInfo = new Gson().fromJson(body, CompenInfo.class);

                    if (!CommonUtils.isEmpty(compenInfo.getComponentName())) {
                        mCenterTitleView.setText(compenInfo.getComponentName());
                    }

                    // The server's flag replaces the intent's adView, so addAdLayout follows the
                    // component setting.
                    adView = compenInfo.getShowAdbar();

                    /***************************************
                     * 设置显示样式给ListBean
                     ************************************/
                    String channelStyle = compenInfo.getChannelStyle();
                    // The component's view style becomes the mode that setListData uses to pick
                    // the adapter.
                    paramsBean.setModeType(compenInfo.getViewStyle());

                    // A PureText or empty channel style goes on to the paged channel list. Any
                    // other style hides the pager and hands the info to programInteface, if set.
                    if ("PureText".equals(channelStyle) || CommonUtils.isEmpty(channelStyle)) {  //组件的频道分类默认是纯文本显示
                        requestChannelData();
                    } else {
                        PrintLog.printDebug("BaseListActivity", "channelStyle ===" + compenInfo.getChannelStyle());
                        viewPager.setVisibility(View.GONE);      //如果不是ViewPager 就没必要显示分页视图
                        if (programInteface != null) {
                            programInteface.setProgramData(compenInfo);
                        }
                    }
                } else {
                    // A non-100 ret goes through systemError, which logs it and shows the error
                    // layout with a retry.
                    systemError(null, results, new Exception("ret " + rt));
                }
            }
        });

    }
}
