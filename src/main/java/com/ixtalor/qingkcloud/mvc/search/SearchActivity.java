/*
 * Runs the search screen: hot keywords in a KeywordsFlow, a history list read from shared
 * preferences, and an input box whose submit paths all end in addToHistory. Hot keywords come from
 * an ApiRequest. Its cached list is shown at once and refreshed only when expired; otherwise the
 * list is loaded through hotListCallBack. feedKeywordsFlow grades the keywords by sort order
 * before feeding the flow. History is one comma-separated string under "qkSearchHistory".
 * addToHistory moves or prepends the key, rewrites that string, rebuilds the list through
 * getHistoryList and opens the result page. onResume recreates the adapter and reloads history
 * every time the screen returns.
 */
package com.ixtalor.qingkcloud.mvc.search;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.CustomerSearch;
import com.ixtalor.qingkcloud.general.baseactivity.BaseActivity;
import com.ixtalor.qingkcloud.general.datasource.ApiRequest;
import com.ixtalor.qingkcloud.general.request.DataLoadCallback;
import com.ixtalor.qingkcloud.general.route.PageRouter;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.ixtalor.qingkcloud.helper.SharedPreUtils;
import com.ixtalor.qingkcloud.helper.StatusBarCompat;
import com.ixtalor.qingkcloud.helper.ToaskShow;
import com.ixtalor.qingkcloud.mvc.search.adapter.SearchHistoryAdapter;
import com.ixtalor.qingkcloud.mvc.search.views.KeywordsFlow;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class SearchActivity extends BaseActivity implements TextWatcher {

	/**
	 * Log tag passed to every PrintLog call in this class.
	 */
	private static final String TAG = "SearchActivity";
	@Bind(R.id.search_button)
	RelativeLayout searchButton;

	@Bind(R.id.search_textView)
	TextView searchText;

	@Bind(R.id.search_inputView)
	AutoCompleteTextView searchInputView;

	@Bind(R.id.search_hotKeyWords)
	KeywordsFlow hotFlow;

	@Bind(R.id.search_historyList)
	ListView searchHistoryList;
	@Bind(R.id.search_hotPart)
	LinearLayout searchHotPart;
	@Bind(R.id.search_historyPart)
	LinearLayout searchHistoryPart;
	@Bind(R.id.search_delInputImg)
	ImageView searchDelInputImg;
	@Bind(R.id.search_contentPart)
	RelativeLayout searchContentPart;
	@Bind(R.id.search_inputPart)
	RelativeLayout searchInputPart;
	@Bind(R.id.search_tabView)
	View searchTabView;
	@Bind(R.id.search_tabView_two)
	View searchTabViewTwo;
	SearchHistoryAdapter hisAdapter; // 历史记录适配器
	/**
	 * Replaced by a new list on each getHistoryList call rather than edited in place.
	 */
	List<String> historyList = new ArrayList<String>();

	InputMethodManager imm;
	/**
	 * Set once the clear footer is on searchHistoryList. It stays true across onResume because
	 * only the adapter is replaced, not the ListView that holds the footer.
	 */
	boolean hasAddFoot = false;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_search;
	}

	@Override
	protected boolean hasToolBar() {
		return false;
	}

	/**
	 * Only called with a non-empty history string. The footer is added once; clearing the history
	 * removes it and resets hasAddFoot, so new history gets it again.
	 */
	private void getHistoryList(String history) {
		searchHistoryPart.setVisibility(View.VISIBLE);
		PrintLog.printError(TAG, "获取搜索历史");
		historyList = new ArrayList<String>();
		// Leading or doubled commas give empty entries: "b,,a,c" yields an empty item between b
		// and a, which the check below drops.
		String[] result = history.split(",");
		for (String tmp : result) {
			if (tmp != null && !"".equals(tmp)) {
				historyList.add(tmp);
			}
		}
		// hisAdapter must exist here; onResume creates it before its own call, and addToHistory
		// only runs from user actions after resume.
		hisAdapter.setResultList(historyList);
		hisAdapter.notifyDataSetChanged();
		if (!hasAddFoot) {
			final View footView = LayoutInflater.from(this).inflate( // 尾部删除按钮
					R.layout.search_foot_view, null);
			searchHistoryList.addFooterView(footView);
			footView.setOnClickListener(new ClearHistoryListener(this, footView));
			hasAddFoot = true;
		}
	}

	private DataLoadCallback<CustomerSearch> hotListCallBack = new DataLoadCallback<CustomerSearch>() {
		@Override
		public void onLoadFinish(List<CustomerSearch> result, int totalSize, String errorMsg) {
			// A null or empty result changes nothing, so the loading view is left as it was.
			if(result != null && result.size() > 0){
				final ArrayList<CustomerSearch> hotList = (ArrayList<CustomerSearch>) result;
				feedKeywordsFlow(hotFlow, hotList);
				hotFlow.go2Show(0);
				showLoadingView(false);
			}
		}

		@Override
		public void onLoadFinishInUI(List<CustomerSearch> result, int totalSize, String errorMsg) {

		}
	};
	// 获取热门搜索
	private void getHotKeyList() {
		PrintLog.printError(TAG, "获取热门搜索数据");
		HashMap<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put("model","search");
		paramsMap.put("method","hotWords");

		// TypeToken keeps the generic List<CustomerSearch> type, which erasure would otherwise
		// lose, for the request to deserialise into.
		Type type = new TypeToken<List<CustomerSearch>>() {}.getType();

		// Set before any data arrives, so keywords fed later by either the cache path or the
		// callback route clicks to addToHistory.
		hotFlow.setOnItemClickListener(new KeywordsFlow.OnItemClickListener() {
			@Override
			public void onItemClick(View v, String keyword) {
				addToHistory(keyword);
			}
		});

		// The cache key is model, method and "searchList" joined, i.e. "searchhotWordssearchList".
		ApiRequest<CustomerSearch> apiRequest =
				new ApiRequest<CustomerSearch>(
                        paramsMap.get("model")+paramsMap.get("method")+"searchList", true,false, paramsMap,this, CustomerSearch.class, type);

		// getDataList() is never null; it is empty when nothing is cached.
		PrintLog.printError(TAG, "list:" + apiRequest.getDataList().size() +"是否过期 ："+apiRequest.isCacheExpired());
		// With cached items the flow is filled and the loading view hidden immediately; an expired
		// cache is then refreshed through hotListCallBack, which feeds the flow again. With no
		// cache the screen waits on loadData.
		if(apiRequest.getDataList()!= null && apiRequest.getDataList().size()>0){

			final ArrayList<CustomerSearch> hotList = (ArrayList<CustomerSearch>) apiRequest.getDataList();
			feedKeywordsFlow(hotFlow,hotList);
			hotFlow.go2Show(0);
			showLoadingView(false);
			if(apiRequest.isCacheExpired()){
				apiRequest.refreshData(hotListCallBack);
			}
		}else{
			apiRequest.loadData(hotListCallBack);
		}
	}

	/**
	 * 根据栏目内容数据为KeywordsFlow赋值
	 */
	final void feedKeywordsFlow(KeywordsFlow keywordsFlow, List<CustomerSearch> arr) {
		// Copies references only, so sorting leaves arr's order intact while setGrade below
		// changes the same objects arr holds; the order comes from CustomerSearch's own
		// comparison.
		List<CustomerSearch> sortfList = new ArrayList<CustomerSearch>();
		for(CustomerSearch n : arr){
			sortfList.add(n);
		}
		Collections.sort(sortfList);
		if (sortfList.size() > 0){
			// sep sizes the first two grade bands. n=9 gives (9-2)/2=3: items 0-2 get "3", 3-5
			// "10", 6-8 "15". n=10 gives (10-0)/2=5: five "3", five "10", none "15". n=1 gives 0,
			// so the single item gets "15".
			int sep = (sortfList.size() - (sortfList.size()+2)%3)/2;
			for(int i = 0; i < sortfList.size(); i++){
				if (i < sep){
					sortfList.get(i).setGrade("3");
				}else if (i < sep*2){
					sortfList.get(i).setGrade("10");
				}else{
					sortfList.get(i).setGrade("15");
				}
			}
		}
		// Copies grades into hotGrade by matching hotWords; if two items share the same words, the
		// last match's grade wins for both.
		for (int i = 0; i < arr.size(); i++) {
			for(CustomerSearch n : arr) {
				if (n.getHotWords().equals(arr.get(i).getHotWords())) {
					arr.get(i).setHotGrade(n.getGrade());
				}
			}
		}

		keywordsFlow.setSCMAX(arr.size());
		// Keywords are fed in arr's original order; only their grades reflect the sorted order.
		for (int i = 0; i < arr.size(); i++) {
			keywordsFlow.feedSCKeyword(arr.get(i));
		}
	}

	@Override
	public void initView() {
		showLoadingView(true,searchContentPart);
		// Only on API level 19 is a spacer view shown above the content, sized to the status bar
		// height and painted with the theme background.
		if (Build.VERSION.SDK_INT >= 19 && Build.VERSION.SDK_INT < 20 ) {
			View statusBarLine	=	findViewById(R.id.searchLine_bar);
			statusBarLine.setVisibility(View.VISIBLE);
			int statusBarHeight = CommonUtils.getStatusBarHeight(this);
			ViewGroup.LayoutParams params = statusBarLine.getLayoutParams();
			params.height = statusBarHeight;
			statusBarLine.setLayoutParams(params);
			CommonUtils.setThemeBackground(this,statusBarLine);
		}

		// A stored value of 0 means no colour is saved. The default selected colour is then used
		// for the tabs, and the input bar keeps its layout background.
		int rColor = SharedPreUtils.getPreIntInfo(this, "statusColor");
		if(rColor != 0) {
			StatusBarCompat.compat(this, rColor);
			searchInputPart.setBackgroundColor(rColor);
			searchTabView.setBackgroundColor(rColor);
			searchTabViewTwo.setBackgroundColor(rColor);
		}else{
			StatusBarCompat.compat(this);
			searchTabView.setBackgroundColor(getResources().getColor(R.color.channel_color_selected));
			searchTabViewTwo.setBackgroundColor(getResources().getColor(R.color.channel_color_selected));
		}
		imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		searchHistoryList.setDivider(null); // 去掉历史记录的分割线
		searchHistoryList.setOnItemClickListener(new AdapterView.OnItemClickListener(){

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// The key is taken from the row's item_title text rather than from historyList by
				// position.
				TextView tv = (TextView) view.findViewById(R.id.item_title);
				String key = tv.getText().toString();
				addToHistory(key);
			}
		});

		searchButton.setOnClickListener(this);// 设置监听
		searchInputView.addTextChangedListener(this);
		searchDelInputImg.setOnClickListener(this);
		searchInputView.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {

				// Only the IME search action is consumed; other actions return false so their
				// default handling still runs.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					final CharSequence keyword = searchInputView.getText(); // 查询
					if (keyword != null
							&& keyword.toString().trim().length() > 0) {
						addToHistory(keyword.toString().trim());
					} else {
						ToaskShow.showToast(SearchActivity.this, "请输入搜索关键词", 0);
					}
					return true;
				}
				return false;
			}
		});

	}

	@Override
	public void initData() {
		getHotKeyList();
	}

	@Override
	protected void onResume() {
		PrintLog.printError(TAG, "执行onResume....获取搜索历史");
		super.onResume();
		String result = SharedPreUtils.getPreStringInfo(this,"qkSearchHistory");
        // Replaced on every resume and refilled from the stored string; a null or empty string
        // leaves the list empty and the history part as it was.
        hisAdapter = new SearchHistoryAdapter(this);
        searchHistoryList.setAdapter(hisAdapter); // 添加数据
		if (result != null && result.length() > 0) {
			getHistoryList(result);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.search_button:
			String search = searchText.getText().toString();
			// afterTextChanged sets this label: with an empty box it reads "取消" and the button
			// closes the screen; otherwise the button submits the trimmed input.
			if ("取消".equals(search)) {
				finish();
			} else {
				// 搜索
				CharSequence keyword = searchInputView.getText(); // 查询
				if (keyword != null && keyword.toString().trim().length() > 0) {
					addToHistory(keyword.toString().trim());
				} else {
					ToaskShow.showToast(this, "请输入搜索关键词", 0);
				}
			}
			break;
		case R.id.search_delInputImg:
			// Clearing the text fires afterTextChanged, which restores the cancel label and hides
			// this image once checkIsNull reports the box empty.
			Editable text = searchInputView.getEditableText(); // 清空查询框
			text.clear();
			break;

		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
					   int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// The result of CommonUtils.checkIsNull decides both the delete image's visibility and
		// which label the search button shows.
		if (!CommonUtils.checkIsNull(this, searchInputView, null)) {
			// 当有数据输入时显示删除按钮
			searchDelInputImg.setVisibility(View.VISIBLE);
			searchText.setText("搜索");
		} else {
			searchText.setText("取消");
			searchDelInputImg.setVisibility(View.GONE);
		}
	}

	final void addToHistory(String key) {
		PrintLog.printError(TAG, "添加搜索历史记录  跳转页面");
		String result = SharedPreUtils.getPreStringInfo(this, "qkSearchHistory");
		// Wrapping both sides in commas matches whole entries only: key "a" is not found in
		// "ab,c".
		if (result != null && ("," + result + ",").contains("," + key + ",")) {
			// Example: "a,b,c" with key "b" builds ",a", then "b,,a", then "b,,a,c". This moves b
			// to the front, and the empty entry is skipped when the string is read back.
			String[] historyArr = result.split(",");
			result = "";
			for (String tmp : historyArr) {
				if (tmp.equals(key)) {// 有重复删掉
					result = tmp + "," + result;
				} else {
					result += "," + tmp;
				}
			}
		} else {
			// Stores the newest key first; on first use result is empty, so "key," is stored.
			result = key + "," + result;
		}
		// The preference is written before getHistoryList, so the list shown and the stored string
		// hold the same order.
		SharedPreUtils.setStringToPre(SearchActivity.this, "qkSearchHistory", result);
		getHistoryList(result);
		// Hides the keyboard and clears the input before leaving. The clear also fires
		// afterTextChanged, so the label is reset on return.
		imm.hideSoftInputFromWindow(searchButton.getWindowToken(), 0);
		searchInputView.getEditableText().clear();
		// 跳到搜索结果界面
		HashMap<String,String> paramMap = new HashMap<String, String>();
		paramMap.put("keyword", key);
		// Opens the result page with the searched key as its "keyword" parameter.
		PageRouter.buildSchemeUrl(SearchActivity.this, "searchResultPage",paramMap, true);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs the generated SearchActivity$$ViewBinder, which fills every @Bind field; those
		// fields are null until this returns.
		ButterKnife.bind(this);
	}
}
