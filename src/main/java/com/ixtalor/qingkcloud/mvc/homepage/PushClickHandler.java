/*
 * Handles taps on Umeng push notifications by reading a target_url extra and opening it. If no
 * HomePageActivity instance is recorded, it starts HomePageActivity in a new task with the URL
 * under the path extra. Otherwise it hands the URL straight to PageRouter. A missing message,
 * missing extras or an empty URL leaves the tap with no effect.
 */
package com.ixtalor.qingkcloud.mvc.homepage;

import android.content.Context;
import android.content.Intent;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.general.route.PageRouter;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

class PushClickHandler extends UmengNotificationClickHandler {
    final HomePageActivity activity;

    PushClickHandler(HomePageActivity activity) {
        this.activity = activity;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void launchApp(Context context, UMessage uMessage) {
        // Both checks are needed because extra is read as a map, and a null message or map would
        // throw.
        if (uMessage != null && uMessage.extra != null) {

            String targetUrl = uMessage.extra.get("target_url");
            PrintLog.printError("HomePageActivity", "targetUrl:" + targetUrl);
            if (!CommonUtils.isEmpty(targetUrl)) {
                // The static instance is what decides between starting the home page and routing
                // within pages that are already open.
                if (HomePageActivity.homePageActivityInstance == null) {
                    //没有页面
                    Intent intent = new Intent();
                    intent.putExtra("path", targetUrl);
                    intent.setClass(context, HomePageActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                } else {
                    //有页面
                    PageRouter.navigateWithFlag(context, targetUrl, false);
                }
            }
        }
    }
}
