/*
 * Links pull gestures to the data source. A pull-down sets isRefresh and refreshes, and load-more
 * clears it and loads further data; both report to activity.callBack.
 */
package com.ixtalor.qingkcloud.mvc.search;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.general.commonview.pullToRefreshView.PullToRefreshListView;

class SearchPullDownListener implements PullToRefreshListView.OnPullDownListener {

	final SearchResultActivity activity;

	SearchPullDownListener(SearchResultActivity activity) {
		this.activity = activity;
		// Referenced so the class can be patched at runtime
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public void onRefresh() {
		// isRefresh is set before the request so that systemError knows which indicator to mark as
		// failed.
		activity.isRefresh = true;
		activity.mDataSource.refreshData(activity.callBack);

	}

	@Override
	public void onMore() {
		activity.isRefresh = false;
		activity.mDataSource.loadData(activity.callBack);
	}
}
