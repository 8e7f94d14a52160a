/*
 * Scans the device's external image store newest first and turns each picture with a usable size
 * into an unselected ImgBean in ChoosePicActivity's dataList. It then sends message 1 to mHandler
 * so the grid gets built. An empty gallery only shows a toast and sends nothing; a null cursor
 * ends without any message.
 */
package com.ixtalor.qingkcloud.mvc.paike;

import android.database.Cursor;
import android.provider.MediaStore;
import android.util.Log;

import com.ixtalor.qingkcloud.bean.ImgBean;
import com.ixtalor.qingkcloud.helper.FilePathUtils;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.ixtalor.qingkcloud.helper.ToaskShow;

class LoadImagesTask implements Runnable {
        final ChoosePicActivity activity;

        LoadImagesTask(ChoosePicActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            // Indexes 3 and 6 both name the DATA column, and only index 6 is read below.
            final String[] IMAGE_PROJECTION = {
                    MediaStore.Images.Media._ID, MediaStore.Images.ImageColumns.BUCKET_ID,
                    MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, MediaStore.Images.ImageColumns.DATA,
                    MediaStore.Images.Media.DATE_TAKEN, MediaStore.Images.ImageColumns.ORIENTATION,
                    MediaStore.Images.ImageColumns.DATA
            };
            PrintLog.printDebug("BaseActivity", "-------neibu内部 uir");
            // An empty selection with no arguments matches every row, and the order string sorts
            // on the date-taken column, newest first.
            Cursor cursor= MediaStore.Images.Media.query(activity.getContentResolver(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_PROJECTION, "",
                    null, "datetaken DESC");
            if (cursor != null) {
                if (cursor.getCount() == 0) {
                    //图库中没有图片
                    ToaskShow.showToast(activity, "您的图库中暂无图片", 0);
                    // The cursor is closed on this path too, and no message is sent, so the grid
                    // is never built.
                    cursor.close();
                } else {
                    // 更新数据列表
                    while (cursor.moveToNext()) {
                        String path = cursor.getString(cursor.getColumnIndex(IMAGE_PROJECTION[6]));
                        // Thumbnail and path are read from the same column, so thumb always equals
                        // path.
                        String thumb = cursor.getString(cursor.getColumnIndex(IMAGE_PROJECTION[6]));
                        ImgBean person_imgBean = new ImgBean();
                        person_imgBean.setImgPath(path);
                        person_imgBean.setThumbnails_img(thumb);
                        person_imgBean.setAddFlag(false);
                        person_imgBean.setUploadComplete(false);
                        Log.e("BaseActivity", "图片路径 ：path" + path + "--\n-thumb :" + thumb);
                        person_imgBean.setSelected(false);

                        //跳过尺寸为0的图片
                        int[] wh = FilePathUtils.getPictureSize(path);
                        // A bean whose picture getPictureSize reports as zero or less in width or
                        // height is built but never added.
                        if (wh[0] <= 0 || wh[1] <= 0)
                            continue;
                        Log.e("BaseActivity", "图片尺寸：宽度" + wh[0] + "---height :" + wh[1]);
                        activity.dataList.add(person_imgBean);
                    }
                    cursor.close();
                    // Message 1 is sent only after every row is added and the cursor is closed, so
                    // the adapter sees the full list.
                    activity.mHandler.sendEmptyMessage(1);
                }
            }
        }
    }
