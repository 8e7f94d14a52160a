/*
 * Builds the home screen from an XML layout description, which comes from a local cache or from
 * the "checkUpdate" request. The raw XML goes to two places: XStream turns it into a BaseBean that
 * holds one list per bar kind, and dom4j walks the root's child elements in document order. Each
 * element name then picks the next unused entry of the matching list, and that entry becomes a
 * view appended to the bar container inside the pull-to-refresh scroll view. Per-kind counters and
 * the last ad style are fields that persist while one parse walks the elements, so they are reset
 * before each walk. Package-private entry points react to the callback outcomes: expired test
 * period, stopped app, or a failed update check.
 */
package com.ixtalor.qingkcloud.mvc.homepage.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.ADBar;
import com.ixtalor.qingkcloud.bean.AnnouncementBar;
import com.ixtalor.qingkcloud.bean.BaseBean;
import com.ixtalor.qingkcloud.bean.LayoutBar;
import com.ixtalor.qingkcloud.bean.RecommendBar;
import com.ixtalor.qingkcloud.bean.SearchBar;
import com.ixtalor.qingkcloud.bean.ThemeBar;
import com.ixtalor.qingkcloud.bean.TitleBar;
import com.ixtalor.qingkcloud.general.basefragement.BaseFragment;
import com.ixtalor.qingkcloud.general.commonview.NetErrorLayout;
import com.ixtalor.qingkcloud.general.datasource.ApiRequest;
import com.ixtalor.qingkcloud.general.listener.IndexBarListener;
import com.ixtalor.qingkcloud.general.request.DataLoadCallback;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.ixtalor.qingkcloud.helper.SharedPreUtils;
import com.ixtalor.qingkcloud.helper.XstreamUtil;
import com.ixtalor.qingkcloud.mvc.homepage.HomePageActivity;
import com.ixtalor.qingkcloud.mvc.homepage.view.IndexAdsBar;
import com.ixtalor.qingkcloud.mvc.homepage.view.IndexAnnScrollTextViewBar;
import com.ixtalor.qingkcloud.mvc.homepage.view.IndexLayoutBar;
import com.ixtalor.qingkcloud.mvc.homepage.view.IndexRecommendBar;
import com.ixtalor.qingkcloud.mvc.homepage.view.IndexSearchBar;
import com.ixtalor.qingkcloud.mvc.homepage.view.IndexStatisticsLayout;
import com.ixtalor.qingkcloud.mvc.homepage.view.PullToRefreshScrollView;
import com.thoughtworks.xstream.io.xml.DomDriver;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * Home-page fragment that keeps a single inflated view tree and lays its bars out again each time
 * new XML is parsed.
 */
public class IndexFragment extends BaseFragment {
    /**
     * Inflated once in onCreateView and reused when the fragment's view is created again.
     */
    private ViewGroup root;
    /**
     * Outer layout that hosts the loading indicator and the full-page error or stop views.
     */
    LinearLayout totalLinearLayout;
    /**
     * Container inside the scroll view; every bar and spacer is appended here and it is cleared
     * before each parse.
     */
    LinearLayout totalBarLayout;
    PullToRefreshScrollView pullToRefreshScrollView;
    /**
     * Each counter below is a cursor into its BaseBean list: the n-th matching XML element uses
     * index n-1, and the counter still advances when no entry exists at that index.
     */
    int recommendNum = 0;//推荐个数
    int singleAdBarNum = 0;//单ad个数
    int adBarNum = 0;//ad个数
    int announceNum = 0;//滚动条个数
    int layoutNum = 0;//应用布局个数
    int recommendCompeleteNum = 0;//推荐完成加载个数
    int recommendAdNum = 0;//推荐四张图个数
    int loadErrorNum = 0;//单元加载失败个数
    /**
     * Set to false when a bar of that kind starts building; nothing in this class sets these back
     * to true.
     */
    Boolean loadADDataCompelete = true;//轮播条加载完成标志，true为完成，false为未完成
    Boolean loadAnnunceCompelete = true;//滚动条加载完成标志，true为完成，false为未完成
    Boolean loadRecommendCompelete = true;//推荐图片加载完成标志，true为完成，false为未完成
    HomePageActivity mActivity;
    private BaseBean baseBean;
    /**
     * The ad, announcement and recommend bars built so far, kept so refreshBarData can ask each of
     * them to reload.
     */
    private List<IndexAdsBar> indexAdsBarList = new ArrayList<>();
    private List<IndexAnnScrollTextViewBar> indexAnnunceBarList = new ArrayList<>();
    private List<IndexRecommendBar> indexRecommendBarList = new ArrayList<>();
    Boolean isRefresh = false;
    /**
     * Raw XML that parseXmlAndNode reads; filled from the cache in initData.
     */
    String indexXmlDetail;
    ApiRequest mDataSource;
    String dataKey = "indexXmlDetail";
    private IndexStatisticsLayout indexStatisticsLayout;
    /**
     * Count shown by the statistics layout; an empty value is shown as "0".
     */
    String allPVNum;
    //上一个广告条的类型
    private String ad_type = "1";

    /**
     * Callback objects receive this fragment so they can call back into its package-private
     * methods.
     */
    DataLoadCallback myLoadListCallBack = new IndexLoadCallback(this);
    private IndexBarListener homePageCompeleteBack = new BarLoadListener(this);

    /**
     * Set to the latest instance whenever onCreateView runs.
     */
    public static IndexFragment inStance;

    public IndexFragment() {
        super();
    }

    public static IndexFragment newInstance() {
        IndexFragment fragment = new IndexFragment();
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        mActivity = (HomePageActivity) activity;
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating and loading only on the first call keeps the bars and pending requests alive
        // when the view is requested again.
        if (root == null) {
            root = (ViewGroup) inflater.inflate(R.layout.fragment_index, container, false);
            initView();
            initData();
        } else {
            // A reused root may still be attached to its old parent, and a view with a parent
            // cannot be returned for attaching again, so the old parent is emptied first.
            if (root.getParent() != null) {
                ((ViewGroup) root.getParent()).removeAllViews();
            }
        }
        inStance = this;
        return root;
    }

    /**
     * 初始化
     */
    public void initView() {
        // The container lookup must run before any parse, because parseXmlAndNode clears and fills
        // totalBarLayout.
        totalLinearLayout = (LinearLayout) root.findViewById(R.id.indexLayout);
        pullToRefreshScrollView = (PullToRefreshScrollView) root.findViewById(R.id.indexPullToRefreshScrollView);
        totalBarLayout = pullToRefreshScrollView.getTotalBarLayout();
        pullToRefreshScrollView.setonRefreshListener(new IndexPullRefreshListener(this));
        // The loading view is shown only when the network is reachable.
        if (CommonUtils.isNetOk(mActivity)) {
            mActivity.showLoadingView(true, totalLinearLayout);
        }

    }

    /**
     * 数据加载
     */
    public void initData() {
        // Request parameters for the update check; the cache key given to ApiRequest is the one
        // read just below and cleared when a parse fails.
        Map<String, String> params = new HashMap<String, String>();
        params.put("model", "common");
        params.put("method", "checkUpdate");
        params.put("sign", "false");
        mDataSource = new ApiRequest(params, mActivity, "indexXmlDetail", true);
        // The cache is read before loadData starts, so a cached layout can be drawn at once while
        // the network result is on its way.
        indexXmlDetail = mDataSource.getCacheData();
        mDataSource.loadData(myLoadListCallBack);
        //设置缓存优先,获取到缓存就解析布局
        if (indexXmlDetail != null && !"".equals(indexXmlDetail.trim())) {
            PrintLog.printError(TAG, "拿取缓存");
            // Cached XML is parsed with isFresh false, so no statistics layout is added for it.
            parseXmlAndNode(false);
        } else {
            PrintLog.printError(TAG, "网络请求");
        }
    }

    /**
     * 解析主布局并加载广告区域和推荐区域
     * isFresh 是否刷新
     */
    final void parseXmlAndNode(Boolean isFresh) {
        //每次加载之前清除掉之前里面所有的布局
        totalBarLayout.removeAllViews();
        // All per-kind cursors go back to zero so the n-th element of each kind maps to index n-1
        // again on this pass.
        recommendNum = 0;
        recommendAdNum = 0;
        singleAdBarNum = 0;
        recommendNum = 0;
        singleAdBarNum = 0;
        adBarNum = 0;
        announceNum = 0;
        layoutNum = 0;
        // XStream maps the XML onto BaseBean using its annotations and skips elements the beans
        // don't declare.
        XstreamUtil xStream = new XstreamUtil(new DomDriver());
        xStream.ignoreUnknownElements();// 忽略掉bean实体中的未知属性
        xStream.processAnnotations(BaseBean.class);

        // If parseText fails, document stays null, getRootElement in the next block throws, and
        // the error branch runs.
        Document document = null;
        try {
            document = DocumentHelper.parseText(indexXmlDetail);
        } catch (Exception e) {
            e.printStackTrace();
            PrintLog.printError(TAG, "解析xml失败：" + e.getMessage());
        }
        //按xml中顺序依次添加各个设置项布局；xml解析失败时和布局失败一样清掉缓存
        try {
            baseBean = (BaseBean) xStream.fromXML(indexXmlDetail);//把xml文本转化成对象
            Element root = document.getRootElement();
            // Only the order of the root's child element names is used from dom4j; the bar data
            // itself comes from baseBean.
            List list = root.elements();
            for (Iterator iterator = list.iterator(); iterator.hasNext(); ) {
                Element element = (Element) iterator.next();
                nodeLayout(element.getName(), isFresh);
            }
            // The statistics block is appended after all bars, and only on a fresh load.
            if (isFresh) {
                addStatisticsLayout();
            }
        } catch (Exception e) {
            // On any failure a retry layout is shown and the cached XML is emptied, so initData
            // will not parse the same text again on a later start.
            new NetErrorLayout(mActivity, new IndexNetRetryListener(this));
            mDataSource.setCacheData("");
            pullToRefreshScrollView.setVisibility(View.GONE);
            PrintLog.printError(TAG, "Exception:" + e.getMessage());
        }
        // These closing steps run whether the parse succeeded or failed, and they end any
        // pull-to-refresh in progress.
        mActivity.showLoadingView(false);
        PrintLog.printError(TAG, "加载完成 刷新成功。。。");
        //下拉刷新默认隐藏了，滑到顶部，和完成刷新
        pullToRefreshScrollView.setVisibility(View.VISIBLE);
        pullToRefreshScrollView.smoothScrollTo(0, 0);
        pullToRefreshScrollView.onRefreshComplete();

    }

    /**
     * 添加统计部分布局
     */
    private void addStatisticsLayout() {
        // A missing count is shown as "0".
        if (CommonUtils.isEmpty(allPVNum)) {
            allPVNum = "0";
        }
        indexStatisticsLayout = new IndexStatisticsLayout(mActivity, allPVNum);
        totalBarLayout.addView(indexStatisticsLayout);
        // The block stays hidden unless the saved preference equals "open" and the network is
        // reachable.
        if (!"open".equals(SharedPreUtils.getPreStringInfo(mActivity, "isOpenStatictis")) || !CommonUtils.isNetOk(getActivity())) {
            indexStatisticsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 设置统计部分布局显示隐藏
     */
    public void setStatisticLayoutStatus(Boolean visable) {
        // Needs addStatisticsLayout to have run first, since that is where indexStatisticsLayout
        // is created; showing also requires the network.
        if (visable && CommonUtils.isNetOk(getActivity())) {
            indexStatisticsLayout.setVisibility(View.VISIBLE);
        } else {
            indexStatisticsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 根据不同的节点依次向布局里添加内容
     *
     * @param nodeName 节点名称
     * @param isFresh  是否刷新
     */
    private void nodeLayout(String nodeName, Boolean isFresh) {
        // Element names not listed here are skipped without adding any view.
        switch (nodeName) {
            case "themeBar": {
                setThemeBar(baseBean.getThemeBar());
                break;
            }
            case "titleBar": {
                PrintLog.printError("node", "布局titleBar");
                setTitleBar(baseBean.getTitleBar());
                break;
            }
            case "stationSearch": {
                setSearchBar(baseBean.getStationSearch());
                break;
            }
            case "adBar": {
                PrintLog.printError("node", "布局adBar");
                List<ADBar> adBarList = baseBean.getAdBarList();
                // size() >= adBarNum + 1 tests that index adBarNum exists; for example, a third
                // adBar element with only two entries adds nothing but still moves the cursor to
                // 3.
                if (adBarList.size() >= adBarNum + 1) {
                    ADBar adBar = adBarList.get(adBarNum);
                    // The style is recorded before the bar is built, so a later recommendcontent
                    // or layoutBar element gets this style even if building the bar fails.
                    ad_type = adBar.getStyle();
                    adBar.setSingleAd(false);
                    setAdBar(adBar, isFresh);
                }
                adBarNum = adBarNum + 1;
                break;
            }
            case "singleAdBar": {
                PrintLog.printError("node", "布局单个adBar");
                List<ADBar> singleAdBarList = baseBean.getSingleAdBarList();
                if (singleAdBarList.size() >= singleAdBarNum + 1) {
                    ADBar singleAdBar = singleAdBarList.get(singleAdBarNum);
                    singleAdBar.setSingleAd(true);
                    setAdBar(singleAdBar, isFresh);
                }
                singleAdBarNum = singleAdBarNum + 1;
                break;
            }
            case "recommendcontent": {
                // The flag is cleared even when no recommend entry exists for this element.
                loadRecommendCompelete = false;
                List<RecommendBar> recommendList = baseBean.getRecommendList();
                if (recommendList.size() >= recommendNum + 1) {
                    RecommendBar recommendBar = recommendList.get(recommendNum);
                    setRecommendBar(recommendBar, isFresh, ad_type);
                    PrintLog.printError("node", "布局recommendBar类型：" + recommendBar.getTitle());
                }
                recommendNum = recommendNum + 1;
                break;
            }
            case "announcementBar": {
                loadAnnunceCompelete = false;
                List<AnnouncementBar> announcementBarList = baseBean.getAnnouncementBarList();
                if (announcementBarList.size() >= announceNum + 1) {
                    setAnnounceBar(announcementBarList.get(announceNum), isFresh);
                }
                announceNum = announceNum + 1;
                break;
            }
            case "layoutBar": {
                // Measures how long building one layout bar takes, for the log line below.
                Date date = new Date();
                List<LayoutBar> layoutBarList = baseBean.getLayoutBarList();
                if (layoutBarList.size() >= layoutNum + 1) {
                    setLayoutBar(layoutBarList.get(layoutNum));
                }
                layoutNum = layoutNum + 1;
                PrintLog.printError(TAG, "layoutbardate:" + (new Date().getTime() - date.getTime()));
                break;
            }
        }
    }

    /**
     * 设置主题样式
     *
     * @param themeBar 主题样式
     */
    private void setThemeBar(ThemeBar themeBar) {
        // Theme and title are applied through the activity's static instance rather than added to
        // the bar container.
        HomePageActivity.homePageActivityInstance.setThemeBar(themeBar);
    }

    /**
     * 设置标题样式
     *
     * @param titleBar 标题样式
     */
    private void setTitleBar(TitleBar titleBar) {
        HomePageActivity.homePageActivityInstance.setTitleBar(titleBar);
    }

    /**
     * 搜索框布局
     *
     * @param stationSearch 搜索框实体
     * @link {IndexSearchBar}
     */
    private void setSearchBar(SearchBar stationSearch) {
        IndexSearchBar indexSearchBar = new IndexSearchBar(mActivity);
        totalBarLayout.addView(indexSearchBar);
        // Every layout-adding helper ends by appending an optional spacer below its bar.
        addButtomView(stationSearch.getBottomMargin());
    }

    /**
     * 广告列表布局
     *
     * @param adBar 广告实体
     * @link {IndexAdsBar}
     */
    private void setAdBar(ADBar adBar, Boolean isfresh) {
        // Errors are logged and swallowed so one broken ad bar does not stop the elements after it
        // from being laid out.
        try {
            loadADDataCompelete = false;
            //根据当前设备宽根据屏幕宽度设置各元素的尺寸
            WindowManager wm = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);
            IndexAdsBar indexAdsBar = new IndexAdsBar(mActivity, adBar, homePageCompeleteBack, isfresh);
            int screenHeight;
            // Height follows screen width: with a 1080 px wide display a single ad gets (int)(1080
            // / 4.43) = 243 px and a multi-image ad gets (int)(1080 / 2.16) = 500 px.
            if (adBar.getSingleAd()) {
                screenHeight = (int) (wm.getDefaultDisplay().getWidth() / 4.43);
            } else {
                screenHeight = (int) (wm.getDefaultDisplay().getWidth() / 2.16);
                ad_type = adBar.getStyle();
            }
            PrintLog.printError("HomePageActivity:", adBar.getWidthheight() + "indexAdsBar的高度:" + screenHeight);
            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenHeight);
            // A bar with no ad data is still added and tracked, but hidden, and it gets no spacer
            // below it.
            if (indexAdsBar.getDataSourceAdList() != null && indexAdsBar.getDataSourceAdList().size() != 0) {
                indexAdsBar.setVisibility(View.VISIBLE);
            } else {
                indexAdsBar.setVisibility(View.GONE);
            }
            totalBarLayout.addView(indexAdsBar, p);
            indexAdsBarList.add(indexAdsBar);
            if (indexAdsBar.getDataSourceAdList() != null && indexAdsBar.getDataSourceAdList().size() > 0) {
                addButtomView(adBar.getBottomMargin());
            }
        }catch (Exception e){
            e.printStackTrace();
            PrintLog.printError(TAG,"setAdBar失败："+e.getMessage());
        }

    }

    /**
     * 滚动条布局
     *
     * @param announcementBar 滚动条实体
     * @link IndexAnnScrollTextViewBar
     */
    private void setAnnounceBar(AnnouncementBar announcementBar, Boolean isfresh) {
        // The spacer after the try block is added even when building the bar threw.
        loadAnnunceCompelete = false;
        try {
            IndexAnnScrollTextViewBar indexAnnunceBar1 = new IndexAnnScrollTextViewBar(mActivity, announcementBar, homePageCompeleteBack, isfresh);
            totalBarLayout.addView(indexAnnunceBar1);
            indexAnnunceBarList.add(indexAnnunceBar1);
        }catch (Exception e){
            e.printStackTrace();
            PrintLog.printError(TAG,"setAnnounceBar失败："+e.getMessage());
        }
        addButtomView(announcementBar.getBottomMargin());
    }


    /**
     * 推荐列表布局
     *
     * @param recommendBar 列表实体
     * @link IndexRecommendBar
     */
    private void setRecommendBar(RecommendBar recommendBar, Boolean isfresh, String ad_type) {
        loadRecommendCompelete = false;
        try {
            // Recommend bars use the style of the nearest ad bar above them in the XML.
            IndexRecommendBar indexRecommendBar = new IndexRecommendBar(mActivity, recommendBar, homePageCompeleteBack, isfresh, ad_type);
            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            totalBarLayout.addView(indexRecommendBar, p);
            indexRecommendBarList.add(indexRecommendBar);
        }catch (Exception e){
            PrintLog.printError(TAG,"setRecommendBar失败："+e.getMessage());
        }
        // As with announcements, the spacer is added whether or not the bar was built.
        addButtomView(recommendBar.getBottomMargin());
    }

    /**
     * 应用推荐布局（图标布局）
     *
     * @param layoutBar 图标实体
     * @link IndexLayoutBar
     */
    private void setLayoutBar(LayoutBar layoutBar) {
        // Layout bars also receive the latest ad style; unlike the other builders, an exception
        // here is not caught locally and ends the whole parse in its error branch.
        IndexLayoutBar indexLayoutBar = new IndexLayoutBar(mActivity, layoutBar, ad_type);
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        totalBarLayout.addView(indexLayoutBar, p);
        addButtomView(layoutBar.getBottomMargin());
    }

    /**
     * 添加底部间距布局
     *
     * @param sizing 底部高度值
     */
    private void addButtomView(String sizing) {
        // The margin is a whole number of dp: "10" becomes dip2px(10) pixels of a fixed-colour
        // strip; null, empty, or any text with "-" adds nothing, and text that is not an integer
        // is only logged.
        if (sizing != null && !"".equals(sizing)) {
            try {
                if (!sizing.contains("-")) {
                    LinearLayout buttomLayout = new LinearLayout(mActivity);
                    buttomLayout.setBackgroundColor(Color.parseColor("#efeff4"));
                    LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    p.height = CommonUtils.dip2px(mActivity, Integer.parseInt(sizing));
                    totalBarLayout.addView(buttomLayout, p);
                }
            }catch (Exception e){
                PrintLog.printError(TAG,"addButtomView失败："+e.getMessage());
            }
        }
    }

    /**
     * 判断是否加载完成
     */
    private void isRemoveLoadView(){
        mActivity.showLoadingView(false);
        int recommenCompletesize  = 0;
        int adAdsize = 0;
        boolean recommendCompelete = false;
        if (baseBean.getRecommendList()!=null){
            recommenCompletesize  = baseBean.getRecommendList().size();
            recommendCompelete = (recommendCompeleteNum==recommenCompletesize?true:false);
        }
        if (baseBean.getAdBarList()!=null){
            adAdsize = baseBean.getAdBarList().size();

        }
        if (baseBean.getSingleAdBarList()!=null){
            adAdsize = adAdsize + baseBean.getSingleAdBarList().size();
        }
        boolean recommendAd = (adAdsize<=recommendAdNum?true:false);
        if (loadAnnunceCompelete&&loadRecommendCompelete&&recommendCompelete) {
            PrintLog.printError(TAG, "加载完成 刷新成功。。。");
            //下拉刷新默认隐藏了，滑到顶部，和完成刷新
            pullToRefreshScrollView.setVisibility(View.VISIBLE);
            pullToRefreshScrollView.smoothScrollTo(0, 0);
            pullToRefreshScrollView.onRefreshComplete();
        }
    }

    /**
     * 页面刷新
     */
    private void refreshBarData() {
        if (indexAdsBarList != null && indexAdsBarList.size() > 0) {
            loadADDataCompelete = false;
            for (IndexAdsBar indexAdsBar : indexAdsBarList) {
                indexAdsBar.refreshData();
            }
        }
        if (indexAnnunceBarList != null && indexAnnunceBarList.size() > 0) {
            loadAnnunceCompelete = false;
            for (IndexAnnScrollTextViewBar indexAnnScrollTextViewBar : indexAnnunceBarList) {
                indexAnnScrollTextViewBar.refreshData();
            }
        }
        if (indexRecommendBarList != null && indexRecommendBarList.size() > 0) {
            loadRecommendCompelete = false;
            for (IndexRecommendBar indexRecommendBar : indexRecommendBarList) {
                indexRecommendBar.refreshData();
            }
        }
    }

    /**
     * Shows a dialog with the test-period message; its button and key handling are delegated to
     * listener classes that receive this fragment.
     */
    final void testPeriodEnd() {
        mActivity.showLoadingView(false, totalLinearLayout);
        TextView message = new TextView(mActivity);
        message.setText("测试版已过期，无法使用");
        message.setPadding(10, 30, 10, 10);// 设置偏移
        message.setGravity(Gravity.CENTER);
        message.setTextSize(18);
        CommonUtils.getBuilder(mActivity).setView(message)
                .setPositiveButton("我知道了", new ExitDialogClickListener(this)).setOnKeyListener(new ExitOnBackKeyListener(this)).show();
    }

    /**
     * Replaces the home content with a stopped-app notice: applies fixed theme colours, hides the
     * scroll view, adds an error layout with no retry listener and removes the title bar.
     */
    final void appHasStop() {
        mActivity.showLoadingView(false, totalLinearLayout);
        ThemeBar themeBar = new ThemeBar();
        themeBar.setThemeColor("#000000");
        themeBar.setHeaderColor("#ffffff");
        HomePageActivity.homePageActivityInstance.setThemeBar(themeBar);
        NetErrorLayout netErrorLayout = new NetErrorLayout(mActivity, null);
        netErrorLayout.setAPPStop();
        pullToRefreshScrollView.setVisibility(View.GONE);
        totalLinearLayout.addView(netErrorLayout);
        HomePageActivity.homePageActivityInstance.removeTitleBar();
    }

    /**
     * When the update check fails, the scroll view is told there is no network, then the cached
     * XML is used if present, otherwise a retry layout is shown in place of the bars.
     */
    final void checkUpdateBeanException() {
        mActivity.showLoadingView(false, totalLinearLayout);
        pullToRefreshScrollView.onRefreshNoNet();
        if (mDataSource.getCacheData() != null && !"".equals(mDataSource.getCacheData())) {
            // This path passes isFresh true, so the statistics block is added even though the
            // layout comes from the cache.
            parseXmlAndNode(true);
        } else {
            NetErrorLayout netRetry = new NetErrorLayout(mActivity, new IndexRefreshListener(this));
            pullToRefreshScrollView.setVisibility(View.GONE);
            totalLinearLayout.addView(netRetry);
        }
    }
}
