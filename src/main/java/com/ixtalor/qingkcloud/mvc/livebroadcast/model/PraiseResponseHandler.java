/*
 * Reads the reply to a praise request and reports it through LoadLiveVideoBroadDetailCallBack. A
 * transport error reports "0". A ret of "100" reports the praiseCount string from the body. A ret
 * of "210" shows a toast on the model's context instead of calling back. The JSON is unwrapped in
 * steps: first the results node, then ret, msg and body inside it.
 */
package com.ixtalor.qingkcloud.mvc.livebroadcast.model;

import android.widget.Toast;

import com.ixtalor.qingkcloud.general.request.DataLoadCallback;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.GsonUtils;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.ixtalor.qingkcloud.helper.ToaskShow;

import java.util.List;

import okhttp3.Request;

class PraiseResponseHandler implements DataLoadCallback {
    final LiveViewBroadModel model;
    final LoadLiveVideoBroadDetailCallBack callback;

    PraiseResponseHandler(LiveViewBroadModel model, LoadLiveVideoBroadDetailCallBack callback) {
        this.model = model;
        this.callback = callback;
    }

    @Override
    public void systemError(Request request, String strResult, Exception extype) {
        callback.loadPrise("0");
    }

    @Override
    public void retLoad(String strResult) {

    }

    @Override
    public void loadString(String s) {

        // s is replaced by its results node, so every later lookup reads inside that node, not the
        // outer reply.
        s = GsonUtils.getNoteJsonString(s, "results");
        String ret = GsonUtils.getNoteJsonString(s, "ret");
        PrintLog.printError("LiveViewBroadModel:", "code:" + ret);
        String msg = GsonUtils.getNoteJsonString(s, "msg");
        // An empty ret ends handling with no callback and no toast. Any ret other than 100 or 210
        // does the same, so the caller hears nothing.
        if (CommonUtils.isEmpty(ret)) {
            return;
        } else if ("100".equals(ret)) {
            String bodyString = GsonUtils.getNoteJsonString(s, "body");
            String info = GsonUtils.getNoteJsonString(bodyString, "praiseCount");
            callback.loadPrise(info);
        } else if ("210".equals(ret)) {
            ToaskShow.showToast(model.context, "您已经赞过了呢", Toast.LENGTH_LONG);
        }

    }

    @Override
    public void loadList(List list) {

    }
}
