/*
 * Retry hook for the NetErrorLayout that MonthsDataCallback adds after a failed request. Its
 * refresh calls onRefresh on the detail activity, reached through the callback's layout context.
 */
package com.ixtalor.qingkcloud.mvc.video;

import com.ixtalor.qingkcloud.general.baseactivity.BaseDetailActivity;
import com.ixtalor.qingkcloud.general.commonview.RefreshListener;

class NetErrorRefreshListener implements RefreshListener {

    final MonthsDataCallback parent;

    NetErrorRefreshListener(MonthsDataCallback monthsdatacallback) {
        super();
        parent = monthsdatacallback;
    }

    public void refresh() {
        ((BaseDetailActivity) parent.layout.myContext).onRefresh();
    }

}
