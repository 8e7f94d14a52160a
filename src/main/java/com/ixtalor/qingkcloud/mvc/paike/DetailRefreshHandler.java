/*
 * Handles a refresh request on the detail screen. It shows a loading view when the network check
 * passes, reloads data through initData, and hides the error layouts. It then makes the bar and
 * title fully transparent and turns pull-to-refresh and load-more back on.
 */
package com.ixtalor.qingkcloud.mvc.paike;

import android.view.View;

import com.ixtalor.qingkcloud.general.commonview.RefreshListener;
import com.ixtalor.qingkcloud.helper.CommonUtils;

class DetailRefreshHandler implements RefreshListener {
    final PaiKeDetailActivity activity;

    DetailRefreshHandler(PaiKeDetailActivity activity){
        this.activity=activity;
    }
    @Override
    public void refresh() {
        //检查网络连接情况
        if (CommonUtils.isNetOk(activity)) {
            // With no connection the loading view is skipped, but initData below still runs.
            activity.showLoadingView(true, activity.pkDetailDetailContent);
        }
        //加载其他的
        activity.initData();
        // Only this error layout is null-checked before it is hidden.
        if (null!=activity.workListNetErrorLayout){
            activity.workListNetErrorLayout.setVisibility(View.GONE);
        }
        activity.pkDetailTopShare.setOnClickListener(activity);

        //设置ACBar为全透明
        activity.pkDetailLineBar.setBackgroundColor(0);

        //设置TITLE为全透明
        activity.pdDetailTitlePart.setBackgroundColor(0);
        //设置下拉刷新、加载更多的状态
        activity.xRefreshView.setPullRefreshEnable(true);
        activity.xRefreshView.setPullLoadEnable(true);
        activity.xRefreshView.mHeaderView.setVisibility(View.VISIBLE);
        activity.netErrorLayout.setVisibility(View.GONE);
    }
}
