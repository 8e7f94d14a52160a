/*
 * Handles the reply to the registration activity's captcha initialisation request. When the reply
 * carries a non-empty results.body, the body is parsed into a Verification, stored on the activity
 * and used to open the Geetest dialog. An empty body or a network error instead calls the
 * activity's changeButtonStatus.
 */
package com.ixtalor.qingkcloud.mvc.login;

import cn.jiajixin.nuwa.Hack;

import com.google.gson.Gson;
import com.ixtalor.qingkcloud.bean.Verification;
import com.ixtalor.qingkcloud.general.request.DataLoadCallback;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.GsonUtils;
import com.ixtalor.qingkcloud.helper.PrintLog;

import java.util.List;

import okhttp3.Request;

class RegistVerificationListener implements DataLoadCallback {
    final RegistActivity registActivity;

    RegistVerificationListener(RegistActivity registActivity) {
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
        PrintLog.printDebug("RegistActivity ", "初始化验证码 ： " + result);
        registActivity.showLoadingDialog(false);
        String results = GsonUtils.getNoteJsonString(result, "results");
        String body = GsonUtils.getNoteJsonString(results, "body");
        if (!CommonUtils.isEmpty(body)) {
            Gson gson = new Gson();
            registActivity.verification = gson.fromJson(body, Verification.class);
            // newCaptcha is true only when the success field is exactly the text "true". It is
            // passed to openGtTest together with the gt id and the challenge.
            boolean newCaptcha = "true".equals(registActivity.verification.getSuccess());
            registActivity.openGtTest(registActivity, registActivity.verification.getGtId(), registActivity.verification.getChallenge(), newCaptcha);
        } else {
            // An empty body opens no dialog and shows no tip; only the button status is reset.
            registActivity.changeButtonStatus();
        }
    }

    @Override
    public void systemError(Request request, String errorInfo, Exception e) {
        registActivity.showLoadingView(false);
        registActivity.showTips("获取验证码失败，请重新获取");
        registActivity.changeButtonStatus();
    }
}
