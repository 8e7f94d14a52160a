/*
 * Measures the cache size through SettingActivity.count() and posts it to the activity's myHandler
 * as a message with what set to 100 and the count stored under "dataSize"; CacheSizeHandler reads
 * that message and updates the label.
 */
package com.ixtalor.qingkcloud.mvc.personal;

import android.os.Bundle;
import android.os.Message;

import cn.jiajixin.nuwa.Hack;

class CacheSizeCalcTask implements Runnable {
    final SettingActivity activity;

    CacheSizeCalcTask(SettingActivity settingActivity) {
        this.activity = settingActivity;
        // keeps a reference to the Nuwa Hack class
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void run() {
        long count = activity.count();
        Bundle bundle = new Bundle();
        bundle.putLong("dataSize", count);
        // The what code 100 and the "dataSize" key must match the ones CacheSizeHandler checks, or
        // the size is ignored.
        Message message = new Message();
        message.what = 100;
        message.setData(bundle);
        activity.myHandler.sendMessage(message);
    }
}
