/*
 * Handles the reply to a request for an SMS verification code on the registration screen,
 * branching on results.ret. "100" means the SMS was sent: the random-image row is hidden, the
 * myCount countdown starts, and the code button is greyed out and disabled. "204" and "200" show
 * the server's message and reset the button. Any other code switches to the captcha flow by
 * setting showYanZhengDialog and calling initYanZhengMa.
 */
package com.ixtalor.qingkcloud.mvc.login;

import android.graphics.Color;
import android.view.View;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.general.request.DataLoadCallback;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.GsonUtils;

import java.util.List;

import okhttp3.Request;

class SmsCodeResultListener implements DataLoadCallback {
    final RegistActivity registActivity;

    SmsCodeResultListener(RegistActivity registActivity) {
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
        registActivity.showLoadingDialog(false);
        String results = GsonUtils.getNoteJsonString(result, "results");
        String msg = GsonUtils.getNoteJsonString(results, "msg");
        String ret = GsonUtils.getNoteJsonString(results, "ret");
        //手机验证码
        msg = CommonUtils.removeQuotes(msg);
        if ("100".equals(ret)) {
            registActivity.registRandomPart.setVisibility(View.GONE);
            registActivity.myCount.start();
            // The code button is made grey, unclickable and given the timer background, so it
            // cannot be pressed again while the countdown runs.
            registActivity.registYanzhengImg.setBackgroundResource(R.drawable.yanzheng_timebg);
            registActivity.registYanzhengImg.setClickable(false);
            registActivity.registYanzhengImg.setTextColor(Color.parseColor("#d3d3d3"));
            registActivity.showTips("验证码已发送，请注意查收短信");
        } else if ("204".equals(ret)) {

            // 204 and 200 are handled the same way: the server's msg is shown and
            // changeButtonStatus is called.
            registActivity.showTips(msg);
            registActivity.changeButtonStatus();
        } else if ("200".equals(ret)) {

            registActivity.showTips(msg);
            registActivity.changeButtonStatus();
        } else {
            // firstIn suppresses the message only on the first such reply. It is then cleared, so
            // later replies with an unlisted ret do show msg.
            if (!registActivity.firstIn) {
                registActivity.showTips(msg);
            }
            registActivity.firstIn = false;
            registActivity.showYanZhengDialog = true;
            registActivity.initYanZhengMa();
            registActivity.registYanzhengImg.setClickable(false);
            registActivity.registYanzhengImg.setTextColor(Color.parseColor("#d3d3d3"));
            registActivity.registYanzhengImg.setBackgroundResource(R.drawable.yanzheng_timebg);
        }
    }

    @Override
    public void systemError(Request request, String errorInfo, Exception e) {
        registActivity.showLoadingView(false);
        registActivity.showTips("获取验证码失败，请重新获取");
        registActivity.changeButtonStatus();
    }
}
