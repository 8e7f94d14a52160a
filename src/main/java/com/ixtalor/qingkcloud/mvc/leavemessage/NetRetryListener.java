/*
 * Retry action for the network-error layout. It shows the loading overlay again only when the
 * network is reachable, then always reruns initData, which rebuilds the data source and reloads.
 */
package com.ixtalor.qingkcloud.mvc.leavemessage;

import com.ixtalor.qingkcloud.general.commonview.RefreshListener;
import com.ixtalor.qingkcloud.helper.CommonUtils;

class NetRetryListener implements RefreshListener{
    final MessageLoadCallback loadCallback;
    NetRetryListener(MessageLoadCallback loadCallback){
        this.loadCallback=loadCallback;
    }
    @Override
    public void refresh() {
        if(CommonUtils.isNetOk(loadCallback.activity)){
           loadCallback.activity.showLoadingView(true,loadCallback.activity.messageLayout);
        }
        loadCallback.activity.initData();
    }
}
