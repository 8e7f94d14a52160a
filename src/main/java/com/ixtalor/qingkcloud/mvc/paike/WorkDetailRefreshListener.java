/*
 * Retry handler for the work detail page: it shows the loading view over workLayout only when the
 * network is up, then calls initData either way.
 */
package com.ixtalor.qingkcloud.mvc.paike;

import com.ixtalor.qingkcloud.general.commonview.RefreshListener;
import com.ixtalor.qingkcloud.helper.CommonUtils;

class WorkDetailRefreshListener implements RefreshListener {
        final WorkDetailActivity activity;

        WorkDetailRefreshListener(WorkDetailActivity activity) {
            this.activity=activity;
        }

        @Override
        public void refresh() {
            if (CommonUtils.isNetOk(activity))
                activity.showLoadingView(true,activity.workLayout);
            activity.initData();
        }
    }
