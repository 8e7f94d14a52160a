/*
 * DataLoadCallback for SettingActivity in which all four callbacks do nothing. Whatever a request
 * made with it passes back (a list, a string, a retLoad value or an error) is discarded.
 */
package com.ixtalor.qingkcloud.mvc.personal;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.general.request.DataLoadCallback;

import java.util.List;

import okhttp3.Request;

class EmptyLoadCallback implements DataLoadCallback {
    final SettingActivity activity;

    EmptyLoadCallback(SettingActivity settingActivity) {
        this.activity = settingActivity;
        // keeps a reference to the Nuwa Hack class
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void loadList(List list) {
    }

    @Override
    public void systemError(Request request, String str, Exception exc) {
    }

    @Override
    public void retLoad(String str) {
    }

    @Override
    public void loadString(String str) {
    }
}
