/*
 * Handles the server reply to saving the customer's profile from PersonMessageActivity. Both the
 * error and string callbacks first hide the activity's loading views. On success the new name and
 * head image choice go to shared preferences, a login-state change is flagged and the activity
 * closes; otherwise a toast shows the server message or a fixed failure text.
 */
package com.ixtalor.qingkcloud.mvc.personal;

import android.widget.Toast;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.bean.Customer;
import com.ixtalor.qingkcloud.general.request.DataLoadCallback;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.GsonUtils;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.ixtalor.qingkcloud.helper.SharedPreUtils;
import com.ixtalor.qingkcloud.helper.ToaskShow;

import java.util.List;

import okhttp3.Request;

class PersonInfoSaveCallback implements DataLoadCallback<Customer> {
    final PersonMessageActivity activity;
    /**
     * Captured when the save starts and read only on success, trimmed before storing.
     */
    final CharSequence customerName;

    PersonInfoSaveCallback(PersonMessageActivity personMessageActivity, CharSequence charSequence) {
        this.activity = personMessageActivity;
        this.customerName = charSequence;
        // keeps a reference to the Nuwa Hack class
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * The reply is handled only in loadString and systemError, so this and retLoad do nothing.
     */
    @Override
    public void loadList(List<Customer> list) {
    }

    @Override
    public void systemError(Request request, String str, Exception exc) {
        activity.showLoadingDialog(false);
        activity.showPostLoadingView(false);
        ToaskShow.showToast(activity, "保存信息失败，请稍后重试", 1);
    }

    @Override
    public void retLoad(String str) {
    }

    @Override
    public void loadString(String str) {
        activity.showLoadingDialog(false);
        activity.showPostLoadingView(false);
        // The reply's "results" object carries both the "ret" status and the "msg" text read
        // below.
        String noteJsonString = GsonUtils.getNoteJsonString(str, "results");
        String noteJsonString2 = GsonUtils.getNoteJsonString(noteJsonString, "ret");
        // Only a ret of exactly 100 counts as success; an empty ret fails too.
        if (CommonUtils.isEmpty(noteJsonString2) || 100 != Integer.parseInt(noteJsonString2)) {
            Toast.makeText(activity, CommonUtils.removeQuotes(GsonUtils.getNoteJsonString(noteJsonString, "msg")), 1).show();
            return;
        }
        SharedPreUtils.setBooleanToPre(activity, "changeLoginState", true);
        SharedPreUtils.setStringToPre(activity, "user_customerName", this.customerName.toString().trim());
        PrintLog.printError("PersonMessageActivity", "realPath:" + activity.realPath + "--- headImgNum:" + activity.headImgNum);
        // Only one of the two image keys is written per save: headImgNum when realPath is empty,
        // realPath otherwise.
        if (CommonUtils.isEmpty(activity.realPath)) {
            SharedPreUtils.setStringToPre(activity, "user_customerImg", activity.headImgNum);
        } else {
            SharedPreUtils.setStringToPre(activity, "user_localHeadImg", activity.realPath);
        }
        Toast.makeText(activity, "修改信息成功", 1).show();
        activity.finish();
    }
}
