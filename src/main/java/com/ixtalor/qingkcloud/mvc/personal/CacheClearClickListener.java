/*
 * Clears cached data when the confirming dialog button is pressed: the activity's external cache
 * and the image-save and OkHttp cache directories named in AppConfig are wiped, then
 * SettingActivity's cache-size label is reset and the dialog closed.
 */
package com.ixtalor.qingkcloud.mvc.personal;

import android.content.DialogInterface;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.helper.AppConfig;
import com.ixtalor.qingkcloud.helper.DataCleanManager;

class CacheClearClickListener implements DialogInterface.OnClickListener {
    final SettingActivity activity;

    CacheClearClickListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
        // keeps a reference to the Nuwa Hack class
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        DataCleanManager.cleanExternalCache(activity);
        DataCleanManager.cleanCustomCache(AppConfig.DEFAULT_SAVE_IMAGE_PATH);
        DataCleanManager.cleanCustomCache(AppConfig.OKHTTPCACHEPATH);
        // The label gets a fixed "0M" rather than a size recounted through
        // SettingActivity.count().
        activity.settingCacheNum.setText("0M");
        dialogInterface.dismiss();
    }
}
