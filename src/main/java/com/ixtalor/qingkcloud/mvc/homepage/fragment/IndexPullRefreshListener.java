/*
 * Handles pull-to-refresh on the home page scroll view: with a working network it zeroes the
 * fragment's layout counters, marks a refresh as running and reloads through the shared callback;
 * otherwise it tells the scroll view the refresh hit a network error.
 */
package com.ixtalor.qingkcloud.mvc.homepage.fragment;

import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.mvc.homepage.view.PullToRefreshScrollView;

class IndexPullRefreshListener implements PullToRefreshScrollView.OnRefreshListener {

    final IndexFragment indexFragment;

    IndexPullRefreshListener(IndexFragment indexFragment) {
        this.indexFragment = indexFragment;

    }

    @Override
    public void onRefresh() {
        if (CommonUtils.isNetOk(indexFragment.mActivity)) {
            // Each counter is reset before loadData is called, so none keeps a value from the
            // previous load.
            indexFragment.recommendCompeleteNum = 0;//推荐完成加载个数
            indexFragment.recommendAdNum = 0;//推荐四张图个数
            indexFragment.loadErrorNum = 0;//单元加载失败个数
            indexFragment.recommendNum = 0;//推荐个数
            indexFragment.singleAdBarNum = 0;//单ad个数
            indexFragment.adBarNum = 0;//ad个数
            indexFragment.announceNum = 0;//滚动条个数
            indexFragment.layoutNum = 0;//应用布局个数
            indexFragment.isRefresh = true;//是否正在刷新
            indexFragment.mDataSource.loadData(indexFragment.myLoadListCallBack);
        } else {
            // Without a network no reload starts, and the counters and refresh flag keep their old
            // values.
            indexFragment.pullToRefreshScrollView.onRefreshNetError();
        }
    }
}
