/*
 * Retry action of the network error layout: it shows the loading view over totalLinearLayout and
 * reloads home data through the fragment reached via the owning IndexLoadCallback.
 */
package com.ixtalor.qingkcloud.mvc.homepage.fragment;

import com.ixtalor.qingkcloud.general.commonview.RefreshListener;

class NetErrorRefreshListener implements RefreshListener
{
	final IndexLoadCallback parent;

	NetErrorRefreshListener(IndexLoadCallback indexloadcallback)
	{
		super();
		parent = indexloadcallback;
	}

	public void refresh()
	{
		parent.fragment.mActivity.showLoadingView(true, parent.fragment.totalLinearLayout);
		parent.fragment.mDataSource.loadData(parent.fragment.myLoadListCallBack);
	}
}
