/*
 * Receives the success or failure result of a Umeng push call and writes each one to the error log
 * through PrintLog under the HomePageActivity tag.
 */
package com.ixtalor.qingkcloud.mvc.homepage;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.helper.PrintLog;
import com.umeng.message.IUmengCallback;

class DisablePushCallback implements IUmengCallback {
    final HomePageActivity activity;

    DisablePushCallback(HomePageActivity activity) {
        this.activity = activity;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onSuccess() {
        PrintLog.printError("HomePageActivity", "\u5173\u95ed\u63a8\u9001\u6210\u529f");
    }

    @Override
    public void onFailure(String s, String s1) {
        // Both SDK failure strings are joined into the message, so s="a" and s1="b" log as
        // "disable-->onFailure:sa,s1:b".
        PrintLog.printError("HomePageActivity", "disable-->onFailure:s" + s + ",s1:" + s1);

    }
}
