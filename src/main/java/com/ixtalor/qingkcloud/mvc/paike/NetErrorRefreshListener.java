/*
 * Retry action for the list error view on the detail screen. It turns pull refresh and load-more
 * back on and shows the header again, since the error path switched them off. It shows the loading
 * dialog only when the network is up, but asks the activity to fetch the recommended list again
 * either way.
 */
package com.ixtalor.qingkcloud.mvc.paike;

import android.view.View;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.general.commonview.RefreshListener;
import com.ixtalor.qingkcloud.helper.CommonUtils;

/**网络错误  重新加载*/
class NetErrorRefreshListener implements RefreshListener
{
    final PaiKeDetailLoadCallback callback;

    NetErrorRefreshListener(PaiKeDetailLoadCallback paiKeDetailLoadCallback)
    {
        this.callback = paiKeDetailLoadCallback;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void refresh()
    {

        callback.activity.xRefreshView.setPullLoadEnable(true);
        callback.activity.xRefreshView.setPullRefreshEnable(true);
        callback.activity.xRefreshView.mHeaderView.setVisibility(View.VISIBLE);

        if (CommonUtils.isNetOk(callback.activity))
        {
            callback.activity.showLoadingDialog(true);
        }
        callback.activity.getRecomList();

    }
}
