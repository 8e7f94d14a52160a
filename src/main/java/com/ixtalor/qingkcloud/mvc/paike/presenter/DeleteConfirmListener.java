/*
 * Confirm button listener for the delete-works dialog: it dismisses the dialog first, then asks
 * the presenter to delete the work.
 */
package com.ixtalor.qingkcloud.mvc.paike.presenter;

import android.content.DialogInterface;

/**
 * 删除作品对话框的确定按钮：删除作品
 */
class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final WorksDetailTopPresenter presenter;

    DeleteConfirmListener(WorksDetailTopPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        presenter.deleteWorks();
    }
}
