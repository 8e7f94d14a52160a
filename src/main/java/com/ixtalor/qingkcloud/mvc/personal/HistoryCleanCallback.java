/*
 * Callback for deleting a visit record on the server: it logs the raw reply and only shows a
 * message on failure. A ret other than "100" shows the server msg with quotes removed, a transport
 * error shows a fixed message, and success is silent.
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
 * 删除服务器上浏览记录的结果：失败时提示
 */
class HistoryCleanCallback implements DataLoadCallback {
    final VisitHistoryActivity activity;

    HistoryCleanCallback(VisitHistoryActivity activity) {
        this.activity = activity;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void systemError(Request request, String error, Exception e) {
        ToaskShow.showToast(activity, "删除失败，请稍后重试", 0);
    }

    @Override
    public void loadString(String result) {
        PrintLog.printError("VisitHistoryActivity", "result :" + result);
        String results = GsonUtils.getNoteJsonString(result, "results");
        if (!"100".equals(GsonUtils.getNoteJsonString(results, "ret"))) {
            ToaskShow.showToast(activity, CommonUtils.removeQuotes(GsonUtils.getNoteJsonString(results, "msg")), 0);
        }
    }
}
