/*
 * Handles taps on the later-reminders list. It takes the CustomerTip at the tapped position from
 * the adapter view and passes it to OrderActivity.onItemSkip.
 */
package com.ixtalor.qingkcloud.mvc.personal;

import android.view.View;
import android.widget.AdapterView;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.bean.CustomerTip;

class OrderLaterItemClickListener implements AdapterView.OnItemClickListener {
    final OrderActivity activity;

    OrderLaterItemClickListener(OrderActivity activity) {
        this.activity = activity;
        Class<Hack> hackClass = Hack.class;
    }

    /*
	 * 点击提醒条目
	 */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // getItemAtPosition reads through the list's adapter, so this cast holds only while that
        // adapter serves CustomerTip items.
        CustomerTip item = (CustomerTip) adapterView.getItemAtPosition(position);
        activity.onItemSkip(item);
    }
}
