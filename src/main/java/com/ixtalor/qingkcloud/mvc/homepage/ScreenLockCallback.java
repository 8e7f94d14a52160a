/*
 * Screen-state listener for the home page that only logs. Each of the three callbacks writes a
 * fixed message under the HomePageActivity tag through printError. None of them touches the
 * activity.
 */
package com.ixtalor.qingkcloud.mvc.homepage;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.general.listener.ScreenStateObserver;
import com.ixtalor.qingkcloud.helper.PrintLog;

/**
 * 主界面的锁屏监听：只记录屏幕状态
 */
class ScreenLockCallback implements ScreenStateObserver.ScreenStateListener {
    final HomePageActivity activity;

    ScreenLockCallback(HomePageActivity activity) {
        this.activity = activity;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onScreenOn() {
        PrintLog.printError("HomePageActivity", "屏幕点亮");
    }

    @Override
    public void onScreenOff() {
        PrintLog.printError("HomePageActivity", "屏幕关闭");
    }

    @Override
    public void onUserPresent() {
        PrintLog.printError("HomePageActivity", "屏幕解锁");
    }
}
