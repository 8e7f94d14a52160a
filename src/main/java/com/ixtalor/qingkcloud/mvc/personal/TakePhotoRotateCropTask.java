/*
 * Prepares a freshly taken photo for cropping in PersonMessageActivity. The rotation recorded for
 * realPath is read into deDree. When it is non-zero, the picture is decoded, rotated by that
 * amount and saved back over realPath before doCrop runs.
 */
package com.ixtalor.qingkcloud.mvc.personal;

import android.graphics.Bitmap;
import android.net.Uri;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.helper.FilePathUtils;

import java.io.File;

class TakePhotoRotateCropTask implements Runnable {
    final PersonMessageActivity activity;

    TakePhotoRotateCropTask(PersonMessageActivity personMessageActivity) {
        this.activity = personMessageActivity;
        // keeps a reference to the Nuwa Hack class
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void run() {
        activity.deDree = FilePathUtils.readPictureDegree(activity.realPath);
        // With a degree of 0 the original take_photo_uri goes to doCrop unchanged. Otherwise
        // take_photo_uri is replaced by a Uri for the rewritten file, so the crop receives the
        // rotated image.
        if (activity.deDree != 0) {
            Bitmap decodeUriAsBitmap = FilePathUtils.decodeUriAsBitmap(activity, activity.take_photo_uri);
            Bitmap rotaingImageView = FilePathUtils.rotaingImageView(activity.deDree, decodeUriAsBitmap);
            File file = new File(activity.realPath);
            FilePathUtils.saveBitmapFile(rotaingImageView, file);
            activity.take_photo_uri = Uri.fromFile(file);
        }
        activity.doCrop(activity, activity.take_photo_uri, 55);
    }
}
