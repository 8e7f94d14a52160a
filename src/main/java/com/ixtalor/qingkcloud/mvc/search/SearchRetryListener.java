/*
 * Retry action for the failed tab-count request. It shows loading over the content area only when
 * the network check passes, and then always calls initData.
 */
package com.ixtalor.qingkcloud.mvc.search;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.general.commonview.RefreshListener;
import com.ixtalor.qingkcloud.helper.CommonUtils;

class SearchRetryListener implements RefreshListener {

	final SearchTabsCallback callback;

	SearchRetryListener(SearchTabsCallback callback) {
		this.callback = callback;
		// Referenced so the class can be patched at runtime
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public void refresh() {
		if(CommonUtils.isNetOk(callback.activity)){
			callback.activity.showLoadingView(true, callback.activity.searchResultContentPart);
		}
		// initData runs even when the network check fails, so the request is retried without a
		// loading view.
		callback.activity.initData();
	}
}
