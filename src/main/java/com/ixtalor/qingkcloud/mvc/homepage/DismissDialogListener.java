/*
 * Dialog button listener that closes whatever dialog it is attached to.
 */
package com.ixtalor.qingkcloud.mvc.homepage;

import android.content.DialogInterface;

import cn.jiajixin.nuwa.Hack;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final HomePageActivity activity;

    DismissDialogListener(HomePageActivity activity) {
        this.activity = activity;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The pressed button is ignored, so any button using this listener just closes the dialog.
        dialog.dismiss();
    }
}
