/*
 * Positive-button listener for the exit prompt: it dismisses the dialog and then asks AppManager
 * to exit the app through this activity.
 */
package com.ixtalor.qingkcloud.mvc.homepage;

import android.content.DialogInterface;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.general.appmanage.AppManager;

/**
 * 退出提示框的"确认退出"：关闭提示框并退出应用
 */
class ExitConfirmListener implements DialogInterface.OnClickListener {
    final HomePageActivity activity;

    ExitConfirmListener(HomePageActivity activity) {
        this.activity = activity;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog is dismissed first so it is not left showing over an activity that is being
        // finished.
        dialog.dismiss();
        AppManager.getAppManager().AppExit(activity);
    }
}
