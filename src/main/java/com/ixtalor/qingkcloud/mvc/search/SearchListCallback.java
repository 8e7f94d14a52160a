/*
 * Receives the result list for the selected tab. loadList switches between the no-content view and
 * the list, and shows the load-more footer while fewer items have arrived than the data source's
 * total. It then stops the refresh and more indicators and gives the list to the adapter.
 * systemError fails whichever indicator matches isRefresh and adds a retry layout.
 */
package com.ixtalor.qingkcloud.mvc.search;

import android.view.View;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.general.commonview.NetErrorLayout;
import com.ixtalor.qingkcloud.general.request.DataLoadCallback;

import java.util.List;

import okhttp3.Request;

class SearchListCallback implements DataLoadCallback {
	
	final SearchResultActivity activity;

	SearchListCallback(SearchResultActivity activity) {
		this.activity = activity;
		// Referenced so the class can be patched at runtime
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public void loadString(String content) {

	}

	@Override
	public void loadList(List list) {
		// The no-content view appears only when both the total count and the received list are
		// zero.
		if (activity.mDataSource.getTotalCount() == 0 && list.size() == 0) {
			activity.resultNoContent.setVisibility(View.VISIBLE);
			activity.resultPullListView.setVisibility(View.GONE);
		} else {
			activity.resultNoContent.setVisibility(View.GONE);
			activity.resultPullListView.setVisibility(View.VISIBLE);
			// For example, 20 items against a total of 45 show the footer, and 45 against 45 hide
			// it.
			if (list.size() < activity.mDataSource.getTotalCount()) {
				activity.adapter.setIsHaveMore(true);
				activity.resultPullListView.setShowFooter();
			} else {
				activity.adapter.setIsHaveMore(false);
				activity.resultPullListView.setHideFooter();
			}
		}
		// These calls run in both branches, so the pull and more indicators always stop.
		activity.resultPullListView.RefreshComplete();
		activity.resultPullListView.notifyDidMore();
		activity.adapter.setResultList(list);
		activity.adapter.notifyDataSetChanged();
		activity.loadedtip.setVisibility(View.GONE);
		activity.showLoadingView(false);
	}

	@Override
	public void retLoad(String content) {

	}

	@Override
	public void systemError(Request request, String error_type, Exception e) {
		//某些网络错误,显示错误提示
		if (activity.isRefresh) {
			activity.resultPullListView.RefreshNetError();
		} else {
			activity.resultPullListView.MoreNoNet();
		}
		// Each error adds a new NetErrorLayout to the content area; tapping it calls getDataList.
		NetErrorLayout netErrorLayout = new NetErrorLayout(activity, new SearchListRetryListener(this));
		activity.searchResultContentPart.addView(netErrorLayout);
		activity.loadedtip.setVisibility(View.GONE);
		activity.showLoadingView(false);
	}
}
