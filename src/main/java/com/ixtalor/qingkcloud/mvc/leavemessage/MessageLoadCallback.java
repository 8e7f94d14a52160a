/*
 * Receives list results and failures for the message screen. A result replaces the adapter's data,
 * stops both XRefreshView indicators, chooses between the empty view and the list, and opens or
 * closes load-more by comparing the item count with the server total. A failure is reported
 * according to MessageActivity.refreshOrMore: a stopped refresh header, a stopped load-more
 * footer, or a full network-error layout with retry.
 */
package com.ixtalor.qingkcloud.mvc.leavemessage;

import android.view.View;

import com.ixtalor.qingkcloud.bean.LeaveMessage;
import com.ixtalor.qingkcloud.general.commonview.NetErrorLayout;
import com.ixtalor.qingkcloud.general.request.DataLoadCallback;

import java.util.List;

import okhttp3.Request;

class MessageLoadCallback implements DataLoadCallback<LeaveMessage>{
    final MessageActivity activity;
    MessageLoadCallback(MessageActivity activity){
        this.activity=activity;
    }

    @Override
    public void loadList(List<LeaveMessage> list) {
            // The whole list received here replaces the adapter's contents.
            activity.adapter.setResultList(list);
            activity.adapter.notifyDataSetChanged();
            activity.showLoadingView(false);
            // Both indicators are stopped because this callback does not know whether a refresh or
            // a load-more produced the list.
            activity.xRefreshView.stopRefresh();
            activity.xRefreshView.stopLoadMore();

            // The empty view shows only when the server total and the returned list are both zero;
            // any item or non-zero total shows the list.
            if (activity.dataSource.getTotalCount() == 0 && list.size() == 0) {
                activity.messageNoContent.setVisibility(View.VISIBLE);
            } else {
                activity.messageNoContent.setVisibility(View.GONE);
                activity.messageListView.setVisibility(View.VISIBLE);
            }
            // For example, 30 items of a total of 30 closes load-more, while 20 of 30 keeps it
            // open.
            if (list != null && list.size() >= activity.dataSource.getTotalCount()) {
                activity.xRefreshView.setLoadComplete(true);
            } else {
                activity.xRefreshView.setLoadComplete(false);
            }
    }

    @Override
    public void retLoad(String result) {

    }
    @Override
    public void systemError(Request request, String exceptionTag, Exception ex) {
        activity.showLoadingView(false);
        if (MessageActivity.refreshOrMore ==1) {
            activity.xRefreshView.netErrorStopRefresh();
        } else if (MessageActivity.refreshOrMore ==2) {
            activity.xRefreshView.netErrorStopLoad();
        } else {
            // Used for the initial-load case (refreshOrMore 0). An error layout is added over
            // messageLayout whose retry goes through NetRetryListener.
            NetErrorLayout errorLayout = new NetErrorLayout(activity,new NetRetryListener(this));
            activity.messageLayout.addView(errorLayout);
            ex.printStackTrace();
        }
    }

    @Override
    public void loadString(String result) {

    }
}
