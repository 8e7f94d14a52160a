/*
 * Shows a focusable popup that lists programs related to what is playing, in one of three layouts.
 * requestLiveProgramList loads today's broadcast schedule into a plain ListView.
 * requestVideoProgramList loads either a flat pull-to-refresh list, when the video's isGrouping is
 * "0", or a month-grouped expandable list. The flat and month requests all pass through
 * dataSourceRequest, which shows cached ApiRequest data at once, refreshes the data if the cache
 * has expired, and otherwise loads it through ProgramListDataCallback. Both request methods need
 * mRoot, which the constructors inflate, and show, dismiss and update keep isShowing in step with
 * the window.
 */
package com.ixtalor.qingkcloud.mvc.video;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.BroadcastProgramRealation;
import com.ixtalor.qingkcloud.bean.VideoBean;
import com.ixtalor.qingkcloud.general.commonview.pullToRefreshView.PullToRefreshListView;
import com.ixtalor.qingkcloud.general.datasource.ApiRequest;
import com.ixtalor.qingkcloud.general.okhttp.OkHttpUtils;
import com.ixtalor.qingkcloud.general.request.DataLoadCallback;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.ixtalor.qingkcloud.mvc.video.adapter.VideoPopupWindowAdapter;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProgramListPopupWindow {
	String TAG = "ProgramListPopupWindow";
	private PopupWindow mWindow;
	View mRoot;
	Context mContext;
	private View anchorView;
	/**
	 * Cleared by dismiss and by the dismiss listener, so the flag also drops when the popup closes
	 * on its own, for example from an outside touch.
	 */
	private boolean isShowing = false;
	private boolean isScaleToAnchor = false;
	ListView liveProgramListView;
	List<BroadcastProgramRealation> programListData = new ArrayList<BroadcastProgramRealation>();
	ApiRequest mDataSource;
	private String type;
	private String programType;
	private String isMounth = "0";
	MonthExpandableAdapter videoAdapter;
	VideoBean video;
	private ExpandableListView expandableListView;
	/**
	 * Maps a month string to that month's programs. A month with no entry has not loaded yet, and
	 * the adapter reports zero children for it.
	 */
	Map<String, List<VideoBean>> dataMap = new HashMap<String, List<VideoBean>>();
	public ProgramListPopupWindow(Context context) {
		this.mContext = context;
		initWindow();
	}
	public ProgramListPopupWindow(Context context, Activity activity) {
		this.mContext = context;
		initWindow();
	}

	private void initWindow() {
		mWindow = new PopupWindow(mContext);
		// The width is fixed at 340dp converted to pixels. The height wraps content unless show is
		// called in scale mode, which sets it to the anchor's height.
		mWindow.setWidth(CommonUtils.dip2px(mContext, 340));
		mWindow.setBackgroundDrawable(new ColorDrawable(0));
		mWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		mWindow.setFocusable(true);
		mWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				isShowing = false;
			}
		});
		// Inflating here means mRoot exists before either request method calls findViewById on it.
		setContentView(R.layout.porgram_list);
	}

	public void requestLiveProgramList(String liveVideoId,String type,String programType) {
		this.type = type;
		liveProgramListView = (ListView) mRoot.findViewById(R.id.program_listview);
		RelativeLayout liveProgramIntro = (RelativeLayout) mRoot
				.findViewById(R.id.player_program_intro);
		CommonUtils.setThemeBackground(mContext, liveProgramIntro);
		liveProgramListView.setVisibility(View.VISIBLE);
		ProgramListAdapter adapter = new ProgramListAdapter(mContext);
		adapter.setResultList(programListData);
		liveProgramListView.setAdapter(adapter);
		// Removes any item click handler left over from an earlier use of this list.
		liveProgramListView.setOnItemClickListener(null);
		Map<String, String> map = new HashMap<String, String>();
		map.put("model", "liveVideo");
		map.put("method", "broadcast");
		map.put("liveVideoId", liveVideoId);
		// The request's programType value comes from the type argument.
		map.put("programType", type);
		Date date = new Date();
        // The date is formatted as a four-digit year, then month, then day, joined by hyphens, in
        // the device's default time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");  
        String dateStr = format.format(date);  
		map.put("dayTime",dateStr);
		OkHttpUtils.get().params(map).build().execute(new ProgramListCallback(this, adapter));
	}

	private String columnId;
	
	/**
	 * The fields are set before branching because getProgramList, getMonthsList and
	 * dataSourceRequest read them. video must not be null, since getChannelId is called on it.
	 */
	public void requestVideoProgramList(String videoId, String isScale,String columnId,VideoBean video,String programType) {
		this.programType=programType;
		this.programId=videoId;
		this.columnId=columnId;
		this.video=video;
		
		this.channelId=video.getChannelId();
		expandableListView = (ExpandableListView) mRoot.findViewById(R.id.expandableListView1);
		programListView = (PullToRefreshListView) mRoot.findViewById(R.id.program_relative_listview);
		programListView.setVisibility(View.VISIBLE);
		RelativeLayout programIntro = (RelativeLayout) mRoot.findViewById(R.id.player_program_intro);
		CommonUtils.setThemeBackground(mContext, programIntro);
		TextView titleText = (TextView) mRoot.findViewById(R.id.player_program_introtextView);
		titleText.setText("往期节目");
		// Only the exact string "0" selects the flat list; null or any other value selects month
		// grouping.
		if(video.getIsGrouping() != null && video.getIsGrouping().equals("0")){
			expandableListView.setVisibility(View.GONE);
			videoPopupWindowAdapter = new VideoPopupWindowAdapter(mContext);
			programListView.getListView().setAdapter(videoPopupWindowAdapter);
			programListView.setOnPullDownListener(new PullDownListener(this));
			videoPopupWindowAdapter.setProgramType(this.programType);
			videoPopupWindowAdapter.setProgramID(this.programId);
			// The adapter is attached first, because dataSourceRequest may fill it straight from
			// the cache during this call.
			getProgramList();
			programListView.getListView().setOnItemClickListener(new ProgramListItemClickListener(this));
		}else{//按月分组
			videoAdapter = new MonthExpandableAdapter(mContext);
			expandableListView.setVisibility(View.VISIBLE);
			expandableListView.setAdapter(videoAdapter);
			expandableListView.setOnChildClickListener(new ProgramListChildClickListener(this));
			expandableListView.setGroupIndicator(null);
			expandableListView.setDivider(null);
			// Only the month headers are requested here. Each month's programs are fetched later,
			// either for the video's own month or when a collapsed group with no data is drawn.
			getMonthsList();
		}
	}
	private void setContentView(int layoutresID) {
		// With no parent, the layout root's own size attributes are not applied; the popup's width
		// and height settings govern instead.
		mRoot = LayoutInflater.from(mContext).inflate(layoutresID, null);
		mWindow.setContentView(mRoot);
	}

	public void setOutsideTouchable(boolean touchable) {
		mWindow.setOutsideTouchable(touchable);
	}

	/**
	 * Re-shows the popup at the stored anchor and mode. It does nothing while the popup is hidden.
	 */
	public void update() {
		if (isShowing) {
			dismiss();
			show(anchorView, isScaleToAnchor);
		}
	}

	public void show(View anchor, boolean isScaleToAnchor) {
		if (!isShowing) {
			this.anchorView = anchor;
			this.isScaleToAnchor = isScaleToAnchor;
			if (!isScaleToAnchor) {

				// 先放置一边，否者获取不到宽高值
				int rootw = View.MeasureSpec.makeMeasureSpec(0,
						View.MeasureSpec.UNSPECIFIED);
				int rooth = View.MeasureSpec.makeMeasureSpec(0,
						View.MeasureSpec.UNSPECIFIED);
				mRoot.measure(rootw, rooth);
				int w = mRoot.getMeasuredWidth();
				int h = mRoot.getMeasuredHeight();
				int[] location = new int[2];
				anchor.getLocationOnScreen(location);
				// Centres the popup on the anchor. For example, an anchor at x=100 with width 600
				// and a popup 400 wide gives (600-400)/2+100 = 200; y works the same way.
				int x = (anchor.getWidth() - w) / 2 + location[0];
				int y = (anchor.getHeight() - h) / 2 + location[1];
				mWindow.showAtLocation(anchor, 0, x, y);
			} else {
				// Here the offsets come from the anchor's size, not its screen position. With the
				// height matched, y becomes 0, and x pins the popup's right edge to the anchor's
				// width. For example, an anchor 1080 wide and a popup 1020 wide give x=60.
				mWindow.setHeight(anchorView.getHeight());
				int[] location = new int[2];
				anchor.getLocationOnScreen(location);
				int x = this.anchorView.getWidth() - mWindow.getWidth();
				int y = this.anchorView.getHeight() - mWindow.getHeight();
				mWindow.showAtLocation(this.anchorView, 0, x, y);
			}
			isShowing = true;
		}
	}

	public void dismiss() {
		mWindow.dismiss();
		isShowing = false;
	}
	List<VideoBean> groupList;
	/**
	 * selectNum records the index of the group whose month matches the current video once the
	 * month list arrives.
	 */
	int gPosition = -1;
	int cPosition = -1;
	int selectNum = 0;
	
	/**
	 * A single callback instance serves every load and refresh that dataSourceRequest starts.
	 */
	DataLoadCallback<VideoBean> myLoadListCallBack = new ProgramListDataCallback(this);
	private void getMonthsList() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("model", programType);
		
		map.put("method", "monthList");
		map.put("columnId", columnId);
		dataSourceRequest(map);
	}

	/**
	 * Audio takes monthAudioList and everything else monthVideoList; both results are stored in
	 * dataMap below.
	 */
	final  void getProgramListByMonth(String monthTime) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("model", programType);
		if("audio".equals(programType)){
			map.put("method", "monthAudioList");
		}else{
			map.put("method", "monthVideoList");
		}	
		map.put("columnId", columnId);
		map.put("monthTime", monthTime);
		dataSourceRequest(map);
	}
	 VideoPopupWindowAdapter videoPopupWindowAdapter;
	List<VideoBean> videoBeanList;
	PullToRefreshListView programListView;
	String programId="-1";
	private String channelId;
	private void getProgramList() {
		Map<String, String> map = new HashMap<String, String>();
		// Category videos are filtered by the video's channel id under the "video" model. Other
		// types use programType as the model and filter by columnId.
		if("categoryVideo".equals(programType)){
			map.put("model", "video");
			map.put("channelId", channelId);
		}else{
			map.put("model", programType);
			map.put("columnId", columnId);
		}	
		map.put("method", "list");
		dataSourceRequest(map);
	}

	/**
	 * The cache key joins model, method, monthTime (month lists only) and columnId, so each month
	 * and column gets its own cached entry. For "list" the key also adds channelId when the request
	 * filters by it.
	 */
	private void dataSourceRequest(Map<String, String> map) {
		// Every request, whatever its method, is parsed with the same MonthListType.
		Type type = new MonthListType(this).getType();
		
	    String categoryId="";
		if("list".equals(map.get("method"))){
			// For example, model "video", method "list", columnId "12" and channelId "3" give the
			// key "videolist123". A null columnId is appended as the text "null".
			categoryId=map.get("model")+map.get("method")+columnId;
			if (map.containsKey("channelId")) {
				categoryId+=map.get("channelId");
			}
		}else if ("monthList".equals(map.get("method"))) {
			categoryId=map.get("model")+map.get("method")+columnId;
		}else{
			categoryId=map.get("model")+map.get("method")+map.get("monthTime")+columnId;
		}
		mDataSource = new ApiRequest<VideoBean>(categoryId, true,false, map,
				mContext, VideoBean.class, type);
		// Cached rows, even stale ones, are shown at once. An empty cache falls through to
		// loadData.
		if (mDataSource.getDataList().size() > 0) {
			// The loop replaces the group list, then looks for the current video's month. The
			// first match loads that month's programs and expands its group; with no match,
			// nothing is expanded.
			if ("monthList".equals(map.get("method"))) {
				groupList = mDataSource.getDataList();
				videoAdapter.notifyDataSetChanged();
				int num = 0;
				for (VideoBean video1 : groupList) {
					if (video1.getMonthTime().equals(
							video.getMonthTime())) {
						getProgramListByMonth(video.getMonthTime());
						selectNum = num;
						expandableListView.expandGroup(selectNum);
						break;
					}
					num++;
				}
			} else {
				List<VideoBean> categoryList = new ArrayList<VideoBean>();
				categoryList = mDataSource.getDataList();
				if ("monthVideoList".equals(map.get("method"))
						|| "monthAudioList".equals(map.get("method"))) {
					// Stored under monthTime so that getChildrenCount and getChildView find the
					// list by the group's month string.
					dataMap.put(map.get("monthTime"), categoryList);
					videoAdapter.notifyDataSetChanged();
				}else{
							// Ends any pull-down or load-more indicator before the new list
							// replaces the adapter's contents.
							programListView.RefreshComplete();
							programListView.notifyDidMore();
							videoBeanList = categoryList;
							videoPopupWindowAdapter.setResultList(categoryList);
							videoPopupWindowAdapter.notifyDataSetChanged();
                           }
			   }
			// The cached data stays on screen while refreshData fetches fresh rows through the
			// shared callback.
			if (mDataSource.isCacheExpired()) {
				PrintLog.printError("mDataSource:", "我过期了 我要重新刷新一下");
				mDataSource.refreshData(myLoadListCallBack);
			}
		} else {
			mDataSource.loadData(myLoadListCallBack);
		}

	};

	/**
	 * Caches a child row's text views so that a recycled row skips findViewById.
	 */
	public final class ViewHolder {
		public TextView playTime;
		public TextView title;
	}

	/**
	 * Groups are the months in groupList, and children are looked up in dataMap by each group's
	 * month string.
	 */
	class MonthExpandableAdapter extends BaseExpandableListAdapter {

		Context context;

		
		public MonthExpandableAdapter(Context context) {
			this.context = context;
		}

		@Override
		public View getGroupView(int groupPosition, boolean isExpanded,
				View convertView, ViewGroup parent) {
			if (convertView == null) {
				LayoutInflater inflater = (LayoutInflater) context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = inflater.inflate(R.layout.historylistexpand, null);
			}
			TextView tv = (TextView) convertView.findViewById(R.id.month);
			tv.setText(groupList.get(groupPosition).getMonthTime());
			PrintLog.printDebug(TAG, "month:"+groupList.get(groupPosition).getMonthTime());
			RelativeLayout relLayout = (RelativeLayout) convertView
					.findViewById(R.id.monthexpand);
			ImageView imageView = (ImageView) convertView
					.findViewById(R.id.expandicon);
		     if (isExpanded) {
				imageView.setImageResource(R.mipmap.iconcollapsibletrue);
			} else {
				imageView.setImageResource(R.mipmap.iconcollapsiblefalse);
				// A collapsed group with no entry requests its month, so data can arrive before
				// the user expands it.
				if (dataMap.get(groupList.get(groupPosition).getMonthTime()) == null) {
					getProgramListByMonth(groupList.get(groupPosition)
							.getMonthTime());
				}
			}
			return convertView;
		}
		
		@Override
		public long getGroupId(int groupPosition) {
			return groupPosition;
		}

		@Override
		public Object getGroup(int groupPosition) {
			return (groupList == null ? null : groupList.get(groupPosition));
		}


		@Override
		public int getGroupCount() {
			return (groupList == null ? 0 : groupList.size());
		}
		@Override
		public View getChildView(final int groupPosition, int childPosition,
				boolean isLastChild, View convertView, ViewGroup parent) {
			// A row is only bound once its month's list is in dataMap.
			if (dataMap.get(groupList.get(groupPosition).getMonthTime()) != null) {
				VideoBean videoBean = dataMap.get(
						groupList.get(groupPosition).getMonthTime()).get(
						childPosition);
				Log.e(TAG, videoBean.getVideoName() + ":::" + videoBean.getPlayTime());
				ViewHolder holder = null;
				if (convertView == null) {
					convertView = LayoutInflater.from(context).inflate(
							R.layout.historylistcell, null);
					holder = new ViewHolder();
					holder.playTime = (TextView) convertView
							.findViewById(R.id.playtime);
					holder.title = (TextView) convertView
							.findViewById(R.id.videoname);
					convertView.setTag(holder);
				} else {
					holder = (ViewHolder) convertView.getTag();
				}
				if (videoBean != null) {
					holder.playTime.setText(videoBean.getPlayTime());
					holder.title.setText(videoBean.getVideoName());
				}
				// Gravity is reset on every bind because rows are recycled.
				holder.title.setGravity(Gravity.LEFT);
			}
			return convertView;
		}

		@Override
		public long getChildId(int groupPosition, int childPosition) {
			return childPosition;
		}
		
		@Override
		public Object getChild(int groupPosition, int childPosition) {
			// Looks up the month's list, then the item at childPosition.
			return (dataMap == null || groupList == null) ? null : dataMap.get(groupList.get(groupPosition).getMonthTime()).get(childPosition);
		}
		@Override
		public int getChildrenCount(int groupPosition) {
			// Returns 0 while the month is unloaded; otherwise returns the size of that month's
			// list.
			return (dataMap == null || groupList == null 
					|| dataMap.get(groupList.get(groupPosition).getMonthTime()) == null) ? 0 : dataMap.get(groupList.get(groupPosition).getMonthTime()).size();
		}

		@Override
		public boolean hasStableIds() {
			// IDs are just positions, which change when lists reload, so they are not reported as
			// stable.
			return false;
		}
		

		
		@Override
		public boolean isChildSelectable(int arg0, int arg1) {
			return true;
		}
	}
}
