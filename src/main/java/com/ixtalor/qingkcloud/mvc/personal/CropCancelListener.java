/*
 * Cancel handler for PersonMessageActivity's crop chooser dialog: when the dialog is cancelled, it
 * may remove the prepared output Uri through the host activity's content resolver.
 */
package com.ixtalor.qingkcloud.mvc.personal;

import android.app.Activity;
import android.content.DialogInterface;
import android.net.Uri;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.PrintLog;

class CropCancelListener implements DialogInterface.OnCancelListener {
    final PersonMessageActivity activity;
    final Uri outputUri;
    final Activity hostActivity;

    CropCancelListener(PersonMessageActivity personMessageActivity, Uri uri, Activity activity) {
        this.activity = personMessageActivity;
        this.outputUri = uri;
        this.hostActivity = activity;
        // keeps a reference to the Nuwa Hack class
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        // The delete runs only when outputUri is non-null and CommonUtils.isEmpty returns true for
        // its path. In every other case the Uri is left untouched.
        if (this.outputUri != null && CommonUtils.isEmpty(this.outputUri.getPath())) {
            PrintLog.printDebug("PersonMessageActivity", "取消裁剪 ，，。 。。。。。。。");
            this.hostActivity.getContentResolver().delete(this.outputUri, null, null);
        }
    }
}
