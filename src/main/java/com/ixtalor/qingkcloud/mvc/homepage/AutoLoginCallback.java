/*
 * Handles the home page's auto-login reply. It reads the nested results object, and when its ret
 * field is "100" it stores the token, customer id, name and image from body in shared preferences
 * and shows the user in the right menu. Any other reply clears the stored user info and shows the
 * logged-out menu. A request failure only logs, so the preferences and menu keep their previous
 * state.
 */
package com.ixtalor.qingkcloud.mvc.homepage;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.general.request.DataLoadCallback;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.GsonUtils;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.ixtalor.qingkcloud.helper.SharedPreUtils;

import okhttp3.Request;

/**
 * 自动登录结果：成功时保存新的用户信息并在右侧菜单显示用户，失败时清除登录状态并显示未登录
 */
class AutoLoginCallback implements DataLoadCallback {
    final HomePageActivity activity;

    AutoLoginCallback(HomePageActivity activity) {
        this.activity = activity;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void loadString(String result) {
        String results = GsonUtils.getNoteJsonString(result, "results");
        // Only the exact string "100" counts as success; a missing ret or any other code takes the
        // else branch and logs the user out locally.
        if ("100".equals(GsonUtils.getNoteJsonString(results, "ret"))) {
            String body = GsonUtils.getNoteJsonString(results, "body");
            String customerName = GsonUtils.getJsonString(body, "customerName");
            String customerImg = GsonUtils.getJsonString(body, "customerImg");
            SharedPreUtils.setStringToPre(activity, "user_token", GsonUtils.getJsonString(body, "token"));
            SharedPreUtils.setStringToPre(activity, "user_customerId", GsonUtils.getJsonString(body, "customerId"));
            SharedPreUtils.setStringToPre(activity, "user_customerName", customerName);
            SharedPreUtils.setStringToPre(activity, "user_customerImg", customerImg);
            activity.setRightMenuLogin(customerName, customerImg);
        } else {
            PrintLog.printError("HomePageActivity", "自动登录失败：" + GsonUtils.getNoteJsonString(results, "msg"));
            CommonUtils.cleanUserInfo(activity);
            activity.setRightMenuNotLogin();
        }
    }

    @Override
    public void systemError(Request request, String errorInfo, Exception e) {
        PrintLog.printError("HomePageActivity", "自动登录请求失败：" + errorInfo);
    }
}
