/*
 * Helpers for local images: they read EXIF rotation and pixel bounds, downscale by power-of-two
 * sampling, rotate, and write JPEG files. The file compressor first decodes only the bounds and
 * picks a sample size with calculateInSampleSize. It then decodes the pixels and saves them
 * through saveBitmap. The in-memory helpers pass a bitmap through a JPEG byte stream to shrink it,
 * either by sampling or by quality. Failures to read EXIF data or write files are logged, not
 * thrown.
 */
package com.ixtalor.qingkcloud.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 本地图片工具：读取尺寸、旋转角度，压缩、旋转与保存
 */
public class FilePathUtils {

    private static final String TAG = "FilePathUtils";

    /**上传前压缩的最大边长（像素）**/
    private static final int MAX_UPLOAD_SIZE = 1280;
    /**分享缩略图的最大边长（像素）**/
    private static final int MAX_THUMB_SIZE = 150;

    /**
     * 读取照片的旋转角度（0、90、180、270）
     */
    public static int readPictureDegree(String path) {
        int degree = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            // A missing orientation tag reads as normal. Any orientation other than the three
            // rotations, including mirrored ones, leaves the degree at 0.
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
        } catch (IOException e) {
            // After a read failure the method falls through and reports 0 degrees.
            PrintLog.printError(TAG, "读取图片角度失败：" + e.getMessage());
        }
        return degree;
    }

    /**
     * 图片的宽高 {宽, 高}，不是图片时为负数或 0
     */
    public static int[] getPictureSize(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the bounds are decoded, so no pixel memory is allocated and just outWidth and
        // outHeight are filled.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new int[]{options.outWidth, options.outHeight};
    }

    /**
     * 按比例缩小图片（最大边长 1280），并以 JPEG 覆盖写回原文件，返回缩小后的图片
     */
    public static Bitmap compressImageFromFile(String path) {
        return compressImageFromFile(path, path);
    }

    /**
     * 按比例缩小图片（最大边长 1280），以 JPEG 写到 outPath（原文件不变），返回缩小后的图片
     */
    public static Bitmap compressImageFromFile(String path, String outPath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // The sample size is computed from the full-size bounds. For example, 4000x3000 needs a
        // sample size of 4, giving 1000x750, to fit within 1280.
        options.inSampleSize = calculateInSampleSize(options.outWidth, options.outHeight, MAX_UPLOAD_SIZE);
        // Must be reset before the second decode, or decodeFile would again return no bitmap.
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap != null) {
            // Creates the output directory chain first, so the FileOutputStream in saveBitmap can
            // open the path.
            new File(outPath).getParentFile().mkdirs();
            // Saved at JPEG quality 80. When outPath equals path, the source file is overwritten.
            saveBitmap(bitmap, new File(outPath), 80);
        }
        return bitmap;
    }

    /**
     * 从 Uri 读取图片，读取失败返回 null
     */
    public static Bitmap decodeUriAsBitmap(Context context, Uri uri) {
        try {
            InputStream is = context.getContentResolver().openInputStream(uri);
            Bitmap bitmap = BitmapFactory.decodeStream(is);
            is.close();
            return bitmap;
        } catch (FileNotFoundException e) {
            // FileNotFoundException is caught before its parent IOException, so a missing resource
            // gets its own log message.
            PrintLog.printError(TAG, "图片不存在：" + uri);
            return null;
        } catch (IOException e) {
            PrintLog.printError(TAG, "读取图片失败：" + e.getMessage());
            return null;
        }
    }

    /**
     * 把图片旋转指定角度
     */
    public static Bitmap rotaingImageView(int angle, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        // Matrix rotates about the origin, and createBitmap shifts the result to fit a new bitmap.
        // For 90 or 270 degrees the width and height swap, and filter=true smooths the resampling.
        matrix.postRotate(angle);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * 把图片以 JPEG 保存到文件
     */
    public static void saveBitmapFile(Bitmap bitmap, File file) {
        saveBitmap(bitmap, file, 100);
    }

    /**
     * 按比例缩小图片（最大边长 150），用于分享缩略图
     */
    public static Bitmap comp(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Encoding at quality 100 and decoding again lets inSampleSize apply, because sampling is
        // only available while decoding.
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // For example, a 1080x1920 image gets a sample size of 16, giving about 67x120.
        options.inSampleSize = calculateInSampleSize(image.getWidth(), image.getHeight(), MAX_THUMB_SIZE);
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        return BitmapFactory.decodeStream(isBm, null, options);
    }

    /**
     * 按质量压缩图片，直到不大于 32K
     */
    public static Bitmap compressImage(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // Quality drops in steps of 10 until the JPEG is at most 32 KB or quality reaches 10. At
        // that floor the output can still be larger than 32 KB.
        while (baos.size() > 32 * 1024 && quality > 10) {
            // reset clears the earlier attempt, so size() measures only the latest encoding.
            baos.reset();
            quality -= 10;
            image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        return BitmapFactory.decodeStream(isBm, null, null);
    }

    /**
     * 取 2 的幂作为采样率，使宽高都不超过 maxSize
     */
    private static int calculateInSampleSize(int width, int height, int maxSize) {
        int inSampleSize = 1;
        // Doubles until both sides fit. For example, width 3000 with maxSize 1280 goes 1, 2, 4 and
        // stops at 750. Sizes already within maxSize, including zero or negative ones, leave it at
        // 1.
        while (width / inSampleSize > maxSize || height / inSampleSize > maxSize) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }

    private static void saveBitmap(Bitmap bitmap, File file, int quality) {
        try {
            FileOutputStream out = new FileOutputStream(file);
            // The quality is 80 when called from compressImageFromFile and 100 when called from
            // saveBitmapFile.
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            out.flush();
            out.close();
        } catch (IOException e) {
            PrintLog.printError(TAG, "保存图片失败：" + e.getMessage());
        }
    }
}
