/*
 * Runs the delete once the user confirms: it removes the entry from the adapter, updates the empty
 * state, then asks the activity to delete the collection by its collect id.
 */
package com.ixtalor.qingkcloud.mvc.personal;

import android.content.DialogInterface;
import android.view.View;

import com.ixtalor.qingkcloud.bean.Collect;

class DeleteConfirmClickListener implements DialogInterface.OnClickListener {
    final CollectItemLongClickListener parent;
    final int position;
    final Collect collect;

    DeleteConfirmClickListener(CollectItemLongClickListener parent, int position, Collect collect) {
        this.parent = parent;
        this.position = position;
        this.collect = collect;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Takes the adapter index as one less than the AdapterView position, so a long press at
        // position 3 removes viewList entry 2.
        parent.activity.adapter.viewList.remove(parent.activity.adapter.viewList.get(position - 1));
        parent.activity.adapter.notifyDataSetChanged();
        if (parent.activity.adapter.viewList.size() == 0) {
            parent.activity.myCollectNoContent.setVisibility(View.VISIBLE);
            parent.activity.myCollectListView.setVisibility(View.GONE);
        } else {
            parent.activity.myCollectNoContent.setVisibility(View.GONE);
            parent.activity.myCollectListView.setVisibility(View.VISIBLE);
        }
        // Called after the local removal, so the row disappears without waiting for the request.
        parent.activity.deleteThisItem(collect.getCollectId());
        dialogInterface.dismiss();
    }
}
