/*
 * Full-screen dialog offering three choices: take a photo, choose from the album, or pick a hot
 * avatar. Each choice starts an activity for result from the host Activity, and every click
 * dismisses the dialog. Callers set the page type, selected count and current avatar through the
 * setters, which only feed the intent extras. takePhoto stores the new file's path, name and media
 * store URI in static fields, so the host can still read them in onActivityResult after the dialog
 * is gone; a later photo overwrites them.
 */
package com.ixtalor.qingkcloud.general.commonview;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.helper.AppConfig;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.ixtalor.qingkcloud.helper.SharedPreUtils;
import com.ixtalor.qingkcloud.mvc.paike.ChoosePicActivity;
import com.ixtalor.qingkcloud.mvc.personal.HotHeadActivity;

import java.io.File;

/**
 * 选择图片弹出层：拍照（requestCode 2）、从相册选择（requestCode 1）、热门头像（requestCode 3），
 * 结果回到打开它的Activity的 onActivityResult。拍照的文件路径、文件名和媒体库地址保存在静态字段里。
 */
public class PhotoDialog extends Dialog implements View.OnClickListener {
    private static final String TAG = "PhotoDialog";
    /** 拍照：照片文件的完整路径 */
    public static String path;
    /** 拍照：照片文件名 */
    public static String fileName;
    /** 拍照：照片在媒体库中的地址（相机写入的位置） */
    public static Uri dataBaseUri;

    /**
     * Must be an Activity: every start casts it to Activity so the result comes back to it.
     */
    Context context;
    /** 打开的页面类型：addWorksPage 发布作品，personMessagePage 个人资料 */
    private String type;
    /** 已经选了的图片张数 */
    private int selectNum;
    /**
     * Kept so that showHotImg can hide or show the option after the layout is inflated.
     */
    private View hotImgView;
    /** 用户当前的头像编号（热门头像页面选中它） */
    private String customerImg;

    public PhotoDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.photo_dialog_layout, null);
        view.findViewById(R.id.photoDialog_bg).setOnClickListener(this);
        view.findViewById(R.id.photoDialog_takePhoto).setOnClickListener(this);
        view.findViewById(R.id.photoDialog_choosePic).setOnClickListener(this);
        view.findViewById(R.id.photoDialog_cancel).setOnClickListener(this);
        hotImgView = view.findViewById(R.id.photoDialog_hotImg);
        hotImgView.setOnClickListener(this);
        setContentView(view);
        // The window fills the screen so the background view covers everything outside the panel;
        // a click on it dismisses through the default branch.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setCanceledOnTouchOutside(true);
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setCustomerImg(String customerImg) {
        this.customerImg = customerImg;
    }

    public void setSelectNum(int selectNum) {
        this.selectNum = selectNum;
    }

    /**
     * 是否显示“热门头像”选项
     */
    public void showHotImg(boolean show) {
        hotImgView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.photoDialog_takePhoto:
                takePhoto();
                break;
            case R.id.photoDialog_choosePic:
                Intent chooseIntent = new Intent(context, ChoosePicActivity.class);
                chooseIntent.putExtra("selectNum", selectNum);
                chooseIntent.putExtra("pageType", type);
                ((Activity) context).startActivityForResult(chooseIntent, 1);
                break;
            case R.id.photoDialog_hotImg:
                Intent hotIntent = new Intent(context, HotHeadActivity.class);
                // Falls back to the avatar saved in preferences under "user_customerImg" when
                // setCustomerImg was not called.
                hotIntent.putExtra("select_hot_img", customerImg != null ? customerImg : SharedPreUtils.getPreStringInfo(context, "user_customerImg"));
                ((Activity) context).startActivityForResult(hotIntent, 3);
                break;
            default:
                break;
        }
        // Runs for every clicked view, including background and cancel, which only reach the
        // default branch.
        dismiss();
    }

    /**
     * 拍照：在图片目录下新建文件，登记到媒体库，让相机把照片写到这个地址
     */
    private void takePhoto() {
        File dir = new File(AppConfig.DEFAULT_SAVE_IMAGE_PATH);
        dir.mkdirs();
        // The millisecond time gives each photo its own file name.
        fileName = System.currentTimeMillis() + ".jpg";
        path = new File(dir, fileName).getAbsolutePath();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, path);
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // Registers the file in the external images table first, so the returned URI can be handed
        // to the camera as its output target.
        dataBaseUri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        PrintLog.printDebug(TAG, "拍照保存路径：" + path + " uri:" + dataBaseUri);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT set, the camera writes the full image to this URI.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, dataBaseUri);
        ((Activity) context).startActivityForResult(intent, 2);
    }
}
