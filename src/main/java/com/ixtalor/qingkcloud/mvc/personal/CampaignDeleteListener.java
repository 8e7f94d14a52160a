/*
 * Callback for deleting one of my campaigns. It logs the raw reply, and when results.ret is "100"
 * reloads the list with activity.loadMyDataList; any other ret shows the server msg with quotes
 * removed. A transport failure shows a fixed toast and leaves the list as it was.
 */
package com.ixtalor.qingkcloud.mvc.personal;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.general.request.DataLoadCallback;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.GsonUtils;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.ixtalor.qingkcloud.helper.ToaskShow;

import okhttp3.Request;

/**
 * 删除活动的结果：成功后重新加载我的活动列表，失败时提示服务器的信息
 */
class CampaignDeleteListener implements DataLoadCallback {
    final MyCampaignActivity activity;

    CampaignDeleteListener(MyCampaignActivity activity) {
        this.activity = activity;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void systemError(Request request, String error, Exception e) {
        ToaskShow.showToast(activity, "删除失败，请稍后重试", 0);
    }

    @Override
    public void loadString(String result) {
        PrintLog.printError("MyCampaignActivity", "result :" + result);
        String results = GsonUtils.getNoteJsonString(result, "results");
        if ("100".equals(GsonUtils.getNoteJsonString(results, "ret"))) {
            // No row is removed locally; the deleted campaign disappears only when this reload
            // returns.
            activity.loadMyDataList();
        } else {
            ToaskShow.showToast(activity, CommonUtils.removeQuotes(GsonUtils.getNoteJsonString(results, "msg")), 0);
        }
    }
}
