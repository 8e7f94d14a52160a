/*
 * Handles the manual update check on the home page. The body is parsed into a CheckUpdateBean only
 * when results.ret is "100". A missing bean or an empty version gives a failure toast. Otherwise
 * the local versionName is compared with the server version: an older local version opens
 * UpdateDialog, and an equal or newer one reports that the app is up to date.
 */
package com.ixtalor.qingkcloud.mvc.homepage;

import cn.jiajixin.nuwa.Hack;

import com.google.gson.Gson;
import com.ixtalor.qingkcloud.BuildConfig;
import com.ixtalor.qingkcloud.bean.CheckUpdateBean;
import com.ixtalor.qingkcloud.general.okhttp.callback.JsonResponseCallback;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.GsonUtils;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.ixtalor.qingkcloud.mvc.homepage.view.UpdateDialog;

import okhttp3.Call;

/**
 * 检查更新结果：服务器版本比当前版本新时弹出升级提示框
 */
class CheckUpdateCallback extends JsonResponseCallback {
    final HomePageActivity activity;

    CheckUpdateCallback(HomePageActivity activity) {
        this.activity = activity;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onResponse(Object response) {
        String results = GsonUtils.getNoteJsonString((String) response, "results");
        // The bean stays null unless ret is "100", so a non-success reply is handled the same way
        // as an empty version.
        CheckUpdateBean checkUpdateBean = null;
        if ("100".equals(GsonUtils.getNoteJsonString(results, "ret"))) {
            checkUpdateBean = new Gson().fromJson(GsonUtils.getNoteJsonString(results, "body"), CheckUpdateBean.class);
        }
        if (checkUpdateBean == null || CommonUtils.isEmpty(checkUpdateBean.getVersion())) {
            activity.showToast("检查更新失败");
        } else if (CommonUtils.compareVersion(BuildConfig.versionName, checkUpdateBean.getVersion()) < 0) {
            new UpdateDialog(activity, checkUpdateBean).show();
        } else {
            activity.showToast("当前已是最新版本");
        }
    }

    @Override
    public void onError(Call call, Exception e) {
        PrintLog.printError("HomePageActivity", "检查更新失败：" + e.getMessage());
        activity.showToast("检查更新失败");
    }
}
