package com.ixtalor.qingkcloud.mvc.search;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.general.commonview.RefreshListener;

/**
 * Retry action for the error view shown when a list page fails to load.
 */
class SearchListRetryListener implements RefreshListener {

	final SearchListCallback callback;

	SearchListRetryListener(SearchListCallback callback) {
		this.callback = callback;
		// Referenced so the class can be patched at runtime
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public void refresh() {
		// Reloads the list rather than the tabs.
		callback.activity.getDataList();
	}

}
