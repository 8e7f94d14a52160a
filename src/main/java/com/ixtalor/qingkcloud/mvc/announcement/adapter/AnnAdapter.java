/*
 * Adapter for a pull-to-refresh list of Announcement items. Each row shows one item's name in a
 * text view, and recycled row views are reused.
 */
package com.ixtalor.qingkcloud.mvc.announcement.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.Announcement;
import com.ixtalor.qingkcloud.general.baseadpater.IPullToRefreshListAdapter;

/**
 * 公告列表适配器：每行显示一条公告的标题
 */
public class AnnAdapter extends IPullToRefreshListAdapter<Announcement> {

    public AnnAdapter(Context context) {
        super(context);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes when the data shifts.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            // Inflating against the parent with attachToRoot false keeps the row's layout params
            // without adding the row to the list.
            view = inflater.inflate(R.layout.ann_list_item, parent, false);
        }
        TextView titleView = (TextView) view.findViewById(R.id.annItem_title);
        titleView.setText(getItem(position).getAnnouncementName());
        return view;
    }
}
