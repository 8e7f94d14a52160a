/*
 * Plain holder for one crop choice in a picker: the label and icon to show, and the Intent that
 * starts it.
 */
package com.ixtalor.qingkcloud.mvc.personal.imgcrop;

import android.content.Intent;
import android.graphics.drawable.Drawable;

/**
 * 一个可用的图片裁剪应用：名称、图标和启动它的 Intent
 */
public class CropOption {
    public CharSequence title;
    public Drawable icon;
    public Intent appIntent;
}
