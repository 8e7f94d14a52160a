/*
 * Cancel handler for an OrderActivity dialog. It only dismisses the dialog, so stored reminders
 * and the lists stay as they were.
 */
package com.ixtalor.qingkcloud.mvc.personal;

import android.content.DialogInterface;

import cn.jiajixin.nuwa.Hack;

class OrderDialogDismissListener implements DialogInterface.OnClickListener {
    final OrderActivity activity;

    OrderDialogDismissListener(OrderActivity activity) {
        this.activity = activity;
        Class<Hack> hackClass = Hack.class;
    }

    //取消
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
