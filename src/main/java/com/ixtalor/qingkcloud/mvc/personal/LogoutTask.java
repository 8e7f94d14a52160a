package com.ixtalor.qingkcloud.mvc.personal;

import cn.jiajixin.nuwa.Hack;

/**
 * Wraps loginOut in a Runnable so it can be posted or delayed.
 */
class LogoutTask implements Runnable {
    final SettingActivity activity;

    LogoutTask(SettingActivity settingActivity) {
        this.activity = settingActivity;
        // keeps a reference to the Nuwa Hack class
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void run() {
        activity.loginOut();
    }
}
