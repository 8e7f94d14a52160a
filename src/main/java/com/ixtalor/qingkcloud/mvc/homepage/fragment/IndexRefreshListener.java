/*
 * Pull-to-refresh listener that shows the loading dialog and requests home data again through the
 * fragment's data source, with results going to myLoadListCallBack.
 */
package com.ixtalor.qingkcloud.mvc.homepage.fragment;

import com.ixtalor.qingkcloud.general.commonview.RefreshListener;

class IndexRefreshListener implements RefreshListener
{

	final IndexFragment fragment;

	IndexRefreshListener(IndexFragment indexfragment)
	{
		super();
		fragment = indexfragment;
	}

	public void refresh()
	{

		fragment.mActivity.showLoadingDialog(true);
		fragment.mDataSource.loadData(fragment.myLoadListCallBack);
	}
}
