/*
 * Builds the address of a captcha image for a FindPasswordActivity and loads it into that
 * activity's image view. run appends the "customer/randomCode" path to activity.randomImgUrl in
 * place, so that field must hold only the base address before each run. It then adds the app,
 * device, version and timestamp entries through CommonUtils.appendParams, logs the result and
 * starts an asynchronous Picasso load decoded as RGB_565. hasRandomgImg is set as soon as the load
 * is queued, before the image arrives.
 */
package com.ixtalor.qingkcloud.mvc.login;

import android.graphics.Bitmap;

import com.ixtalor.qingkcloud.general.appmanage.AppContext;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.squareup.picasso.Picasso;

import java.util.HashMap;

class RandomImgLoader implements Runnable {
        final FindPasswordActivity activity;
        RandomImgLoader(FindPasswordActivity activity){
        this.activity = activity;
        }

@Override
public void run() {
        HashMap<String, String> randomImg = new HashMap<String, String>();
        randomImg.put("model", "customer");
        randomImg.put("method", "randomCode");
        activity.randomImgUrl =activity.randomImgUrl + randomImg.get("model") + "/" + randomImg.get("method");
        randomImg.put("appid", "YOUR_APP_ID");
        randomImg.put("os", "android");
        randomImg.put("timestamp", AppContext.timestamp());
        randomImg.put("terminal", "1");
        randomImg.put("v", AppContext.version());
        randomImg.put("udid", AppContext.uid());

        activity.randomImgUrl = CommonUtils.appendParams(activity.randomImgUrl, randomImg);

        PrintLog.printError("FindPasswordActivity", "imgUrl:" + activity.randomImgUrl);

        Picasso.with(activity).load(activity.randomImgUrl).config(Bitmap.Config.RGB_565).into(activity.findPassRandomImg);
        activity.hasRandomgImg = true;
        }
        }
