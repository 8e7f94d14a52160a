/*
 * Negative button of the delete dialog, which only dismisses it, so the entry stays in the list
 * and no delete request is sent.
 */
package com.ixtalor.qingkcloud.mvc.personal;

import android.content.DialogInterface;

class DeleteCancelClickListener implements DialogInterface.OnClickListener {
    final CollectItemLongClickListener parent;

    DeleteCancelClickListener(CollectItemLongClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
