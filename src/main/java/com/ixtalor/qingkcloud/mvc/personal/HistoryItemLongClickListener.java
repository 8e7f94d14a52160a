/*
 * Long-press handler for the visit history list that asks for confirmation before deleting one
 * record. On confirm it removes the record's SharedPreferences entry, drops it from the adapter
 * and redraws, shows the empty view when nothing is left, then passes the id and type to
 * activity.deleteHistoryCache. Cancel only closes the dialog.
 */
package com.ixtalor.qingkcloud.mvc.personal;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.bean.CustomerVisit;
import com.ixtalor.qingkcloud.helper.PrintLog;

/**
 * 长按删除一条浏览记录：本地记录直接删除，登录用户同时删除服务器上的记录
 */
class HistoryItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final VisitHistoryActivity activity;

    HistoryItemLongClickListener(VisitHistoryActivity activity) {
        this.activity = activity;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // The record is read before the dialog and kept final, so the confirm listener deletes the
        // item that was pressed even if the list changes in the meantime.
        final CustomerVisit visit = (CustomerVisit) parent.getItemAtPosition(position);
        new AlertDialog.Builder(activity).setTitle("提示：")
                .setMessage("是否要删除该浏览记录")
                .setPositiveButton("狠心删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Example of the local key: type "3" and id "15" give "3_15" in the
                        // visitHistory preferences.
                        PrintLog.printError("VisitHistoryActivity", "删除浏览记录 ：" + visit.getProgramType() + "_" + visit.getProgramId());
                        //本地记录 key 为 类型_编号
                        activity.getSharedPreferences("visitHistory", Context.MODE_PRIVATE).edit()
                                .remove(visit.getProgramType() + "_" + visit.getProgramId()).commit();
                        // remove(Object) matches by equals, so the record read above is removed
                        // from viewList.
                        activity.adapter.viewList.remove(visit);
                        activity.adapter.notifyDataSetChanged();
                        // The empty view is shown here but never hidden, so only the last deletion
                        // changes it.
                        if (activity.adapter.viewList.size() == 0) {
                            activity.noContentView.setVisibility(View.VISIBLE);
                        }
                        activity.deleteHistoryCache(visit.getProgramId(), visit.getProgramType());
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("我再想想", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
        // Returning true consumes the long press, so no item click fires after it.
        return true;
    }
}
