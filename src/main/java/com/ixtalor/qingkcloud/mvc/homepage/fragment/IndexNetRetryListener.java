/*
 * Retries the home page load by showing the activity's loading dialog, then reloading through the
 * fragment's data source into its shared list callback.
 */
package com.ixtalor.qingkcloud.mvc.homepage.fragment;

import com.ixtalor.qingkcloud.general.commonview.RefreshListener;

class IndexNetRetryListener implements RefreshListener {

    final IndexFragment indexFragment;

    IndexNetRetryListener(IndexFragment indexFragment) {
        this.indexFragment = indexFragment;

    }

    @Override
    public void refresh() {
        indexFragment.mActivity.showLoadingDialog(true);
        indexFragment.mDataSource.loadData(indexFragment.myLoadListCallBack);
    }
}
