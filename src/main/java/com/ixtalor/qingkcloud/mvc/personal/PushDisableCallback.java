/*
 * Result callback from the Umeng push SDK for turning push off in SettingActivity. Success and
 * failure are both only logged at error level under the "SettingActivity" tag, and the failure log
 * includes both strings the SDK supplies.
 */
package com.ixtalor.qingkcloud.mvc.personal;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.helper.PrintLog;
import com.umeng.message.IUmengCallback;

class PushDisableCallback implements IUmengCallback {
    final SettingActivity activity;

    PushDisableCallback(SettingActivity settingActivity) {
        this.activity = settingActivity;
        // keeps a reference to the Nuwa Hack class
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onSuccess() {
        PrintLog.printError("SettingActivity", "关闭推送成功");
    }

    @Override
    public void onFailure(String str, String str2) {
        PrintLog.printError("SettingActivity", "disable-->onFailure:s" + str + ",s1:" + str2);
    }
}
