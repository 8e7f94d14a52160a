/*
 * Month-grid tap handler installed by MonthsDataCallback. It shows the loading tip, highlights the
 * tapped cell and requests programs for the month string at the same index in list.
 */
package com.ixtalor.qingkcloud.mvc.video;

import android.view.View;
import android.widget.AdapterView;

import com.ixtalor.qingkcloud.general.baseactivity.BaseDetailActivity;

import java.util.List;

class MonthSelectListener implements android.widget.AdapterView.OnItemClickListener {

    final MonthsDataCallback parent;

    final List list;

    MonthSelectListener(MonthsDataCallback monthsdatacallback, List list) {
        super();
        parent = monthsdatacallback;
        this.list = list;
    }

    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        parent.layout.loadedtip.setVisibility(View.VISIBLE);
        ((BaseDetailActivity) parent.layout.myContext).showLoadingView(true, parent.layout.loadedtip);
        parent.layout.months.refreshView(i);
        // Unlike MonthItemClickListener, the old rows stay on screen until the new month's list
        // arrives.
        parent.layout.getProgramListByMonth((String) list.get(i));
    }

}
