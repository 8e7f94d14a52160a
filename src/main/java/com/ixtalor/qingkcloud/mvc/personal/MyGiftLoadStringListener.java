package com.ixtalor.qingkcloud.mvc.personal;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.general.request.DataLoadCallback;
import com.ixtalor.qingkcloud.helper.GsonUtils;
import com.ixtalor.qingkcloud.helper.PrintLog;

import java.util.List;

import okhttp3.Request;

/**
 * Only loadString does anything. It logs the raw result and, when the delete is done (ret 100),
 * loads the gift list again; every other callback is empty.
 */
class MyGiftLoadStringListener implements DataLoadCallback {
    final MyGiftActivity activity;

    MyGiftLoadStringListener(MyGiftActivity activity) {
        this.activity = activity;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void loadList(List list) {

    }

    @Override
    public void systemError(Request request, String error, Exception e) {

    }

    @Override
    public void retLoad(String responseString) {

    }

    @Override
    public void loadString(String result) {
        String results = GsonUtils.getNoteJsonString(result,"results");
        PrintLog.printError("MyGiftActivity","result :"+result);
        if ("100".equals(GsonUtils.getNoteJsonString(results, "ret"))) {
            activity.loadMyDataList();
        }
    }
}
