/*
 * Shows one home-page recommendation block: a title, a "more" link and a non-scrolling grid whose
 * adapter and column count follow the RecommendBar's style. When built with a RecommendBar, it
 * picks the adapter and the keys it shows, then fetches the list through an ApiRequest keyed by
 * method, programType and position. It either refreshes from the network into
 * RecommendLoadCallback, or shows the cached list and refreshes when the cache has expired. The
 * pageType worked out while building the adapter is the same string that changeToPage switches on
 * to open a detail page with the right parameters. refreshData repeats the request later and needs
 * the bar and programType already set by that first pass.
 */
package com.ixtalor.qingkcloud.mvc.homepage.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.RecommendBar;
import com.ixtalor.qingkcloud.bean.RecommendContentBean;
import com.ixtalor.qingkcloud.general.baseadpater.IPullToRefreshListAdapter;
import com.ixtalor.qingkcloud.general.baseadpater.PureTextAdapter;
import com.ixtalor.qingkcloud.general.baseadpater.SinglePicAdapter;
import com.ixtalor.qingkcloud.general.baseadpater.ThirdPicAdapter;
import com.ixtalor.qingkcloud.general.baseadpater.TwoPicAdapter;
import com.ixtalor.qingkcloud.general.commonview.NoScrollGridView;
import com.ixtalor.qingkcloud.general.datasource.ApiRequest;
import com.ixtalor.qingkcloud.general.listener.IndexBarListener;
import com.ixtalor.qingkcloud.general.request.DataLoadCallback;
import com.ixtalor.qingkcloud.general.route.PageRouter;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.ixtalor.qingkcloud.mvc.homepage.adapter.RecommendAdapter;
import com.zhy.autolayout.utils.AutoUtils;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页推荐板块
 **/
public class IndexRecommendBar extends RelativeLayout{
    Context context;
    RecommendBar myRecommendBar;
    private LayoutInflater inflater;
    private RelativeLayout indexRecommendbar;
    private RelativeLayout recommendContentTitle;
    private TextView contentTextView;
    private TextView contentMore;
    private NoScrollGridView gridView;
    private RecommendAdapter recommendAdapter;
    private String style;
    private DataLoadCallback<RecommendContentBean> myLoadListCallBack;
    private String programType;
    /**
     * Called through onLoadingChanged once the cached list has been shown.
     */
    IndexBarListener homePageCompeleteBack;
    private View recommendTips;
    /**
     * When false, no network request is made and only cached data is shown.
     */
    Boolean isRequestData;
    /**
     * Threshold of six items that setRecommendDatas uses both for trimming and for splitting into
     * two rows.
     */
    private final int line_num = 6;
    private final String TAG = "IndexRecommendBar";
    String ad_style ;

    /**
     * Items per grid row, used only to cap the cached list at maxRow rows; it stays 1 for styles
     * other than Double and Three.
     */
    int column=1;

    /**
     * Unlike the four-argument constructor, this one and the next two leave myRecommendBar null.
     * initRecommendBarsView then only inflates the layout.
     */
    public IndexRecommendBar(Context context) {
        super(context);
        this.context= context;
        this.myLoadListCallBack = new RecommendLoadCallback(this);
        initRecommendBarsView();
    }

    public IndexRecommendBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context= context;
        inflater = LayoutInflater.from(context);
        this.myLoadListCallBack = new RecommendLoadCallback(this);
        initRecommendBarsView();

    }
    @SuppressLint("NewApi")
    public IndexRecommendBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context= context;
        this.myLoadListCallBack = new RecommendLoadCallback(this);
        initRecommendBarsView();
    }

    /**
     * Only this constructor sets myRecommendBar, so only it styles the block and starts loading
     * data.
     */
    public IndexRecommendBar(Context context, RecommendBar myRecommendBar,
                             IndexBarListener homePageCompeleteBack, Boolean isRequestData, String ad_style) {
        super(context);
        this.context= context;
        this.myRecommendBar = myRecommendBar;
        this.homePageCompeleteBack = homePageCompeleteBack;
        this.myLoadListCallBack = new RecommendLoadCallback(this);
        this.isRequestData=isRequestData;
        this.ad_style = ad_style;
        initRecommendBarsView();
    }

    /**
     * 初始化推荐板块的view
     */
    private  final void initRecommendBarsView() {
        inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.index_recommendbar, this);
        AutoUtils.auto(this);
        indexRecommendbar=(RelativeLayout)findViewById(R.id.index_recommendbar);
        recommendContentTitle=(RelativeLayout)findViewById(R.id.recommend_contentTitle);
        contentTextView=(TextView)findViewById(R.id.contentTextView);
        contentMore=(TextView)findViewById(R.id.content_more);
        gridView=(NoScrollGridView)findViewById(R.id.contentGridView);
        recommendTips=findViewById(R.id.recommend_tips);
        // The tips view takes the theme background even when no bar is set, because the early
        // return comes after it.
        CommonUtils.setThemeBackground(context,recommendTips);
        if (myRecommendBar == null) {
            return;
        }
        style = myRecommendBar.getStyle();

        // Only the named styles set column; the numeric codes that setAdapter also accepts leave
        // it at 1.
        if("Default".equals(style) || "PureText".equals(style)){
            column = 1;
        }else if("Double".equals(style)){
            column =2;
        }else if("Three".equals(style)){
            column = 3;
        }
        contentMore.setOnClickListener(new RecommendBarClickListener(this));
        contentTextView.setText(myRecommendBar.getTitle());
        // The title is set before the request, which builds the grid adapter and then loads data
        // into it.
        requestRecommandRequest();
        gridView.setOnItemClickListener(new RecommendItemClickListener(this));
     }

    IPullToRefreshListAdapter adapter;
    private ApiRequest<RecommendContentBean> mDataSource = null;
    /**
     * 请求推荐数据
     */
    private void requestRecommandRequest() {
        String method="";
        // programType must be assigned before setAdapter, which reads it for pageType and for the
        // key list.
        programType = myRecommendBar.getRecommendType();
        style = myRecommendBar.getStyle();
        setAdapter(style);
        Map<String, String> params = new HashMap<String, String>();
        params.put("model", "home");
        // live uses its own method and sends no recommendType, while every other type is sent as
        // recommendType.
        if(programType.equals("live")){
            method="recommendLiveList";
            params.put("method", method);
        }else{
            method="recommendList";
            params.put("method", method);
            params.put("recommendType", programType);
        }
        params.put("componentId", myRecommendBar.getPosition());
        Type type = new TypeToken<List<RecommendContentBean>>() {}.getType();
        // The first argument is the cache key, built from model, method, type and position, e.g.
        // "homerecommendListnews3" for news at position "3", so each block caches separately.
        mDataSource = new ApiRequest<RecommendContentBean>(params.get("model")+params.get("method")+programType+myRecommendBar.getPosition(), true, true, params, context, RecommendContentBean.class, type);
        // A network refresh happens only when online and requested; otherwise the cached list is
        // shown first.
        if(CommonUtils.isNetOk(context) && isRequestData){
            mDataSource.refreshData(myLoadListCallBack);
        }else{
            List<RecommendContentBean> list = mDataSource.getDataList();
            // The cached list is capped at maxRow rows of column items, e.g. maxRow "2" with 3
            // columns keeps the first 6; subList returns a view over the cached list.
            if(!CommonUtils.isEmpty(myRecommendBar.getMaxRow()) && list.size()>Integer.parseInt(myRecommendBar.getMaxRow())*column){
                list = list.subList(0, Integer.parseInt(myRecommendBar.getMaxRow())*column);
            }
            if(list!=null && list.size()>0){
                adapter.setResultList(list);
            }
            adapter.notifyDataSetChanged();
            // Reports the cached load, passing the isRequestData flag.
            homePageCompeleteBack.onLoadingChanged(isRequestData);
            // Also reached when data was requested but the network is down; an expired cache then
            // still triggers a refresh attempt.
            if(mDataSource.isCacheExpired()&&isRequestData){
                PrintLog.printError("mDataSource:","我过期了 我要重新刷新一下");
                mDataSource.refreshData(myLoadListCallBack);
            }
        }
    }

    /**
     * Rebuilds the same request and cache key as requestRecommandRequest and always refreshes,
     * without rebuilding the adapter. programType and myRecommendBar must already be set, so it
     * works only after the five-argument constructor.
     */
    public void refreshData(){
        String method="";

        Map<String, String> params = new HashMap<String, String>();
        params.put("model", "home");
        if(programType.equals("live")){
            method="recommendLiveList";
            params.put("method", method);
        }else{
            method="recommendList";
            params.put("method", method);
            params.put("recommendType", programType);
        }
        params.put("componentId", myRecommendBar.getPosition());
        Type type = new TypeToken<List<RecommendContentBean>>() {}.getType();
        mDataSource = new ApiRequest<RecommendContentBean>(params.get("model")+params.get("method")+programType+myRecommendBar.getPosition(), true, true, params, context, RecommendContentBean.class, type);
        mDataSource.refreshData(myLoadListCallBack);
    }
    /**
     * pageType from the "more" link wins. Otherwise it comes from programType; "live" maps to
     * nothing here and pageType stays empty. An unknown style gets the single-column layout of
     * "Default".
     */
    private void setAdapter(String style){

        pageType = PageRouter.parsePath(context, myRecommendBar.getMore());
        PrintLog.printError(TAG, "pageType1:" + pageType);
        if ((pageType == null) || ("".equals(pageType))) {
            if (this.programType.equals("liveVideo"))
                pageType = "liveList";
            else if (this.programType.equals("video"))
                pageType = "videoColumnList";
            else if (this.programType.equals("audio"))
                pageType = "audioColumnList";
            else if (this.programType.equals("news"))
                pageType = "newsList";
            else if (this.programType.equals("categoryVideo"))
                pageType= "categoryVideo";

        }
        // The numeric codes "0" to "3" select the same adapters as the named styles, and the two-
        // and three-column grids also get 7 dp between columns.
        if("Default".equals(style) || "0".equals(style)){
            gridView.setNumColumns(1);
            adapter = new SinglePicAdapter<RecommendContentBean>(context, pageType);
        }else if("Double".equals(style) || "1".equals(style)){
            gridView.setNumColumns(2);
            gridView.setHorizontalSpacing(CommonUtils.dip2px(context,7));
            adapter = new TwoPicAdapter<RecommendContentBean>(context, pageType,gridView);
        }else if("Three".equals(style) || "2".equals(style)){
            PrintLog.printError(TAG, "pageType2:" + pageType);
            gridView.setNumColumns(3);
            gridView.setHorizontalSpacing(CommonUtils.dip2px(context, 7));
            adapter = new ThirdPicAdapter<RecommendContentBean>(context, pageType,gridView,false);
        }else if("PureText".equals(style)||"3".equals(style)){
            gridView.setNumColumns(1);
            adapter = new PureTextAdapter<RecommendContentBean>(context, pageType);
        }else{
            gridView.setNumColumns(1);
            adapter = new SinglePicAdapter<RecommendContentBean>(context, pageType);
        }
        adapter.setListPosition("indexPage");
        // Each key joins a slot name and a value name with an underscore, e.g. img_programImg.
        // Which slots are filled depends on programType and, for non-live types, on whether style
        // is exactly "Default".
        List<String> keyList=new ArrayList<String>();
        PrintLog.printError(TAG,"programType:"+programType);
        // Live items fill three name slots, the flag image and two further values.
        if(programType.equals("live")){
            keyList.add("firstName_liveVideoName");
            keyList.add("secondName_nowBroadcast");
            keyList.add("thirdName_nextBroadcast");
            keyList.add("img_flagImg");
            keyList.add("showBroadCast_isShow");
            keyList.add("programType_programType");
        }else {
            if(programType.equals("news")||programType.equals("categoryVideo")){
                keyList.add("firstName_programName");
                if ("Default".equals(style)) {
                    keyList.add("thirdName_fullTime");
                }else {
                    keyList.add("thirdName_publishTime");
                }
                keyList.add("img_programImg");
            }else{
                if ("Default".equals(style)) {
                    keyList.add("firstName_columnName");
                    keyList.add("secondName_programName");
                    keyList.add("thirdName_fullTime");
                } else {
                    keyList.add("firstName_programName");
                    keyList.add("thirdName_publishTime");
                }
                keyList.add("img_programImg");
            }
        }
        adapter.setKeyList(keyList);
        gridView.setAdapter(adapter);
    }
    String pageType;

    /**
     * 设置推荐板块的数据
     * @param myRecommendBar
     */
    public void setRecommendDatas(RecommendBar myRecommendBar){
        //设置标题
        contentTextView.setText(myRecommendBar.getTitle());
        TableRow tableRow1,tableRow2;
        // The two row lists start as aliases of the bar's own content list, so the trimming below
        // removes the item from that list itself.
        List<RecommendBar.Content> list = myRecommendBar.getContentList();
        List<RecommendBar.Content> scontentList = list;
        List<RecommendBar.Content> tcontentList = list;
        // An empty list adds nothing. Odd sizes of 6 or more lose their last item, e.g. 9 becomes
        // 8.
        if(list.size()>0){
            if (list.size()>=line_num && list.size()%2!=0){
                //条目除去最后一条，例如原来为7，处理后为6
                list.remove(list.size()-1);
            }
            //条目为4到6条时分成两排，第一排三条
            if(list.size()>line_num || list.size()<=3){
                scontentList = list;
                tcontentList = list;
            }else{
                // Sizes 4 to 6 split into the first three items and the rest, e.g. 5 gives rows of
                // 3 and 2, and both subList views stay backed by the list. Larger and smaller
                // lists keep all items in the first row.
                scontentList = list.subList(0, 3);
                tcontentList = list.subList(3, list.size());
            }
            // contentItem2 is built in every case but is added only in the two-row case below.
            IndexContentItem contentItem1 = new IndexContentItem(this.context,scontentList);
            IndexContentItem contentItem2 = new IndexContentItem(this.context,tcontentList);
            TableLayout tableLayout = new TableLayout(this.context);
            tableRow1 = new TableRow(this.context);
            tableRow1.addView(contentItem1);
            tableLayout.addView(tableRow1);
            if(list.size()<=line_num &&  list.size()>3 ){
                tableRow2 = new TableRow(this.context);
                tableRow2.addView(contentItem2);
                // The second row is pushed 40 px below the first.
                tableRow2.setPadding(0, 40, 0, 0);
                tableLayout.addView(tableRow2);
            }
        }
    }
    /**
     * 跳转到推荐内容的详情页面
     * @param type
     */
    public void changeToPage(Context context,Object content,String type) throws UnsupportedEncodingException {
        // A null type throws NullPointerException from the string switch.
        Map<String, String> params = new HashMap<String, String>();
        // content must be a RecommendContentBean; any other type throws ClassCastException.
        RecommendContentBean contentBean = (RecommendContentBean)content;
        // type is matched against the pageType values from setAdapter; an unmatched type does
        // nothing.
        switch(type){
            case "liveList":
                PrintLog.printError(TAG, "跳转到直播详情");
                // The item's own programType picks the live page: liveVideo opens the video
                // detail, and anything else opens the audio detail.
                params.put("liveVideoID", contentBean.getLiveVideoId());
                if("liveVideo".equals(contentBean.getProgramType())){
                    params.put("videoType", "liveVideo");
                    PageRouter.buildSchemeUrl(context,"liveVideoDetail", params, true);
                }else{
                    params.put("videoType", "liveAudio");
                    PageRouter.buildSchemeUrl(context, "liveAudioDetail", params, true);
                }
                break;
            case "videoColumnList":
                PrintLog.printError(TAG, "跳转到电视点播详情");
                params.put("videoType", "video");
                params.put("videoID",contentBean.getProgramId());
                PageRouter.buildSchemeUrl(context, "videoDetail", params, true);break;
            case "audioColumnList":
                PrintLog.printError(TAG, "跳转到广播点播详情");
                params.put("videoType", "audio");
                params.put("audioID",contentBean.getProgramId());
                PageRouter.buildSchemeUrl(context, "audioDetail", params, true);
                break;
            case "newsList":
                PrintLog.printError(TAG, "跳转到新闻资讯详情");
                params.put("newsID",contentBean.getProgramId());
                // Opening news also records a visit history entry stamped with the current time in
                // milliseconds.
                CommonUtils.addVisitHistory(context, contentBean.getProgramId(), contentBean.getProgramName(), "news",contentBean.getProgramImg(),
                        Calendar.getInstance().getTime().getTime()+"");
                PageRouter.buildSchemeUrl(context,"newsDetail",params,true);break;
            case "categoryVideo":
            // Both category names open the same category video detail.
            case "categoryVideoList":
                PrintLog.printError(TAG,"跳转到分类视频详情");
                params.put("videoType","categoryVideo");
                params.put("categoryVideoID",contentBean.getProgramId());
                PageRouter.buildSchemeUrl(context,"categoryVideoDetail",params,true);break;
        }
    }

}
