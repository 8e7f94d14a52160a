/*
 * Handles a long press in the later list by asking OrderActivity to show its dialog for nextList
 * at that position with list type 2.
 */
package com.ixtalor.qingkcloud.mvc.personal;

import android.view.View;
import android.widget.AdapterView;

import cn.jiajixin.nuwa.Hack;

class OrderLaterItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final OrderActivity activity;

    OrderLaterItemLongClickListener(OrderActivity activity) {
        this.activity = activity;
        Class<Hack> hackClass = Hack.class;
    }

    /*
	 * 长按提醒条目
	 */
    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
        activity.showDialog(activity.nextList, position, 2);
        // Returning true consumes the long press, so a normal item click is not also delivered.
        return true;
    }
}
