/*
 * Handles the server's check of a completed Geetest captcha on the registration screen. When
 * results.ret is 100, it requests the SMS code and clears the stored Verification and the
 * showYanZhengDialog flag. Otherwise, or on a network error, it shows a toast and resets the
 * button through changeButtonStatus.
 */
package com.ixtalor.qingkcloud.mvc.login;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.general.request.DataLoadCallback;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.GsonUtils;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.ixtalor.qingkcloud.helper.ToaskShow;

import java.util.List;

import okhttp3.Request;

class VerifyCodeResultListener implements DataLoadCallback {
    final RegistActivity registActivity;

    VerifyCodeResultListener(RegistActivity registActivity) {
        this.registActivity = registActivity;
        // reference to the Nuwa hotfix Hack class
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void loadList(List listData) {

    }

    @Override
    public void retLoad(String code) {

    }

    @Override
    public void loadString(String result) {
        //验证极限验证码
        PrintLog.printDebug("RegistActivity ", "验证验证码是否成功 :" + result);
        String results = GsonUtils.getNoteJsonString(result, "results");
        // ret is parsed with Integer.parseInt, so it must be numeric text. A missing or
        // non-numeric value throws NumberFormatException out of this method.
        if (100 == Integer.parseInt(GsonUtils.getNoteJsonString(results, "ret"))) {
            //发送短信验证码
            registActivity.getSmsCode();
            // Clearing verification and showYanZhengDialog after calling getSmsCode leaves no
            // captcha state on the activity.
            registActivity.verification = null;
            registActivity.showYanZhengDialog = false;
        } else {
            String msg = GsonUtils.getNoteJsonString(results, "msg");
            ToaskShow.showToast(registActivity, CommonUtils.removeQuotes(msg), 0);
            // The server's msg has its quotes stripped and is shown as a toast before the button
            // status is reset.
            registActivity.changeButtonStatus();
        }
    }

    @Override
    public void systemError(Request request, String errorInfo, Exception e) {
        ToaskShow.showToast(registActivity, "验证失败", 0);
        registActivity.changeButtonStatus();
    }
}
