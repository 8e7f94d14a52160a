/*
 * Runnable that builds the URL of the registration page's random-code image and loads it with
 * Picasso into the activity's image view. It appends the customer/randomCode path and a set of
 * client query parameters to the activity's randomImgUrl field, then writes the result back to
 * that field.
 */
package com.ixtalor.qingkcloud.mvc.login;

import android.graphics.Bitmap;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.general.appmanage.AppContext;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;

class RandomImageLoader implements Runnable {
    final RegistActivity registActivity;

    RandomImageLoader(RegistActivity registActivity) {
        this.registActivity = registActivity;
        // reference to the Nuwa hotfix Hack class
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void run() {
        Map<String, String> params = new HashMap<>();
        params.put("model", "customer");//模块
        params.put("method", "randomCode");//方法
        // The path is appended with +=, so randomImgUrl must hold the base address before run is
        // called. Each run appends to whatever the field already holds.
        registActivity.randomImgUrl += params.get("model") + "/" + params.get("method");
        params.put("appid", "YOUR_APP_ID");//应用id
        params.put("os", "android");//系统类型
        String timestamp = AppContext.timestamp();
        params.put("timestamp", timestamp);//时间戳
        params.put("terminal", "1");//终端
        params.put("v", AppContext.version());//客户端版本
        params.put("udid", AppContext.uid());//终端的唯一ID
        registActivity.randomImgUrl = CommonUtils.appendParams(registActivity.randomImgUrl, params);
        PrintLog.printError("RegistActivity ", "imgUrl:" + registActivity.randomImgUrl);
        // The image is decoded as RGB_565 and resized to 100 by 40 dp, which dip2px converts to
        // pixels for the device density.
        Picasso.with(registActivity).load(registActivity.randomImgUrl).resize(CommonUtils.dip2px(registActivity, 100), CommonUtils.dip2px(registActivity, 40)).config(Bitmap.Config.RGB_565).into(registActivity.registRandomImg);
    }
}
