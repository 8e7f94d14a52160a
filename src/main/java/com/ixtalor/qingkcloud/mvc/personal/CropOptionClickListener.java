/*
 * Click handler for the crop chooser dialog. The clicked position indexes into the list of
 * CropOption entries, and that entry's appIntent is launched for a result with the request code
 * supplied by PersonMessageActivity.
 */
package com.ixtalor.qingkcloud.mvc.personal;

import android.app.Activity;
import android.content.DialogInterface;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.helper.PrintLog;
import com.ixtalor.qingkcloud.mvc.personal.imgcrop.CropOption;

import java.util.ArrayList;

class CropOptionClickListener implements DialogInterface.OnClickListener {
    final PersonMessageActivity activity;
    final Activity hostActivity;
    /**
     * This is a raw list read by position, and each element is cast to CropOption. It must
     * therefore hold only CropOption objects, in the same order as the dialog's items.
     */
    final ArrayList cropOptions;
    final int requestCode;

    CropOptionClickListener(PersonMessageActivity personMessageActivity, Activity activity, ArrayList arrayList, int i) {
        this.activity = personMessageActivity;
        this.hostActivity = activity;
        this.cropOptions = arrayList;
        this.requestCode = i;
        // keeps a reference to the Nuwa Hack class
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        PrintLog.printDebug("PersonMessageActivity", "裁剪确定。 。。。。。。。");
        // The result comes back to hostActivity's onActivityResult under requestCode.
        this.hostActivity.startActivityForResult(((CropOption) this.cropOptions.get(i)).appIntent, this.requestCode);
    }
}
