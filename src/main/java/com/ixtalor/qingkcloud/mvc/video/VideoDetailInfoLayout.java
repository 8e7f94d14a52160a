/*
 * A RelativeLayout that shows a program's detail area with two tabs: a list of related programs
 * and a comment panel. Construction inflates demand_detail_layout, binds the views and wires the
 * adapter, the tab clicks and pull-to-refresh. loadData then schedules either a plain program list
 * or a month list. Each request builder fills a parameter map and passes it to dataSourceRequest,
 * which serves any cached list at once and refreshes through myLoadListCallBack. The hosting
 * Context must be a BaseDetailActivity, because loading and error states are reported to it by
 * cast.
 */
package com.ixtalor.qingkcloud.mvc.video;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;
import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.CommentBean;
import com.ixtalor.qingkcloud.bean.VideoBean;
import com.ixtalor.qingkcloud.general.baseactivity.BaseDetailActivity;
import com.ixtalor.qingkcloud.general.request.DataLoadCallback;
import com.ixtalor.qingkcloud.general.commonview.CommentLayout;
import com.ixtalor.qingkcloud.general.commonview.NetErrorLayout;
import com.ixtalor.qingkcloud.general.commonview.typesView.ItemTypeScroolView;
import com.ixtalor.qingkcloud.general.datasource.ApiRequest;
import com.ixtalor.qingkcloud.general.listener.PageLoadListener;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.ixtalor.qingkcloud.mvc.video.adapter.DemandRelativeListAdapter;
import com.zhy.autolayout.utils.AutoUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoDetailInfoLayout extends RelativeLayout implements View.OnClickListener{

	String TAG="VideoDetailInfoLayout";

	@Bind(R.id.comment_xrefreshview)
	XRefreshView commentXrefreshview;
	@Bind(R.id.placeholder)
	View placeholder;
	@Bind(R.id.loadedtip)
	RelativeLayout loadedtip;
	@Bind(R.id.live_page_programlist)
	TextView livePageProgramlist;
	@Bind(R.id.live_page_left_relative)
	LinearLayout livePageLeftRelative;//左侧节目列表
	@Bind(R.id.live_page_wydongtai)
	TextView livePageWydongtai;
	@Bind(R.id.live_page_middle_comment)
	LinearLayout livePageMiddleComment;//评论部分
	@Bind(R.id.live_page_tab_top)
	LinearLayout livePageTabTop;
	@Bind(R.id.live_page_left_relativeImg)
	RelativeLayout livePageLeftRelativeImg;
	@Bind(R.id.live_page_right_commentImg)
	RelativeLayout livePageRightCommentImg;
	@Bind(R.id.live_page_left_relative_layout)
	LinearLayout livePageLeftRelativeLayout;
	@Bind(R.id.months)
	ItemTypeScroolView months;
	@Bind(R.id.demandlist)
	ListView demandlistview;
	@Bind(R.id.live_page_left_relativeImgView)
	ImageView livePageLeftRelativeImgView;
	@Bind(R.id.live_page_right_commentImgView)
	ImageView livePageRightCommentImgView;

	/**
	 * 获取数据接口
	 */
	ApiRequest<VideoBean> mDataSource;//获取数据

	PageLoadListener loadCompeleteBack;//数据加载完之后回调
	
	private LayoutInflater inflater;
	
	@Bind(R.id.demand_relativeLayout)
	RelativeLayout demandRelativeLayout;
	@Bind(R.id.comment_layout)
	CommentLayout commentLayout;//评论模块
	@Bind(R.id.demad_commentLayout)
	RelativeLayout demadCommentLayout;

	String programID;
	/**
	 * Holds the list last taken from cache in dataSourceRequest. It is either a month list or a
	 * program list, depending on which request filled it.
	 */
	List<VideoBean> programList;
	DemandRelativeListAdapter demandRelativeAdapter;

	String nowMonthTime;
	/**
	 * Index of the month-strip entry to highlight. It keeps its previous value, initially 0, when
	 * no cached month matches nowMonthTime.
	 */
	int selectNum = 0;
	int nowPosition = -1;
	DataLoadCallback<VideoBean> myLoadListCallBack = new MonthsDataCallback(this);

	private String channelId;
	private String columnId;
	private String programType;
	private Boolean isFirstClickComment = true;
	private Boolean isHaveCache = true;
	private String showPV;

	/**
	 * 网络请求标识
	 */
	private String httpTag;

	public String getHttpTag() {
		return httpTag;
	}

	public void setHttpTag(String httpTag) {
		this.httpTag = httpTag;
	}

	public String getShowPV() {
		return showPV;
	}

	public void setShowPV(String showPV) {
		this.showPV = showPV;
	}

	/**
	 * Needs the adapter created in initView. It pushes the current showPV along with the new id,
	 * so setShowPV must be called first for the adapter to see that value.
	 */
	public void setCurProgramID(String programID) {
		this.programID = programID;
		demandRelativeAdapter.setProgramID(this.programID);
		demandRelativeAdapter.setShowPV(this.showPV);
		demandRelativeAdapter.notifyDataSetChanged();
	}

	public void setColumnId(String columnId) {
		this.columnId = columnId;
	}

	public String getChannelId() {
		return channelId;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	public void setNowMonthTime(String nowMonthTime) {
		this.nowMonthTime = nowMonthTime;
	}

	Context myContext;


	/**
	 * With this constructor and the next, programType, programID, columnId and channelId stay null
	 * until set, so initView hands a null type and a null id to the adapter.
	 */
	public VideoDetailInfoLayout(Context myContext) {
		super(myContext);
		this.myContext = myContext;
		this.inflater = LayoutInflater.from(this.myContext);
		initView();
	}

	public VideoDetailInfoLayout(Context myContext, AttributeSet attrs) {
		super(myContext, attrs);
		this.myContext = myContext;
		this.inflater = LayoutInflater.from(this.myContext);
		initView();
	}

	/**
	 * Fields are assigned before initView so the adapter receives programType and programID when
	 * it is created; showPV is still null at this point.
	 */
	public VideoDetailInfoLayout(Context myContext,String programID,String programType,String columnId,String channelId,PageLoadListener loadCompeleteBack) {
		super(myContext);
		this.myContext = myContext;
		this.programID=programID;
		this.programType=programType;
		this.columnId=columnId;
		this.channelId=channelId;
		this.loadCompeleteBack=loadCompeleteBack;
		this.inflater = LayoutInflater.from(this.myContext);
		initView();
	}

	/**
	 * 初始化布局
	 */
	private void initView(){
		// Inflating into this before binding is required, because the binder's required lookups
		// fail for views not yet in the tree.
		inflater.inflate(R.layout.demand_detail_layout,this);
		ButterKnife.bind(this);  //依赖注入
		AutoUtils.auto(this);
		livePageProgramlist.setText("最近更新");
		loadedtip.setVisibility(VISIBLE);
		((BaseDetailActivity)myContext).showLoadingView(true, loadedtip);

		CommonUtils.setThemeTextViewBackground(myContext,livePageProgramlist);
		CommonUtils.setThemeBackground(myContext, livePageLeftRelativeImgView);
		CommonUtils.setThemeBackground(myContext, livePageRightCommentImgView);

		//初始化tab切换
		livePageLeftRelative.setOnClickListener(this);
		livePageMiddleComment.setOnClickListener(this);

		//初始化节目列表
		programList = new ArrayList<>();
		demandRelativeAdapter = new DemandRelativeListAdapter(myContext);
		demandlistview.setAdapter(demandRelativeAdapter);
		demandRelativeAdapter.setProgramType(programType);
		demandRelativeAdapter.setProgramID(programID);
		demandRelativeAdapter.setShowPV(showPV);
		demandlistview.setOnItemClickListener(new DemandItemClickListener(this));


		//初始化刷新
		commentXrefreshview.setPullRefreshEnable(true);
		commentXrefreshview.setPullLoadEnable(true);
		commentXrefreshview.setXRefreshViewListener(new VideoDetailRefreshListener(this));

	}

	 /*
	  * 				网络连接错误显示
	*/
	public void showErrorLayout(Boolean showTips) {
		// Each call adds a new NetErrorLayout on top of the existing children, and its retry
		// callback keeps a reference to this layout.
		NetErrorLayout netErrorLayout = new NetErrorLayout(myContext, new VideoDetailRefreshCallback(this));
		// When showTips is true, the panel shows the no-content message and hides its loading
		// image instead of using its default look.
		if (showTips) {
			netErrorLayout.setErrorTips(myContext.getResources().getString(R.string.nocontent_video));
			netErrorLayout.hiddLoadImg();
		}
		this.addView(netErrorLayout);
		((BaseDetailActivity)myContext).onNetError();
	}

	/**
	 * 加载数据
	 * @param showType
     */
	public void loadData(String showType){
		// Only the exact string "0" picks the plain program list and hides the month strip; any
		// other value, null included, goes through the month list. The loader runs 200 ms later on
		// a Handler bound to the calling thread's Looper, so this must be called from a thread
		// that has one.
		if ("0".equals(showType)) {
			months.setVisibility(GONE);
			new Handler().postDelayed(new ProgramListLoader(this), 200);
		}else{
			new Handler().postDelayed(new MonthsListLoader(this), 200);
		}
	}

	/**
	 * 获取月份列表
	 */
	final void getMonthsList(){
		Map<String,String> dataMap=new HashMap<String,String>();//参数Map
		dataMap.put("model", programType);
		dataMap.put("method", "monthList");
		dataMap.put("columnId", columnId);
		dataSourceRequest(dataMap);
	}

	/**
	 * 选中月份的节目列表
	 * @param monthTime 月份
	 */
	final void getProgramListByMonth(String monthTime){
		Map<String,String>dataMap=new HashMap<>();//参数Map
		dataMap.put("model", programType);
		// Only programType "audio" requests audio months; every other type, null included,
		// requests video months.
		if ("audio".equals(programType)) {
			dataMap.put("method", "monthAudioList");
		}else{
			dataMap.put("method", "monthVideoList");
		}
		dataMap.put("columnId", columnId);
		dataMap.put("monthTime", monthTime);
		dataSourceRequest(dataMap);
	}

	/**
	 * 节目列表
	 */
	final void getProgramList(){
		Map<String,String>dataMap=new HashMap<>();//参数Map
		// Example: programType "categoryVideo" with channelId "3" sends model video, channelId 3
		// and method list, with no columnId. Any other type sends its own model with columnId.
		if ("categoryVideo".equals(programType)) {
			dataMap.put("model", "video");
			dataMap.put("channelId", channelId);
		}else {
			dataMap.put("model", programType);
			dataMap.put("columnId", columnId);
		}
		dataMap.put("method", "list");
		dataSourceRequest(dataMap);
	}

	/**
	 * 获取数据列表
	 * @param dataMap 请求参数
	 */
	private void dataSourceRequest(final Map<String,String>dataMap){
		Type typeDemo;
		String cache;
		// Both branches use the same list type and differ only in the cache key. A month request
		// with model "video", monthTime "M" and columnId "7" gives "videomonthVideoListM7". A
		// plain list has no monthTime, so concatenation inserts the text null: "videolistnull7",
		// or "videolistnull73" for categoryVideo with channelId "3".
		if ("monthList".equals(dataMap.get("method"))) {
			typeDemo = new VideoBeanListToken(this).getType();
			// Month lists are cached by columnId.
			cache=dataMap.get("model")+dataMap.get("method")+columnId;
		}else{
			typeDemo = new VideoBeanListToken(this).getType();	
			cache=dataMap.get("model")+dataMap.get("method")+dataMap.get("monthTime")+columnId;
			// The categoryVideo list is requested by channelId, so it is added to the key.
			if (dataMap.containsKey("channelId")) {
				cache+=dataMap.get("channelId");
			}
		}

		// A new ApiRequest replaces mDataSource on every call, so anything reading mDataSource
		// afterwards sees only the latest request.
		mDataSource = new ApiRequest<VideoBean>(
				cache,true,false,
				dataMap,myContext,VideoBean.class,typeDemo);
		mDataSource.setRequestTag(httpTag);

		if (mDataSource.getDataList().size() > 0){
			isHaveCache=true;
			programList=mDataSource.getDataList();
			// A monthTime on the first item marks the cached list as a month list; otherwise it is
			// handled as a program list.
			if(programList.get(0).getMonthTime() != null ){
				// When online, the month list is refreshed through myLoadListCallBack; when
				// offline, the cached months are used as they are.
				if(CommonUtils.isNetOk(myContext)){
					mDataSource.refreshData(myLoadListCallBack);
				}else{
					List monthsList = new ArrayList <String>();
					int i=0;
					for (VideoBean program:programList) {
						monthsList.add(program.getMonthTime());
						// Picks the last cached month equal to nowMonthTime. For example, months
						// A, B, C with nowMonthTime B give selectNum 1.
						if(program.getMonthTime().equals(nowMonthTime)) selectNum=i;
						i++;
					}
					months.initData(monthsList,"#ffffff");
					months.getQxsxGridView().setOnItemClickListener(new MonthItemClickListener(this,monthsList));
					months.refreshView(selectNum);
					// This re-enters dataSourceRequest with a month program request, which takes
					// that month's programs from cache or from the network.
					getProgramListByMonth(nowMonthTime);
				}
			}else{
				loadedtip.setVisibility(GONE);
				((BaseDetailActivity)myContext).showLoadingView(false);
				commentXrefreshview.stopLoadMore();
				commentXrefreshview.stopRefresh();
				// Pulling for more stops once the cached list holds at least the total count the
				// source reports. For example, 20 items against a total of 20 ends paging, while
				// 20 against 35 keeps it on.
				if(programList.size() >= mDataSource.getTotalCount()){
					commentXrefreshview.setLoadComplete(true);
					commentXrefreshview.setPullLoadEnable(false);
				}else{
					commentXrefreshview.setPullLoadEnable(true);
				}
				demandRelativeAdapter.setResultList(programList);
				demandRelativeAdapter.notifyDataSetChanged();
				// loadCompeleteBack is only set by the six-argument constructor.
				if (loadCompeleteBack != null) {
					loadCompeleteBack.onLoadStart();
				}
			}

			// Checked after the cached data has been shown for both list kinds, so stale data is
			// displayed first and then refreshed.
			if (mDataSource.isCacheExpired()) {
				PrintLog.printError("mDataSource:","我过期了 我要重新刷新一下");
				mDataSource.refreshData(myLoadListCallBack);
			}
		}else {
			isHaveCache=false;
			mDataSource.refreshData(myLoadListCallBack);
		}	
	}

	public void listenOnKeyDown() {
	}

	public CommentLayout getCommentLayout(){
		return this.commentLayout;
	}

	public void commentReply(CommentBean commentInfo){
		commentLayout.commentReply(commentInfo);
	}

	@Override
	public void onClick(View view) {
		switch(view.getId()){
			case R.id.live_page_left_relative://左边
				demandRelativeLayout.setVisibility(VISIBLE);	
				demadCommentLayout.setVisibility(GONE);

				livePageWydongtai.setTextColor(getResources().getColor(R.color.black));
				livePageRightCommentImg.setVisibility(View.INVISIBLE);
				livePageLeftRelativeImg.setVisibility(VISIBLE);

				CommonUtils.setThemeTextViewBackground(myContext, livePageProgramlist);
				break;
			case R.id.live_page_middle_comment://右边
				// initData runs on every click of the comment tab, using whatever programID and
				// programType are current at that moment.
				commentLayout.initData(programID, programType);
				demandRelativeLayout.setVisibility(GONE);
				demadCommentLayout.setVisibility(VISIBLE);

				CommonUtils.setThemeTextViewBackground(myContext, livePageWydongtai);
				livePageRightCommentImg.setVisibility(VISIBLE);
				livePageLeftRelativeImg.setVisibility(View.INVISIBLE);
				livePageProgramlist.setTextColor(getResources().getColor(R.color.black));
				break;
			default:
				break;
		}
	}

}
