/*
 * Receives the callbacks of the Geetest captcha dialog opened for the registration activity. Only
 * a successful result does any work: its three challenge fields are parsed from JSON and forwarded
 * to the activity's submitPostData. The close, ready and error callbacks only write debug log
 * lines.
 */
package com.ixtalor.qingkcloud.mvc.login;

import cn.jiajixin.nuwa.Hack;

import com.geetest.android.sdk.GtDialog;
import com.ixtalor.qingkcloud.helper.PrintLog;

import org.json.JSONObject;

class GeetestListener implements GtDialog.GtListener {
    final RegistActivity registActivity;

    GeetestListener(RegistActivity registActivity) {
        this.registActivity = registActivity;
        // reference to the Nuwa hotfix Hack class
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * 验证结束返回结果
     */
    @Override
    public void gtResult(boolean status, String result) {
        if (status) {
            // 验证结果,包括geetest_challenge, geetest_validate, geetest_seccode
            try {
                // getString throws JSONException if any of the three keys is missing. The catch
                // below then only prints the stack trace, so nothing is submitted for an
                // incomplete result.
                JSONObject obj = new JSONObject(result);
                String geetest_challenge = obj.getString("geetest_challenge");
                String geetest_validate = obj.getString("geetest_validate");
                String geetest_seccode = obj.getString("geetest_seccode");

                registActivity.submitPostData(geetest_challenge, geetest_validate, geetest_seccode);

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // A failed verification is only logged here and the activity is not called, so no
            // submission follows.
            PrintLog.printDebug("RegistActivity ", "验证码验证失败");
        }
    }

    /**
     * 关闭验证码窗口回调
     */
    @Override
    public void gtCallClose() {
        PrintLog.printDebug("RegistActivity ", "close geetest windows");
    }

    /**
     * 准备完成回调
     * status: 是否准备完成
     */
    @Override
    public void gtCallReady(Boolean status) {
        if (status) {
            PrintLog.printDebug("RegistActivity ", "geetest finish load");
        } else {
            PrintLog.printDebug("RegistActivity ", "加载 超时未准备完成 ");
        }
    }

    /**
     * 出现错误回调
     */
    @Override
    public void gtError() {
        PrintLog.printDebug("RegistActivity ", "验证验证码出错  ");
    }
}
