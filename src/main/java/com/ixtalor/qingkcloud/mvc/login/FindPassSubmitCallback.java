/*
 * Handles the reply to the find-password submit. A results.ret of "100" shows a long success toast
 * and finishes the activity. Any other ret shows results.msg with its quotes removed, and a system
 * error shows a fixed failure toast.
 */
package com.ixtalor.qingkcloud.mvc.login;

import android.widget.Toast;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.general.request.DataLoadCallback;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.GsonUtils;
import com.ixtalor.qingkcloud.helper.ToaskShow;

import okhttp3.Request;

/**
 * 找回密码提交结果：成功后关闭页面，失败时提示服务器的信息
 */
class FindPassSubmitCallback implements DataLoadCallback {
    final FindPasswordActivity activity;

    FindPassSubmitCallback(FindPasswordActivity activity) {
        this.activity = activity;
        // reference to the Nuwa hotfix Hack class
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void loadString(String result) {
        String results = GsonUtils.getNoteJsonString(result, "results");
        // ret is compared against the literal string "100", so any other value, including null,
        // takes the failure branch.
        if ("100".equals(GsonUtils.getNoteJsonString(results, "ret"))) {
            Toast.makeText(activity, "找回密码成功", Toast.LENGTH_LONG).show();
            // The toast is shown before finish, and a toast keeps displaying after its activity
            // closes.
            activity.finish();
        } else {
            ToaskShow.showToast(activity, CommonUtils.removeQuotes(GsonUtils.getNoteJsonString(results, "msg")), 0);
        }
    }

    @Override
    public void systemError(Request request, String errorInfo, Exception e) {
        ToaskShow.showToast(activity, "找回密码失败", 0);
    }
}
