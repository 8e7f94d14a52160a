/*
 * Starts cropping the picture at PersonMessageActivity.realPath: the path is wrapped in a file Uri
 * and passed to doCrop along with 55.
 */
package com.ixtalor.qingkcloud.mvc.personal;

import android.net.Uri;

import cn.jiajixin.nuwa.Hack;

import java.io.File;

class PhotoCropRunnable implements Runnable {
    final PersonMessageActivity activity;

    PhotoCropRunnable(PersonMessageActivity personMessageActivity) {
        this.activity = personMessageActivity;
        // keeps a reference to the Nuwa Hack class
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void run() {
        File file = new File(activity.realPath);
        activity.doCrop(activity, Uri.fromFile(file), 55);
    }
}
