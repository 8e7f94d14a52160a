/*
 * List adapter for search history keywords. Each row reuses the converted view or inflates a new
 * one and sets the keyword as its title.
 */
package com.ixtalor.qingkcloud.mvc.search.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.general.baseadpater.IPullToRefreshListAdapter;

/**
 * 搜索历史列表：每行一个关键词
 */
public class SearchHistoryAdapter extends IPullToRefreshListAdapter<String> {

    public SearchHistoryAdapter(Context context) {
        super(context);
    }

    /**
     * The id is the position, so it follows the current order of the list.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A new row is inflated only when none is given to reuse; it is inflated without a
            // parent ViewGroup.
            convertView = inflater.inflate(R.layout.search_history_item, null);
        }
        // No holder is kept, so the title view is looked up again on every bind.
        TextView title = (TextView) convertView.findViewById(R.id.item_title);
        title.setText(getItem(position));
        return convertView;
    }
}
