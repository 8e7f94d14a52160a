/*
 * Shows home-page announcements one at a time in an AutoTextView, with an icon, a close control
 * and timed switching. A constructor given an AnnouncementBar inflates the layout and calls
 * requestAnnList. requestAnnList either shows the cached list at once or fetches fresh data
 * through callBackListener. The AttributeSet constructors only build the views. beginScroll posts
 * the switching task run after defaultTimeMills, and refreshData cancels that post before fetching
 * again.
 */
package com.ixtalor.qingkcloud.mvc.homepage.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.Announcement;
import com.ixtalor.qingkcloud.bean.AnnouncementBar;
import com.ixtalor.qingkcloud.general.commonview.AutoTextView;
import com.ixtalor.qingkcloud.general.datasource.ApiRequest;
import com.ixtalor.qingkcloud.general.listener.IndexBarListener;
import com.ixtalor.qingkcloud.general.request.DataLoadCallback;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.SharedPreUtils;
import com.ixtalor.qingkcloud.helper.TypeFaceFont;
import com.zhy.autolayout.utils.AutoUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页-滚动公告栏
 * 
 * 
 */
public class IndexAnnScrollTextViewBar extends RelativeLayout {
	private LayoutInflater inflater;
	AutoTextView contentTextView;
	List<Announcement> annList = new ArrayList<Announcement>();
	private int defaultTimeMills = 3000;
	private Handler handler = new Handler();
	int currentItem = 0;
	Context mContext;
	private LinearLayout close;
	private void initAnnunceView() {
		inflater = LayoutInflater.from(mContext);
		// Inflating with this as root attaches the layout's views directly to the bar, so the
		// findViewById calls below find them.
		inflater.inflate(R.layout.index_announcement, this);
		AutoUtils.auto(this);
		TextView textView = (TextView) findViewById(R.id.index_annImg);
		textView.setTypeface(TypeFaceFont.getInstance(mContext).getIconfont());

		// A stored status colour of 0 is treated as unset and leaves the icon in its layout
		// colour.
		int statusColor = SharedPreUtils.getPreIntInfo(mContext, "statusColor");
		if(statusColor != 0){
			textView.setTextColor(statusColor);
		}

		contentTextView = (AutoTextView) findViewById(R.id.annContainer);
		close = (LinearLayout) findViewById(R.id.index_annClose);
		// Without a bar configuration no request is made, as with the AttributeSet constructors.
		if (myAnnouncementBar != null) {
			requestAnnList();
		}
		close.setOnClickListener(new AnnCloseClickListener(this));

	}

	public IndexAnnScrollTextViewBar(Context context, AnnouncementBar myAnnouncementBar) {
		super(context);
		this.mContext = context;
		this.myAnnouncementBar = myAnnouncementBar;
		initAnnunceView();
	}

	IndexBarListener homePageCompeleteBack;

	Boolean isRequestData;

	public IndexAnnScrollTextViewBar(Context context, AnnouncementBar myAnnouncementBar, IndexBarListener homePageCompeleteBack, Boolean isRequestData) {
		super(context);
		this.mContext = context;
		this.myAnnouncementBar = myAnnouncementBar;
		this.homePageCompeleteBack = homePageCompeleteBack;
		this.isRequestData = isRequestData;
		initAnnunceView();
	}
	public IndexAnnScrollTextViewBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.mContext = context;
		initAnnunceView();
	}

	public IndexAnnScrollTextViewBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
		initAnnunceView();
	}

	final void beginScroll() {
		// Reads defaultTimeMills at call time, so setDefaultTimeMills must be called before
		// scrolling starts to affect the first switch.
		handler.postDelayed(run, defaultTimeMills);
	}

	public void setAnnList(List<Announcement> annList) {
		this.annList = annList;
		// An empty list is still stored, but scrolling is not started.
		if (annList.size() != 0) {
			beginScroll();
		}
	}

	/**
	 * 设置切换时间(默认3000毫秒)
	 *
	 * @param defaultTimeMills
	 */
	public void setDefaultTimeMills(int defaultTimeMills) {
		this.defaultTimeMills = defaultTimeMills;
	}

	private Runnable run = new AnnScrollRunnable(this);

	private AnnouncementBar myAnnouncementBar;

	private ApiRequest mDataSource;

	private void requestAnnList() {
		Map<String, String> requestParm = new HashMap<String, String>();
		requestParm.put("model", "anno");
		requestParm.put("method", "list");
		requestParm.put("componentId", myAnnouncementBar.getPosition());

		boolean isDbCache = true;
		boolean cacheTime = true;
		Type typeToken = new AnnScrollListTypeToken(this).getType();
		// The cache key is model, method and position plus a fixed suffix; refreshData builds the
		// same key, so both use one cache.
		mDataSource = new ApiRequest(requestParm.get("model") + requestParm.get("method") + myAnnouncementBar.getPosition() + "announcementList", cacheTime, isDbCache, requestParm, mContext, Announcement.class, typeToken);
		// Offline, or with requesting off or unset, the cached list is shown right away; its first
		// item only when the list is non-empty. Only when requesting is on do scrolling and the
		// completion callback start; an empty list removes the bar.
		if (!CommonUtils.isNetOk(mContext) || !Boolean.TRUE.equals(isRequestData)) {
			currentItem = 0;
			annList = mDataSource.getDataList();
			if (!annList.isEmpty()) {
				contentTextView.setText(annList.get(currentItem).getAnnouncementName());
			}
			// The click handler is attached even when the cached list is empty.
			contentTextView.setOnClickListener(new AnnScrollClickListener(this));
			// 启动公告滚动
			if (Boolean.TRUE.equals(isRequestData)) {
				if (!annList.isEmpty()) {
					beginScroll();
				}
				// The second argument is true for an empty list; the listener is called without a
				// null check, so a bar with requesting on must be given one.
				homePageCompeleteBack.onAnnScrollBarChanged(IndexAnnScrollTextViewBar.this, annList.isEmpty(), isRequestData);
			}
		} else {
			// Online with requesting on, nothing cached is shown here; the list arrives only
			// through callBackListener.
			mDataSource.refreshData(callBackListener);
		}
	}

	/**
	 * Field initialisers run before each constructor body, so this callback exists by the time
	 * initAnnunceView requests the list.
	 */
	private DataLoadCallback<Announcement> callBackListener = new AnnScrollLoadCallback(this);

	public void refreshData() {
		if (mDataSource != null) {
			// Acts only after requestAnnList has created a request; it clears the list and cancels
			// any queued switch before fetching again.
			annList = new ArrayList<Announcement>();
			if (handler != null && run != null) handler.removeCallbacks(run);

			Map<String, String> requestParm = new HashMap<String, String>();
			requestParm.put("model", "anno");
			requestParm.put("method", "list");
			requestParm.put("componentId", myAnnouncementBar.getPosition());

			Type typeToken = new AnnRefreshTypeToken(this).getType();
			mDataSource = new ApiRequest(requestParm.get("model") + requestParm.get("method") + myAnnouncementBar.getPosition() + "announcementList", true, true, requestParm, mContext, Announcement.class, typeToken);
			mDataSource.refreshData(callBackListener);
		}
	}



}
