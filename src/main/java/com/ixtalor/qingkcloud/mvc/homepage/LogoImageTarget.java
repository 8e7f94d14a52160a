/*
 * Picasso target for the home page logo. When a bitmap arrives, it builds new layout params for
 * the activity's logoImage: 40dp tall, width scaled to keep the bitmap's aspect ratio, a 10dp left
 * margin, vertically centred. It then shows the bitmap. Load failures and any exception during
 * sizing are only logged.
 */
package com.ixtalor.qingkcloud.mvc.homepage;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.RelativeLayout;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

class LogoImageTarget implements Target {
    final HomePageActivity activity;

    LogoImageTarget(HomePageActivity activity) {
        this.activity = activity;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
        try {
            // Width over height as a float, so a 200x50 bitmap gives 4.0.
            float ratio = (float) bitmap.getWidth() / (float) bitmap.getHeight();
            // Both size values here are replaced by the explicit pixel height and width set below.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);//居中
            layoutParams.height = CommonUtils.dip2px(HomePageActivity.homePageActivityInstance, 40.0F);
            // Pixel height times ratio, truncated: 40dp at density 2 is 80px, so a ratio of 4.0
            // gives 320px.
            layoutParams.width = (int) (ratio * (float) layoutParams.height);
            layoutParams.leftMargin = CommonUtils.dip2px(HomePageActivity.homePageActivityInstance, 10.0F);
            activity.logoImage.setLayoutParams(layoutParams);
            activity.logoImage.setImageBitmap(bitmap);
        } catch (Exception e) {
            // Any exception thrown while sizing or setting the image is caught here and logged
            // with its message instead of propagating.
            PrintLog.printError("HomePageActivity", "setlogoImage\u5931\u8d25\uff1a" + e.getMessage());
        }
    }

    @Override
    public void onBitmapFailed(Drawable drawable) {
        PrintLog.printError("HomePageActivity", "\u56fe\u7247\u8bfb\u53d6\u9519\u8bef");
    }

    /**
     * No placeholder or other action while the image loads.
     */
    @Override
    public void onPrepareLoad(Drawable drawable) {

    }
}
