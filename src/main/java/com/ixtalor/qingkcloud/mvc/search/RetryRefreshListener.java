/*
 * Retry hook for the network error layout: reruns the search activity's initData through the
 * activity held by the callback.
 */
package com.ixtalor.qingkcloud.mvc.search;

import com.ixtalor.qingkcloud.general.commonview.RefreshListener;

class RetryRefreshListener implements RefreshListener {
  final KeywordsLoadCallback callback;

  RetryRefreshListener(KeywordsLoadCallback callback) {
    this.callback = callback;
  }

  public void refresh() {
    callback.activity.initData();
  }
}
