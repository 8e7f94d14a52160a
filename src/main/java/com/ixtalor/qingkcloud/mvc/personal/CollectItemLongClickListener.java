/*
 * Asks for confirmation before deleting a long-pressed collection entry: the positive button gets
 * a DeleteConfirmClickListener holding the position and Collect, and the negative button a
 * DeleteCancelClickListener.
 */
package com.ixtalor.qingkcloud.mvc.personal;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.ixtalor.qingkcloud.bean.Collect;
import com.ixtalor.qingkcloud.helper.PrintLog;

class CollectItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final MyCollectionActivity activity;

    CollectItemLongClickListener(MyCollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
        PrintLog.printError("MyCollectionActivity", "----position :" + position + "   list:" + activity.adapter.viewList.size());

        // Read now and passed to the confirm listener, which needs its collect id for the delete
        // request.
        final Collect collect = (Collect) parent.getItemAtPosition(position);
        new AlertDialog.Builder(activity).setTitle("提示：")
                .setMessage("是否要删除该收藏")
                .setPositiveButton("狠心删除", new DeleteConfirmClickListener(this, position, collect))
                .setNegativeButton("我再想想", new DeleteCancelClickListener(this)).show();
        // Returning true marks the long press as consumed, so the plain item click does not also
        // fire.
        return true;
    }
}
