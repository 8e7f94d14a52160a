/*
 * Retry callback for the error view: refresh goes through the handler's activity field and calls
 * initData again, so the page's whole loading sequence runs once more.
 */
package com.ixtalor.qingkcloud.mvc.webpage;

import com.ixtalor.qingkcloud.general.commonview.RefreshListener;

/**
 * 没有网络时加载网页失败的重新加载：重新走一遍页面的 initData
 */
class LoadUrlRetryListener implements RefreshListener {
    final LoadUrlHandler handler;

    LoadUrlRetryListener(LoadUrlHandler handler) {
        this.handler = handler;
    }

    @Override
    public void refresh() {
        handler.activity.initData();
    }
}
