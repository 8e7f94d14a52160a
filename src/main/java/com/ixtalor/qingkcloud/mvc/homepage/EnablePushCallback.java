/*
 * Umeng callback that logs one fixed message on success and another on failure, both under the
 * HomePageActivity tag.
 */
package com.ixtalor.qingkcloud.mvc.homepage;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.helper.PrintLog;
import com.umeng.message.IUmengCallback;

class EnablePushCallback implements IUmengCallback {
    final HomePageActivity activity;

    EnablePushCallback(HomePageActivity activity) {
        this.activity = activity;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onSuccess() {
        PrintLog.printError("HomePageActivity", "\u5f00\u542f\u63a8\u9001\u6210\u529f");
    }

    @Override
    public void onFailure(String s, String s1) {
        // The SDK's s and s1 strings are left out, so this log shows that the call failed but not
        // why.
        PrintLog.printError("HomePageActivity", "\u5f00\u542f\u63a8\u9001\u5931\u8d25");
    }
}
