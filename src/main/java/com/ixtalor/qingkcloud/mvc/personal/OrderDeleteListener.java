/*
 * Runs when the user confirms deleting a reminder entry. It removes the entry's "order_<id>" key
 * from the "orderInfos" preferences and drops the item from the list it was shown in. It then
 * notifies the adapter chosen by listType (0 today, 1 tomorrow, 2 later) and hides that section
 * once it is empty. When all three sections are hidden, the activity's doNoOrderWork runs.
 */
package com.ixtalor.qingkcloud.mvc.personal;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.View;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.bean.CustomerTip;
import com.ixtalor.qingkcloud.helper.PrintLog;

import java.util.List;

class OrderDeleteListener implements DialogInterface.OnClickListener {
    final OrderActivity activity;
    final List list;
    final int position;
    final int listType;

    //删除本地存储的预约条目
    OrderDeleteListener(OrderActivity activity, List list, int position, int listType) {
        this.activity = activity;
        this.list = list;
        this.position = position;
        this.listType = listType;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The key is built from the CustomerTip still at position, so every read of
        // list.get(position) has to happen before list.remove below shifts later items into that
        // slot.
        SharedPreferences sp = activity.getSharedPreferences("orderInfos", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("order_" + ((CustomerTip) list.get(position)).getCustomeTipId(), "");
        editor.remove("order_" + ((CustomerTip) list.get(position)).getCustomeTipId());
        PrintLog.printError("OrderActivity", "要删除的想 ：order_" + ((CustomerTip) list.get(position)).getCustomeTipId());
        editor.commit();
        dialog.dismiss();

        // Removal comes after the preference edits for that reason; e.g. deleting position 1 of a
        // three-item list moves the old third item to index 1.
        list.remove(position);
        //刷新适配器
        if (activity.adapter_today != null && listType == 0) {
            activity.adapter_today.notifyDataSetChanged();
        } else if (activity.adapter_tom != null && listType == 1) {
            activity.adapter_tom.notifyDataSetChanged();
        } else if (activity.adapter_next != null && listType == 2) {
            activity.adapter_next.notifyDataSetChanged();
        }
        //当前列表数据全部删除后 整个布局隐藏显示无内容视图
        if (list.size() == 0 && listType == 0) {
            activity.orderTodayPart.setVisibility(View.GONE);
        } else if (list.size() == 0 && 1 == listType) {
            activity.orderTomorrowPart.setVisibility(View.GONE);
        } else if (list.size() == 0 && 2 == listType) {
            activity.orderLaterPart.setVisibility(View.GONE);
        }
        //当所有的预约数据全部清除后 动态添加无内容显示
        if (activity.orderTodayPart.getVisibility() == View.GONE && activity.orderTomorrowPart.getVisibility() == View.GONE && activity.orderLaterPart.getVisibility() == View.GONE) {
            activity.doNoOrderWork();
        }
    }
}
