/*
 * When the random-code input gains focus, asks the activity to fetch a random-code image again,
 * but only if the activity's hasRandomgImg flag says none is present and its canRefresh flag
 * allows a request. Losing focus does nothing.
 */
package com.ixtalor.qingkcloud.mvc.login;

import android.view.View;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.helper.PrintLog;

/**
 * 随机码输入框获得焦点时，还没有随机码图片就重新获取
 */
class FindPassFocusListener implements View.OnFocusChangeListener {
    final FindPasswordActivity activity;

    FindPassFocusListener(FindPasswordActivity activity) {
        this.activity = activity;
        // reference to the Nuwa hotfix Hack class
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus && !activity.hasRandomgImg && activity.canRefresh) {
            PrintLog.printError("FindPasswordActivity", "没有随机码图片 重新获取");
            activity.getRandomImg();
        }
    }
}
