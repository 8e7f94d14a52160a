/*
 * Receives the size posted by CacheSizeCalcTask and shows it, formatted by
 * DataCleanManager.getFormatSize, in SettingActivity's cache label. Messages with any other what
 * code skip the switch and go straight to the base Handler.
 */
package com.ixtalor.qingkcloud.mvc.personal;

import android.os.Handler;
import android.os.Message;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.helper.DataCleanManager;

class CacheSizeHandler extends Handler {
    final SettingActivity activity;

    CacheSizeHandler(SettingActivity settingActivity) {
        this.activity = settingActivity;
        // keeps a reference to the Nuwa Hack class
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 100:
                long j = message.getData().getLong("dataSize");
                // The label may be null, and then the value is dropped without error.
                if (activity.settingCacheNum != null) {
                    activity.settingCacheNum.setText(DataCleanManager.getFormatSize(j));
                    break;
                }
                break;
        }
        super.handleMessage(message);
    }
}
