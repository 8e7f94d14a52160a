/*
 * Handles the server reply to a password-recovery submission by updating the registration activity
 * it holds. The reply path and the network-error path both hide the posting spinner and make the
 * submit button clickable again, so the user can make another attempt.
 */
package com.ixtalor.qingkcloud.mvc.login;

import android.widget.Toast;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.general.request.DataLoadCallback;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.GsonUtils;

import java.util.List;

import okhttp3.Request;

class FindPasswordResultListener implements DataLoadCallback {
    final RegistActivity registActivity;

    FindPasswordResultListener(RegistActivity registActivity) {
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

        registActivity.showPostLoadingView(false);
        // The reply nests its status under results, so msg and ret are read from that inner JSON.
        // msg then has its quotes stripped before it is shown.
        String results = GsonUtils.getNoteJsonString(result, "results");
        String msg = GsonUtils.getNoteJsonString(results, "msg");
        String ret = GsonUtils.getNoteJsonString(results, "ret");
        msg = CommonUtils.removeQuotes(msg);
        // Only ret "100" counts as success: a toast is shown and the activity finishes. Any other
        // code, including a missing one, goes to rollBackPageMessage and then to a tip.
        if ("100".equals(GsonUtils.getNoteJsonString(results, "ret"))) {
            Toast.makeText(registActivity, "找回密码成功", Toast.LENGTH_LONG).show();
            registActivity.finish();
        } else {
            registActivity.rollBackPageMessage(msg, ret);
            registActivity.showTips(msg);
        }
        registActivity.registSubmitButton.setClickable(true);
    }

    @Override
    public void systemError(Request request, String errorInfo, Exception e) {
        registActivity.showPostLoadingView(false);
        registActivity.registSubmitButton.setClickable(true);
        registActivity.showTips("找回密码失败");
    }
}
