/*
 * Receives both kinds of list result for the video detail layout and chooses the path by the
 * "method" request parameter. A "monthList" result fills the month grid, selects the current month
 * and triggers the program request for it. Any other result is treated as the program list: it
 * stops the refresh view, sets its load-more state, swaps the adapter data and runs
 * LoadCompleteRunnable 500 ms later. Errors hide the loading state and add a NetErrorLayout whose
 * retry goes to the activity's onRefresh.
 */
package com.ixtalor.qingkcloud.mvc.video;

import android.os.Handler;
import android.view.Gravity;
import android.view.View;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.VideoBean;
import com.ixtalor.qingkcloud.general.baseactivity.BaseActivity;
import com.ixtalor.qingkcloud.general.baseactivity.BaseDetailActivity;
import com.ixtalor.qingkcloud.general.commonview.NetErrorLayout;
import com.ixtalor.qingkcloud.general.request.DataLoadCallback;
import com.ixtalor.qingkcloud.helper.PrintLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Request;

class MonthsDataCallback implements DataLoadCallback<VideoBean> {
    final VideoDetailInfoLayout layout;

    MonthsDataCallback(VideoDetailInfoLayout videodetailinfolayout) {
        super();
        layout = videodetailinfolayout;
    }

    public void loadList(List<VideoBean> list) {
        // A null list always takes the else branch, which ends loading and leaves programList
        // null.
        if (list != null && list.size() >= 0 && layout.mDataSource.getRequestParams().get("method") != null
                && "monthList".equals(layout.mDataSource.getRequestParams().get("method"))) {
            List monthList = new ArrayList();
            int num = 0;
            Iterator<VideoBean> it = list.iterator();
            while (it.hasNext()) {
                VideoBean vb = it.next();
                monthList.add(vb.getMonthTime());
                // selectNum keeps its old value if no month equals nowMonthTime; with duplicate
                // months, the last match wins.
                if (vb.getMonthTime().equals(layout.nowMonthTime))
                    layout.selectNum = num;
                num++;
            }

            layout.months.initData(monthList, "#ffffff");
            // The listener receives the same monthList, so grid index i maps to month string i.
            layout.months.getQxsxGridView().setOnItemClickListener(
                    new MonthSelectListener(this, monthList));
            layout.months.refreshView(layout.selectNum);
            // Programs are requested for nowMonthTime, not for the highlighted cell, so the two
            // agree only when a match was found.
            layout.getProgramListByMonth(layout.nowMonthTime);
        } else {
            layout.loadedtip.setVisibility(View.GONE);
            ((BaseDetailActivity) layout.myContext).showLoadingView(false);
            layout.commentXrefreshview.stopLoadMore();
            layout.commentXrefreshview.stopRefresh();
            // Load-more ends once the server total is loaded or no list came back; otherwise
            // pull-to-load stays enabled. list holds all pages loaded so far.
            if (list == null || list.size() >= layout.mDataSource.getTotalCount()) {
                layout.commentXrefreshview.setLoadComplete(true);
                layout.commentXrefreshview.endLoadMore();
            } else {
                // For example, a total count of 25 with 20 rows loaded keeps pull-to-load on,
                // while 25 rows ends it.
                layout.commentXrefreshview.setLoadComplete(false);
                layout.commentXrefreshview.setPullLoadEnable(true);
            }
            layout.programList = list;
            layout.demandRelativeAdapter.setResultList(layout.programList);
            layout.demandRelativeAdapter.notifyDataSetChanged();
            // new Handler() binds to the calling thread's Looper, so this must run on a thread
            // that has one.
            new Handler().postDelayed(new LoadCompleteRunnable(this), 500L);
        }

    }


    @Override
    public void loadString(String json) {

    }

    @Override
    public void systemError(Request request, String msg, Exception e) {
         PrintLog.printError(layout.TAG, msg + e.getMessage());

        layout.loadedtip.setVisibility(View.GONE);
        ((BaseDetailActivity) layout.myContext).showLoadingView(false);
        // The error view's retry reaches the activity's onRefresh through NetErrorRefreshListener.
        NetErrorLayout neterrorlayout1 = new NetErrorLayout(layout.myContext, new NetErrorRefreshListener(this));
        layout.addView(neterrorlayout1);
        ((BaseDetailActivity) layout.myContext).onNetError();

    }

    @Override
    public void retLoad(String retCode) {
        ((BaseActivity) layout.myContext).showToast(retCode, R.mipmap.ic_launcher, Gravity.CENTER);
    }

}
