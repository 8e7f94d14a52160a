/*
 * Handles the reply to UpdatePasswordActivity's change-password request. A failure and a reply
 * both hide the posting spinner first, and a failure then shows a fixed error tip. A reply is read
 * as JSON: the "results" node is taken out, and its "ret" field decides the outcome.
 */
package com.ixtalor.qingkcloud.mvc.personal;

import android.widget.Toast;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.general.request.DataLoadCallback;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.GsonUtils;
import com.ixtalor.qingkcloud.helper.MD5;
import com.ixtalor.qingkcloud.helper.SharedPreUtils;

import java.util.List;

import okhttp3.Request;

class PasswordUpdateCallback implements DataLoadCallback {
    final UpdatePasswordActivity activity;

    PasswordUpdateCallback(UpdatePasswordActivity updatePasswordActivity) {
        this.activity = updatePasswordActivity;
        // keeps a reference to the Nuwa Hack class
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void loadList(List list) {
    }

    @Override
    public void systemError(Request request, String str, Exception exc) {
        activity.showPostLoadingView(false);
        activity.showTips("修改密码失败，请稍后重试");
    }

    @Override
    public void retLoad(String str) {
    }

    @Override
    public void loadString(String str) {
        activity.showPostLoadingView(false);
        String noteJsonString = GsonUtils.getNoteJsonString(str, "results");
        // Only the string "100" counts as success. In that case the MD5 of the new password typed
        // in the activity is saved under "userPass", a long toast is shown and the screen
        // finishes. Any other ret shows the "msg" field, with its quotes removed, as a tip.
        if ("100".equals(GsonUtils.getNoteJsonString(noteJsonString, "ret"))) {
            SharedPreUtils.setStringToPre(activity, "userPass", MD5.GetMD5Code(activity.newPassEditView.getText().toString()));
            Toast.makeText(activity, "修改密码成功", 1).show();
            activity.finish();
            return;
        }
        activity.showTips(CommonUtils.removeQuotes(GsonUtils.getNoteJsonString(noteJsonString, "msg")));
    }
}
