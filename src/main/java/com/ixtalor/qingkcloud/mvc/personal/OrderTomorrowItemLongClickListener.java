/*
 * Handles a long press in tomorrow's list by showing OrderActivity's dialog for tomList at that
 * position with list type 1.
 */
package com.ixtalor.qingkcloud.mvc.personal;

import android.view.View;
import android.widget.AdapterView;

import cn.jiajixin.nuwa.Hack;

class OrderTomorrowItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final OrderActivity activity;

    OrderTomorrowItemLongClickListener(OrderActivity activity) {
        this.activity = activity;
        Class<Hack> hackClass = Hack.class;
    }

    /*
	 * 长按提醒条目
	 */
    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
        activity.showDialog(activity.tomList, position, 1);
        // Returning true consumes the long press, so the item click listener is not also
        // triggered.
        return true;
    }
}
