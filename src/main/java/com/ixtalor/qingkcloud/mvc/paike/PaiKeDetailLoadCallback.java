/*
 * Receives the work list for the activity detail screen and updates that screen through its
 * fields. loadList stores the list under the current tab, switches between the empty view and the
 * grid, ends the refresh, marks loading complete once the list reaches the data source total, and
 * removes an earlier list error view. systemError branches on refreshOrMore: 1 and 2 only end the
 * refresh or load-more animation, while any other value replaces the list with a NetErrorLayout
 * whose retry runs through NetErrorRefreshListener.
 */
package com.ixtalor.qingkcloud.mvc.paike;

import android.view.View;
import android.widget.RelativeLayout;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.bean.WorksBean;
import com.ixtalor.qingkcloud.general.commonview.NetErrorLayout;
import com.ixtalor.qingkcloud.general.request.DataLoadCallback;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.PrintLog;

import java.util.List;

import okhttp3.Request;

/**拍客详情 */
 class PaiKeDetailLoadCallback implements DataLoadCallback<WorksBean>
{
    final PaiKeDetailActivity activity;

    PaiKeDetailLoadCallback(PaiKeDetailActivity paiKeDetailActivity)
    {
        this.activity = paiKeDetailActivity;
        Class<Hack> hackClass = Hack.class;
    }

    @Override public void loadList(List<WorksBean> list)
    {
        PrintLog.printDebug("PaiKeDetailActivity", "list长度：" + list.size());
        // Any type other than "hot" is stored as the new list, so the two tabs keep separate
        // results.
        if ("hot".equals(activity.type))
            activity.hotList = list;
        else
            activity.newList = list;
        if (list.size() <= 0)
        {
            activity.pkDeitalNoContent.setVisibility(View.VISIBLE);
            activity.pullToRefreshGridView.setVisibility(View.GONE);
        }
        else
        {
            activity.pkDeitalNoContent.setVisibility(View.GONE);
            activity.pullToRefreshGridView.setVisibility(View.VISIBLE);
            activity.adapter.setResultList(list);
            activity.adapter.notifyDataSetChanged();



        }

        // The refresh animation is stopped whether the list came back empty or not.
        activity.xRefreshView.stopRefresh();

        //是否已全部加载
        if (list != null && list.size() >=activity.mDataSource.getTotalCount())
        {
            activity.xRefreshView.setLoadComplete(true);
        }
        else
        {
            activity.xRefreshView.stopLoadMore();
            activity.xRefreshView.setLoadComplete(false);
        }


        // Removes the error view left by an earlier failed first load so it does not stay over the
        // fresh list.
        if (activity.workListNetErrorLayout != null)
        {
            activity.workListNetErrorLayout.setVisibility(View.GONE);
            activity.paikeWorkListContent.removeView(activity.workListNetErrorLayout);
        }
        activity.showLoadingView(false);

        //没有拍客 ID 时禁止下拉刷新和加载更多
        if (activity.currentSnap != null && CommonUtils.isEmpty(activity.currentSnap.getSnapId()))
        {
            PrintLog.printDebug("PaiKeDetailActivity", "JINZHI XIALA SHUAXIN  ");
            activity.xRefreshView.setPullRefreshEnable(false);
            activity.xRefreshView.setPullLoadEnable(false);
            activity.xRefreshView.mHeaderView.setVisibility(View.GONE);
            activity.pullToRefreshGridView.setVisibility(View.GONE);

        }

        //切换回到第一个位置
        activity.myScrollView.smoothScrollTo(0, 0);
    }

    @Override public void retLoad(String s)
    {

    }

    @Override public void systemError(Request request, String s, Exception e)
    {

        try
        {

            // refreshOrMore 1 is a pull refresh and 2 a load-more; these early returns also skip
            // hiding the loading view at the end of the method.
            if (activity.refreshOrMore == 1) //刷新
            {

                activity.xRefreshView.netErrorStopRefresh();
                return;

            }
            else if (activity.refreshOrMore == 2)
            {

                activity.xRefreshView.netErrorStopLoad();
                return;

            }
            else//first in
            {
                // A full-screen error view that is already showing makes this error a no-op, so
                // two error views never stack.
                if (activity.netErrorLayout != null && activity.netErrorLayout.getVisibility() == View.VISIBLE)
                {
                    return;
                }
                if (activity.pkDeitalNoContent != null)
                    activity.pkDeitalNoContent.setVisibility(View.GONE);
                activity.pullToRefreshGridView.setVisibility(View.GONE);
                activity.xRefreshView.netErrorStopRefresh();
                // The previous list error view is removed before a new one is built, so at most
                // one is attached to paikeWorkListContent.
                if (activity.workListNetErrorLayout != null)
                    activity.paikeWorkListContent.removeView(activity.workListNetErrorLayout);

                activity.workListNetErrorLayout = new NetErrorLayout(activity, new NetErrorRefreshListener(this));


                if (activity.paikeWorkListContent != null)
                {
                    RelativeLayout.LayoutParams params =
                            new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    // Places the error view 50 px below the top; RelativeLayout margins are given
                    // in pixels.
                    params.setMargins(0, 50, 0, 0);
                    activity.workListNetErrorLayout.setLayoutParams(params);

                    // Pulling stays disabled while the error view is shown;
                    // NetErrorRefreshListener turns it back on when the user retries.
                    activity.xRefreshView.setPullLoadEnable(false);
                    activity.xRefreshView.setPullRefreshEnable(false);
                    activity.paikeWorkListContent.addView(activity.workListNetErrorLayout);

                }


            }




        }
        catch (Exception ex)
        {
            // Exceptions from the view updates are printed and swallowed, so execution still
            // reaches the loading-view hide below.
            ex.printStackTrace();
        }

        activity.showLoadingView(false);
    }

    @Override public void loadString(String s)
    {

    }
}
