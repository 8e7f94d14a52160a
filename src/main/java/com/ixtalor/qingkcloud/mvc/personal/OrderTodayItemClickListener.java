/*
 * Handles taps on today's reminder list. It fetches the CustomerTip at the tapped position and
 * hands it to OrderActivity.onItemSkip.
 */
package com.ixtalor.qingkcloud.mvc.personal;

import android.view.View;
import android.widget.AdapterView;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.bean.CustomerTip;

class OrderTodayItemClickListener implements AdapterView.OnItemClickListener {
    final OrderActivity activity;

    OrderTodayItemClickListener(OrderActivity activity) {
        this.activity = activity;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The cast relies on the today adapter returning CustomerTip objects from
        // getItemAtPosition.
        CustomerTip item = (CustomerTip) adapterView.getItemAtPosition(position);
        activity.onItemSkip(item);
    }
}
