/*
 * Dialog button handler for SettingActivity that only dismisses the dialog. onClick never uses the
 * stored activity reference.
 */
package com.ixtalor.qingkcloud.mvc.personal;

import android.content.DialogInterface;

import cn.jiajixin.nuwa.Hack;

class DismissClickListener implements DialogInterface.OnClickListener {
    final SettingActivity activity;

    DismissClickListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
        // keeps a reference to the Nuwa Hack class
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
