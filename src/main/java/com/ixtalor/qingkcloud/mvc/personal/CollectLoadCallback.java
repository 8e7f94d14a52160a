/*
 * Updates the collection screen when its data source answers a load. loadList puts the list into
 * the adapter, then reads the activity's isRefresh flag, set earlier by the pull listener, to
 * finish either a pull-to-refresh or a load-more. Both paths compare the source's total count with
 * the list size to set the footer and the adapter's isHaveMore flag. systemError shows a retry
 * layout when nothing is loaded yet, otherwise marks the pending action as failed. Both methods
 * end by hiding the loading view.
 */
package com.ixtalor.qingkcloud.mvc.personal;

import android.view.View;

import com.ixtalor.qingkcloud.general.commonview.NetErrorLayout;
import com.ixtalor.qingkcloud.general.request.DataLoadCallback;
import com.ixtalor.qingkcloud.helper.PrintLog;

import java.util.List;

import okhttp3.Request;

class CollectLoadCallback implements DataLoadCallback {
    final MyCollectionActivity activity;

    CollectLoadCallback(MyCollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void loadList(List list) {
        // The list replaces the adapter's contents, and its size is compared below with the total
        // count as the number of items loaded so far.
        activity.adapter.setResultList(list);
        activity.adapter.notifyDataSetChanged();

        PrintLog.printError("MyCollectionActivity", "isRefresh" + activity.isRefresh + " \n totalCount:" + activity.dataSource.getTotalCount() + "\n list :" + list.size());


        if (activity.isRefresh) {
            activity.myCollectListView.RefreshComplete();
            // On refresh an empty list swaps in the no-content view, while a non-empty list leaves
            // visibility unchanged.
            if (list.size() <= 0) {
                activity.myCollectNoContent.setVisibility(View.VISIBLE);
                activity.myCollectListView.setVisibility(View.GONE);
            }
            // With a total of 25 and 20 rows loaded, the footer is shown and isHaveMore is true;
            // with 20 of 20 it is hidden.
            if (activity.dataSource.getTotalCount() > list.size()) {
                activity.myCollectListView.setShowFooter();
                activity.adapter.isHaveMore = true;
            } else {
                activity.myCollectListView.setHideFooter();
                activity.adapter.isHaveMore = false;
            }

        } else {
            // The empty state needs both a zero total and an empty list; otherwise the list view
            // is shown again.
            if (activity.dataSource.getTotalCount() == 0 && list.size() == 0) {
                activity.myCollectNoContent.setVisibility(View.VISIBLE);
                activity.myCollectListView.setVisibility(View.GONE);
            } else {
                activity.myCollectNoContent.setVisibility(View.GONE);
                activity.myCollectListView.setVisibility(View.VISIBLE);
            }

            if (activity.dataSource.getTotalCount() > list.size()) {
                activity.myCollectListView.setShowFooter();
                activity.adapter.isHaveMore = true;
            } else {
                activity.myCollectListView.setHideFooter();
                activity.adapter.isHaveMore = false;
            }

            // Only the load-more path tells the list view that its "more" request has finished.
            activity.myCollectListView.notifyDidMore();
        }
        activity.showLoadingView(false);
    }

    @Override
    public void retLoad(String respone) {

    }

    @Override
    public void loadString(String respone) {

    }

    @Override
    public void systemError(Request request, String requestId, Exception e) {
        // With nothing loaded, a NetErrorLayout is added whose retry goes through
        // MyCollectionRefreshListener, and only if the layout exists.
        if (activity.dataSource.getDataList().size() == 0) {
            NetErrorLayout netErrorLayout = new NetErrorLayout(activity, new MyCollectionRefreshListener(this));
            if (activity.myCollectLayout != null) {
                activity.myCollectLayout.addView(netErrorLayout);
            }
        } else {
            if (activity.myCollectListView != null) {
                // isRefresh picks which pending action the list view reports as failed.
                if (activity.isRefresh) {
                    activity.myCollectListView.RefreshNetError();
                } else {
                    activity.myCollectListView.MoreNetError();
                }
            }
        }
        activity.showLoadingView(false);
    }
}
