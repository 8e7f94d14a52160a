package com.ixtalor.qingkcloud.mvc.personal;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.general.commonview.RefreshListener;

/**
 * Retry handler that shows the collection loading view and then reloads the list of the activity
 * held by CollectLoadCallback.
 */
class MyCollectionRefreshListener implements RefreshListener {
    final CollectLoadCallback activity;

    MyCollectionRefreshListener(CollectLoadCallback activity) {
        this.activity = activity;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void refresh() {
        activity.activity.showLoadingView(true,activity.activity.myCollectLayout);
        activity.activity.loadData();
    }
}
