/*
 * Handles the reply to the password-recovery SMS code request for FindPasswordActivity by reading
 * results.ret from the JSON string. When ret is "100" it locks the random code against refresh,
 * switches the code button to its countdown background and starts activity.myCount. Any other ret,
 * or a transport failure, shows a message and calls activity.changeButtonState so the user can ask
 * again.
 */
package com.ixtalor.qingkcloud.mvc.login;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.general.request.DataLoadCallback;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.GsonUtils;
import com.ixtalor.qingkcloud.helper.ToaskShow;

import okhttp3.Request;

/**
 * 找回密码的短信验证码请求结果：成功时开始倒计时，失败时恢复随机码和验证码按钮
 */
class SmsCodeCallback implements DataLoadCallback {
    final FindPasswordActivity activity;

    SmsCodeCallback(FindPasswordActivity activity) {
        this.activity = activity;
        // reference to the Nuwa hotfix Hack class
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void loadString(String result) {
        String results = GsonUtils.getNoteJsonString(result, "results");
        // Only the exact string "100" takes this branch; a missing ret or any other value falls to
        // the else path.
        if ("100".equals(GsonUtils.getNoteJsonString(results, "ret"))) {
            //验证码已发送 随机码不能再刷新
            activity.canRefresh = false;
            activity.findPassYanzhengImg.setBackgroundResource(R.drawable.yanzheng_timebg);
            activity.myCount.start();
            ToaskShow.showToast(activity, "验证码已发送，请注意查收短信", 0);
        } else {
            ToaskShow.showToast(activity, CommonUtils.removeQuotes(GsonUtils.getNoteJsonString(results, "msg")), 0);
            activity.changeButtonState();
        }
    }

    @Override
    public void systemError(Request request, String errorInfo, Exception e) {
        ToaskShow.showToast(activity, "获取验证码失败，请重新获取", 0);
        activity.changeButtonState();
    }
}
