/*
 * Receives the result of an announcement list request and updates the owning list screen. Rows go
 * into the activity's adapter, and the pull-to-refresh or load-more state is closed according to
 * the activity's refreshOrMore value. The empty view and list footer are then toggled, and the
 * loading dialog is hidden. On a network failure the callback either adds a retry layout or shows
 * an error state inside the list.
 */
package com.ixtalor.qingkcloud.mvc.announcement;

import android.view.View;

import com.ixtalor.qingkcloud.bean.Announcement;
import com.ixtalor.qingkcloud.general.commonview.NetErrorLayout;
import com.ixtalor.qingkcloud.general.request.DataLoadCallback;

import java.util.List;

import okhttp3.Request;

/**
 * 社告列表页面的回调函数
 */
class AnnouncementListCallback implements DataLoadCallback<Announcement> {
    final AnnouncementListActivity activity;

    AnnouncementListCallback(AnnouncementListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void loadList(List<Announcement> list) {
        activity.adapter.setResultList(list);
        activity.adapter.notifyDataSetChanged();

        // A refreshOrMore of 0 ends a pull-to-refresh. A value of 1 ends a load-more pass, and
        // only that branch swaps in the empty view when the server reports zero items and none
        // arrived.
        if (activity.refreshOrMore == 0) {
            activity.pullListView.RefreshComplete();
        } else if (activity.refreshOrMore == 1) {
            if (activity.mDataSource.getTotalCount() == 0 && list.size() == 0) {
                activity.noContentView.setVisibility(View.VISIBLE);
                activity.pullListView.setVisibility(View.GONE);
            } else {
                activity.noContentView.setVisibility(View.GONE);
                activity.pullListView.setVisibility(View.VISIBLE);
            }
            activity.pullListView.notifyDidMore();

        }

        // The footer and the adapter's more flag follow the count: with 20 of 45 items loaded the
        // footer shows, and with 45 of 45 it is hidden.
        if (list.size() < activity.mDataSource.getTotalCount()) {
            activity.pullListView.setShowFooter();
            activity.adapter.setIsHaveMore(true);
        } else {
            activity.pullListView.setHideFooter();
            activity.adapter.setIsHaveMore(false);
        }
        activity.showLoadingDialog(false);
    }

    @Override
    public void systemError(Request arg0, String err, Exception e) {
        // With nothing loaded there is no list to show an error in, so a full retry layout goes
        // into the container instead.
        if (activity.mDataSource.getDataList().size() == 0) {
            NetErrorLayout errorLayout = new NetErrorLayout(activity, new AnnouncementRetryListener(this));
            if (activity.annListLayout != null) {
                activity.annListLayout.addView(errorLayout);
            }
        } else {
            if (activity.pullListView != null) {
                if (activity.refreshOrMore == 0) {
                    activity.pullListView.RefreshNetError();
                } else if (activity.refreshOrMore == 1) {
                    activity.pullListView.MoreNoNet();
                }
            }
        }
        activity.showLoadingDialog(false);
    }

    @Override
    public void retLoad(String ret) {

    }

    @Override
    public void loadString(String results) {

    }
}
