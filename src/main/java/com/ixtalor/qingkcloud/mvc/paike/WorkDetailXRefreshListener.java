/*
 * Connects XRefreshView gestures to the work detail page: pull down calls refreshData after the
 * base onRefresh, and pull up calls loadMoreData without looking at isSilence.
 */
package com.ixtalor.qingkcloud.mvc.paike;

import android.util.Log;

import com.andview.refreshview.XRefreshView;

class WorkDetailXRefreshListener extends XRefreshView.SimpleXRefreshListener {
        final WorkDetailActivity activity;

        WorkDetailXRefreshListener(WorkDetailActivity activity) {
            this.activity=activity;
        }

        @Override
        public void onRefresh() {
            super.onRefresh();
            Log.e("WorkDetailActivity....", "触发下拉刷新事件  下拉刷新开始");
            activity.refreshData();
        }

        @Override
        public void onLoadMore(boolean isSilence) {
            Log.e("WorkDetailActivity....", "加载更多事件开始");
            activity.loadMoreData();
        }
    }
