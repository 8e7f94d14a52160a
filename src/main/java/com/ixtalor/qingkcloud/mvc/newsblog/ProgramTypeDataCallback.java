/*
 * Applies the category list results to ProgramTypeListActivity. loadList switches between the
 * empty-state layout and the refresh list, fills the adapter and ends any refresh or load-more in
 * progress. systemError hides the loading dialog and, when no data is held, shows a single retry
 * layout whose listener calls initData.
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
class ProgramTypeDataCallback implements DataLoadCallback<ProgramTypeBean> {
    final ProgramTypeListActivity activity;
    ProgramTypeDataCallback(ProgramTypeListActivity programTypeListActivity){
        this.activity=programTypeListActivity;
    };

    @Override
    public void loadList(List<ProgramTypeBean> list) {
        if (list.size() == 0 && activity.mDataSource.getTotalCount() == 0) {
            activity.programZanWuLayout.setVisibility(View.VISIBLE);
            activity.xRefreshView.setVisibility(View.GONE);
        } else {
            activity.programZanWuLayout.setVisibility(View.GONE);
            activity.xRefreshView.setVisibility(View.VISIBLE);
            activity.adapter.setResultList(list);
            activity.adapter.notifyDataSetChanged();
            activity.xRefreshView.stopRefresh();
            activity.xRefreshView.stopLoadMore();
            // This check uses activity.dataList rather than the list passed in, so its result
            // depends on dataList holding the items loaded so far.
            if (activity.dataList.size() < activity.mDataSource.getTotalCount()) {
                activity.xRefreshView.setLoadComplete(false);
            } else {
                activity.xRefreshView.setLoadComplete(true);
            }
        }
        // This runs on both branches, so the dialog closes whether or not data came back.
        activity.showLoadingDialog(false);
    }

    @Override
    public void systemError(Request request, String errorMsg, Exception e) {
        activity.showLoadingDialog(false);
        // A retry layout is added only when no data is shown, replacing an earlier one;
        // programLayut may be null.
        if (activity.mDataSource != null && !activity.mDataSource.getDataList().isEmpty()) {
            return;
        }
        NetErrorLayout reload = new NetErrorLayout(activity, new ProgramTypeRetryListener(this));
        if (activity.programLayut != null) {
            // Walking backwards keeps the indexes valid while removing. For children [A, Err, B,
            // Err], it removes index 3 and then index 1.
            for (int i = activity.programLayut.getChildCount() - 1; i >= 0; i--) {
                if (activity.programLayut.getChildAt(i) instanceof NetErrorLayout) {
                    activity.programLayut.removeViewAt(i);
                }
            }
            activity.programLayut.addView(reload);
        }
    }

    @Override
    public void retLoad(String msg) {
    }

    @Override
    public void loadString(String str) {
    }

}
