/*
 * Applies the topic list results to NewsBlogListActivity. loadList shows the empty-state layout,
 * or fills the adapter and updates the pull-to-refresh view; systemError adds a retry layout.
 * hasProgramCache links the two: once a non-empty load has succeeded, later errors add no retry
 * layout.
 */
package com.ixtalor.qingkcloud.mvc.newsblog;

import android.view.View;

import com.ixtalor.qingkcloud.bean.ProgramTypeBean;
import com.ixtalor.qingkcloud.general.commonview.NetErrorLayout;
import com.ixtalor.qingkcloud.general.request.DataLoadCallback;

import java.util.List;

import okhttp3.Request;

/**
 * 分类的业务实现类
 */
class NewsBlogListDataCallback implements DataLoadCallback<ProgramTypeBean> {
    final NewsBlogListActivity activity;

    NewsBlogListDataCallback(NewsBlogListActivity newsBlogListActivity) {
        this.activity = newsBlogListActivity;
    }

    @Override
    public void loadList(List<ProgramTypeBean> list) {
        // The empty state needs both an empty list and a zero total. An empty list with a non-zero
        // total goes to the else branch.
        if (list.size() == 0 && activity.mDataSource.getTotalCount() == 0) {
            activity.programZanWuLayout.setVisibility(View.VISIBLE);
            activity.programXRefreshView.setVisibility(View.GONE);
        } else {
            activity.programZanWuLayout.setVisibility(View.GONE);
            activity.programXRefreshView.setVisibility(View.VISIBLE);
            // dataList is the list whose size ChannelBackClickListener checks before returning
            // from a channel.
            activity.dataList = list;
            activity.adapter.setResultList(list);
            activity.adapter.notifyDataSetChanged();
            activity.programXRefreshView.stopRefresh();
            // With a total of 25 and 20 items loaded, load-more stays enabled; at 25 of 25 it is
            // marked complete.
            if (list.size() < activity.mDataSource.getTotalCount()) {
                activity.programXRefreshView.stopLoadMore();
                activity.programXRefreshView.setLoadComplete(false);
            } else {
                activity.programXRefreshView.setLoadComplete(true);
            }
            activity.hasProgramCache = true;
        }
        activity.showLoadingView(false, activity.baseListLayout);
    }

    @Override
    public void systemError(Request request, String errorMsg, Exception e) {
        activity.showLoadingView(false, activity.baseListLayout);
        // A retry layout is added only if no load has succeeded before. Its listener reloads
        // through setProgramData.
        if(!activity.hasProgramCache){
            NetErrorLayout reload = new NetErrorLayout(activity, new NewsBlogListRetryListener(this));
            if (activity.baseListLayout != null) {
                activity.baseListLayout.addView(reload);
            }
        }
    }

    @Override
    public void retLoad(String msg) {
    }

    @Override
    public void loadString(String str) {
    }

}
