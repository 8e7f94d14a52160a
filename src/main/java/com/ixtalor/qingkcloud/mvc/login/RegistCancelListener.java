/*
 * Called when a dialog on the registration screen is cancelled. It only calls the activity's
 * changeButtonStatus, the same call the verification and SMS listeners make when a request fails.
 */
package com.ixtalor.qingkcloud.mvc.login;

import android.content.DialogInterface;

import cn.jiajixin.nuwa.Hack;

class RegistCancelListener implements DialogInterface.OnCancelListener {
    final RegistActivity registActivity;

    RegistCancelListener(RegistActivity registActivity) {
        this.registActivity = registActivity;
        // reference to the Nuwa hotfix Hack class
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        registActivity.changeButtonStatus();
    }
}
