/*
 * Rewrites an image file in place when it is tagged with a nonzero rotation degree. It compresses
 * the file, decodes it into a bitmap, rotates the bitmap by that degree and saves it back to the
 * same path.
 */
package com.ixtalor.qingkcloud.mvc.paike;

import android.graphics.Bitmap;
import android.net.Uri;

import com.ixtalor.qingkcloud.helper.FilePathUtils;
import com.ixtalor.qingkcloud.helper.PrintLog;

import java.io.File;

class PictureRotateTask implements Runnable{
    final JoinActivity activity;
    final String imagePath;

    PictureRotateTask(JoinActivity activity,String imagePath){
        this.activity=activity;
        this.imagePath=imagePath;
    }
    @Override
    public void run() {
        int deGree = FilePathUtils.readPictureDegree(imagePath);
        PrintLog.printDebug("BaseActivity", "---deGree--" + deGree );
        // A degree of 0 leaves the file untouched, so no compression, decoding or saving takes
        // place.
        if (deGree!=0){//旋转照片
            FilePathUtils.compressImageFromFile(imagePath);
            File file= new File(imagePath);
            PrintLog.printDebug("BaseActivity", "------旋转图片。。。。 = ");
            //读取图片
            Bitmap bitmap=FilePathUtils.decodeUriAsBitmap(activity,Uri.fromFile(file));

            bitmap=FilePathUtils.rotaingImageView(deGree,bitmap);
            //保存文件
            FilePathUtils.saveBitmapFile(bitmap,file);
        }
    }
}
