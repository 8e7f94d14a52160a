/*
 * Handles a long press in today's list by showing OrderActivity's dialog for todayList at that
 * position with list type 0.
 */
package com.ixtalor.qingkcloud.mvc.personal;

import android.view.View;
import android.widget.AdapterView;

import cn.jiajixin.nuwa.Hack;

class OrderTodayItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final OrderActivity activity;

    OrderTodayItemLongClickListener(OrderActivity activity) {
        this.activity = activity;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
        activity.showDialog(activity.todayList, position, 0);
        // True marks the long press as handled, so no item click follows it.
        return true;
    }
}
