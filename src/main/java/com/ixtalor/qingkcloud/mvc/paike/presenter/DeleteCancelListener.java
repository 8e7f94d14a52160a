/*
 * Cancel button listener for the delete-works dialog; it only dismisses the dialog and never
 * touches the presenter it holds.
 */
package com.ixtalor.qingkcloud.mvc.paike.presenter;

import android.content.DialogInterface;

/**
 * 删除作品对话框的取消按钮：只关闭对话框
 */
class DeleteCancelListener implements DialogInterface.OnClickListener {
    final WorksDetailTopPresenter presenter;

    DeleteCancelListener(WorksDetailTopPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
