/*
 * Month-grid tap handler. It shows the loading tip, highlights the tapped month, empties the
 * program list at once and requests that month's programs; monthsList must hold month strings at
 * the same indices as the grid cells.
 */
package com.ixtalor.qingkcloud.mvc.video;

import android.view.View;
import android.widget.AdapterView;

import com.ixtalor.qingkcloud.general.baseactivity.BaseDetailActivity;

import java.util.ArrayList;
import java.util.List;

class MonthItemClickListener implements android.widget.AdapterView.OnItemClickListener {

	final VideoDetailInfoLayout layout;

	final List monthsList;

	MonthItemClickListener(VideoDetailInfoLayout videodetailinfolayout, List list) {
		super();
		layout = videodetailinfolayout;
		monthsList = list;
	}

    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {
        layout.loadedtip.setVisibility(View.VISIBLE);
        ((BaseDetailActivity)layout.myContext).showLoadingView(true, layout.loadedtip);
        layout.months.refreshView(i);
        // A new empty list replaces the old one, so the previous month's rows disappear while the
        // new month loads.
        layout.programList = new ArrayList();
        layout.demandRelativeAdapter.setResultList(layout.programList);
        layout.demandRelativeAdapter.notifyDataSetChanged();
        layout.getProgramListByMonth((String)monthsList.get(i));
    }

}
