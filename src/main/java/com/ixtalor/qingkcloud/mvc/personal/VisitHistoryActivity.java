/*
 * Shows the user's browsing history in a pull-to-refresh list. A logged-in user with network gets
 * the history from a cached, paged ApiRequest whose results go to VisitHistoryLoadCallback. A user
 * who is not logged in gets CustomerVisit items rebuilt from the "visitHistory" preferences,
 * sorted with VisitTimeComparator, with pull refresh and load turned off. A separate list request
 * with fromApp fixed to "other" reports to HistoryLoadCallback, and deleteHistoryCache sends a
 * server clean request for one program, but only when logged in.
 */
package com.ixtalor.qingkcloud.mvc.personal;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import cn.jiajixin.nuwa.Hack;

import com.andview.refreshview.XRefreshView;
import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.CustomerVisit;
import com.ixtalor.qingkcloud.general.baseactivity.BaseActivity;
import com.ixtalor.qingkcloud.general.commonview.NetErrorLayout;
import com.ixtalor.qingkcloud.general.datasource.ApiRequest;
import com.ixtalor.qingkcloud.general.request.DataLoadCallback;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.ixtalor.qingkcloud.helper.SharedPreUtils;
import com.ixtalor.qingkcloud.mvc.personal.adapter.VisitHistoryAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 个人中心 - 浏览记录
 *
 */
public class VisitHistoryActivity extends BaseActivity {

	private static final String TAG = "VisitHistoryActivity";
	/**
	 * These four views are bound by ButterKnife.bind(this) in onCreate; historyLayout also hosts
	 * the loading view and the network-error layout.
	 */
	@butterknife.Bind(R.id.historyLayout)RelativeLayout historyLayout;
	@butterknife.Bind(R.id.visit_history_noContent)LinearLayout noContentView;
	@butterknife.Bind(R.id.visit_history_listView)XRefreshView pullListView;
	@butterknife.Bind(R.id.historyListView) ListView historyListView;

	/**
	 * Assigned only by requestHistoryList, so it stays null on the error and local-data paths.
	 */
	ApiRequest<CustomerVisit> mDataSource; // 历史记录接口
	/**
	 * Created with the field, so it exists before any history request is sent.
	 */
	DataLoadCallback<CustomerVisit> myLoadListCallBack = new VisitHistoryLoadCallback(this);
	VisitHistoryAdapter adapter;
	/**
	 * Starts empty; the local path replaces it with a freshly built list and the server path with
	 * the data source's list.
	 */
	List<CustomerVisit> dataList = new ArrayList<>();

	public VisitHistoryActivity() {
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_visit_history;
	}

	@Override
	protected String setTitle() {
		return "浏览记录";
	}

	/*
	 * 是否添加后退按钮
	 */
	@Override
	protected boolean hasBackButton() {
		return true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
	}

	@Override
	public void initView() {
		// The loading view appears only when a server request will follow; the local-data path for
		// users who are not logged in shows none.
		if(CommonUtils.isNetOk(this) && CommonUtils.isLogin(VisitHistoryActivity.this)){
			showLoadingView(true,historyLayout);
		}
		serachButton.setVisibility(View.GONE);
		shareButton.setVisibility(View.GONE);
		userInfoButton.setVisibility(View.GONE);
		moreButton.setOnClickListener(new MoreHistoryClickListener(this));

		adapter = new VisitHistoryAdapter(this);
		historyListView.setAdapter(adapter);
		historyListView.setDivider(null);

		// Both pull modes are enabled here, and initData turns them off again for users who are
		// not logged in.
		pullListView.setPullRefreshEnable(true);
		pullListView.setPullLoadEnable(true);
		pullListView.setPinnedTime(500);

		historyListView.setOnItemClickListener(new HistoryItemClickListener(this));
		historyListView.setOnItemLongClickListener(new HistoryItemLongClickListener(this));
		pullListView.setXRefreshViewListener(new HistoryRefreshListener(this));

	}

	/**
	 * Each call builds a new ApiRequest whose reply goes to HistoryCleanCallback; for a user who
	 * is not logged in, nothing is sent.
	 */
	final void deleteHistoryCache(String programId, String programType) {
		if(CommonUtils.isLogin(VisitHistoryActivity.this)){//如果是登录用户 需多删除服务器上的历史记录
			PrintLog.printError(TAG, "用户已登录，清空服务器上历史记录");
			Map<String, String> params = new HashMap<String, String>();
			params.put("model", "customerVisit");
			params.put("method", "clean");
			params.put("programId", programId);
			params.put("programType", programType);

			ApiRequest<CustomerVisit> dataSource = new ApiRequest<>(this);
			dataSource.sendRequest(params, new HistoryCleanCallback(this));//删除历史记录数据请求回调
		}
	}

	@Override
	public void initData() {
		// Only the combination of no network and logged in shows the error view; a user who is not
		// logged in reaches the local-data branch even offline.
		if(!CommonUtils.isNetOk(this) && CommonUtils.isLogin(VisitHistoryActivity.this)){
			NetErrorLayout netErrorLayout = new NetErrorLayout(this,new NetRetryListener(this));
			historyLayout.addView(netErrorLayout);//网络异常提示并设置监听事件
		}else{
			// This runs before the login check, so the more-button request is sent on both paths.
			// The "more" route opens this screen with fromApp=other; it has no more of its own.
			if (getIntent().getStringExtra("fromApp") == null) requestMoreData();
			if(CommonUtils.isLogin(VisitHistoryActivity.this)){//用户已登录 获取服务器存储的数据
				requestHistoryList();//请求历史记录数据
			}else{//用户未登录 获取本地存储的数据
				pullListView.setPullRefreshEnable(false);
				pullListView.setPullLoadEnable(false);

				PrintLog.printError(TAG, "用户未登录 获取本地存储的数据");
				SharedPreferences sp = getSharedPreferences("visitHistory", Context.MODE_PRIVATE);
				sp.edit();
				HashMap<String, String> map = (HashMap<String, String>) sp.getAll();//拿到所有历史记录的数据
				PrintLog.printError(TAG,"总数据量 size :"+map.size());
				// An empty preference file shows the no-content view instead of the list.
				if(map.size()>0){
					CustomerVisit customerVisit;
					dataList = new ArrayList<>();
					Iterator it = map.entrySet().iterator();//转变为迭代器 取值
					//每一对数据 包含 key （格式 programType_mediaId） value（格式 programIcon_programName_time）
					while(it.hasNext()) {
						customerVisit = new CustomerVisit();
						Map.Entry entry = (Map.Entry) it.next();
						String key = entry.getKey().toString(); //拿到所有的key 包含类型和ＩＤ
						String value = entry.getValue().toString();//拿到所有的value 包含封面图片地址，标题，时间等
						// Fields are picked by position after splitting on "_"; e.g. key
						// "video_12" gives type "video" and id "12", and value "img_name_100"
						// gives image "img", title "name" and time "100", so image and time must
						// hold no underscore.
						customerVisit.setProgramId(key.split("_")[1]);
						customerVisit.setProgramType(key.split("_")[0]);
						customerVisit.setProgramImg(value.split("_")[0]);
						customerVisit.setVisitiTime(value.split("_")[2]);
						String title = value.split("_")[1];//节目标题可能带下划线 单独处理
						// Titles are stored with "&&" in place of underscores; e.g. a stored
						// "a&&b" is shown as "a_b".
						if(!CommonUtils.isEmpty(title) && title.contains("&&")){
							title = title.replaceAll("&&","_");
						}
						customerVisit.setProgramName(title);
						// The stored value has no platform field, so every local entry takes the
						// name saved under "titleName".
						customerVisit.setPlatformName(SharedPreUtils.getPreStringInfo(VisitHistoryActivity.this,"titleName"));
						dataList.add(customerVisit);
						PrintLog.printError(TAG, "time :"+customerVisit.getVisitiTime());
					}

					// Sorting runs after all entries are read because HashMap iteration order does
					// not follow visit order.
					Collections.sort(dataList, new VisitTimeComparator(this));//时间排序
					adapter.setResultList(dataList);//数据源
					adapter.notifyDataSetChanged();//刷新页面
				}else{
					noContentView.setVisibility(View.VISIBLE);
				}
			}
		}
	}

	final void requestHistoryList() {
		//历史记录列表请求参数封装
		Map<String, String> params = new HashMap<String, String>();
		params.put("model", "customerVisit");
		params.put("method", "list");
		params.put("fromApp", getIntent().getStringExtra("fromApp"));

		Type type = new HistoryListTypeToken(this).getType();
		// The cache key joins model, method, page name and fromApp, giving
		// "customerVisitlistvisitHistoryPagenull" ("...other" on the "more" screen).
		mDataSource = new ApiRequest<>(params.get("model") + params.get("method") +"visitHistoryPage" + params.get("fromApp"),true,true, params, VisitHistoryActivity.this, CustomerVisit.class, type);
		// The history is requested in pages of 10 items.
		mDataSource.setPageSize(10);

		// A non-empty cached list is shown at once, showLoadingDialog(false) is called, and
		// refreshData then updates it; with no cache, the first load goes through loadData.
		if (mDataSource.getDataList().size() > 0) {
			dataList = mDataSource.getDataList();
			adapter.setResultList(mDataSource.getDataList());
			adapter.notifyDataSetChanged();
			showLoadingDialog(false);
			//数据回调
			mDataSource.refreshData(myLoadListCallBack);
		} else {
			mDataSource.loadData(myLoadListCallBack);//首次加载
		}
	}


	/*
	 * 获取更多数据
	 * 控制更多能否点击
	 */
	final void requestMoreData() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("model", "customerVisit");
		params.put("method", "list");
		// fromApp is fixed to "other" here, regardless of the intent extra that requestHistoryList
		// forwards.
		params.put("fromApp", "other");

		Type contentType = new MoreHistoryTypeToken(this).getType();
		// The key "customerVisitlistmoreHistoryPage" differs from the main list's key, so the two
		// requests are not stored under the same cache entry.
		ApiRequest<CustomerVisit> moreDataSource = new ApiRequest<>(params.get("model") + params.get("method") +"moreHistoryPage",true,true, params, VisitHistoryActivity.this, CustomerVisit.class, contentType);
		// refreshData is called directly, without the cached-list check that requestHistoryList
		// makes.
		moreDataSource.refreshData(new HistoryLoadCallback(this));
	}

	@Override
	public void onClick(View v) {

	}

}
