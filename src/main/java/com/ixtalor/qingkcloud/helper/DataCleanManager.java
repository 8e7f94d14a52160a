/*
 * Deletes cached files and formats byte counts as readable sizes. Both cleaning entry points go
 * through one recursive helper. The helper empties a directory tree but keeps the top directory
 * itself.
 */
package com.ixtalor.qingkcloud.helper;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存清理与大小格式化
 */
public class DataCleanManager {

    /**
     * 清除外部存储上的应用缓存（/Android/data/包名/cache）
     */
    public static void cleanExternalCache(Context context) {
        // Skipped when external storage is not mounted, so the cache directory is only touched
        // while it is available.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteFilesByDirectory(context.getExternalCacheDir());
        }
    }

    /**
     * 清除指定目录下的文件
     */
    public static void cleanCustomCache(String filePath) {
        deleteFilesByDirectory(new File(filePath));
    }

    /**
     * 字节数格式化为 B、KB、MB、GB
     */
    public static String getFormatSize(double size) {
        // Each unit step divides by 1024. For example, 1536 bytes gives 1.5 KB, which rounds half
        // up to two places and prints as 1.50KB.
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            // Below 1024 bytes the value is cut to a whole number, so 512.7 prints as 512B.
            return (long) size + "B";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return new BigDecimal(Double.toString(kiloByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(Double.toString(megaByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        // Anything of a gigabyte or more stays in GB, since no larger unit is used.
        return new BigDecimal(Double.toString(gigaByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
    }

    /**
     * 删除目录下的所有文件（含子目录中的文件），目录本身保留
     */
    private static void deleteFilesByDirectory(File directory) {
        if (directory != null && directory.exists() && directory.isDirectory()) {
            // Subdirectories are emptied by the recursive call before item.delete() runs on them,
            // because a directory that still has entries cannot be deleted.
            for (File item : directory.listFiles()) {
                if (item.isDirectory()) {
                    deleteFilesByDirectory(item);
                }
                item.delete();
            }
        }
    }
}
