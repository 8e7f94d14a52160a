/*
 * Callback for submitting feedback; both outcomes first hide the post loading view. When
 * results.ret is "100" it shows a toast, sets RESULT_OK and finishes the activity. Otherwise it
 * shows the server msg, and a transport error shows a fixed retry message.
 */
package com.ixtalor.qingkcloud.mvc.personal;

import android.app.Activity;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.general.request.DataLoadCallback;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.GsonUtils;
import com.ixtalor.qingkcloud.helper.ToaskShow;

import okhttp3.Request;

/**
 * 提交反馈的结果：成功后返回列表（RESULT_OK 让列表重新加载），失败时提示
 */
class FeedBackSubmitListener implements DataLoadCallback {
    final FeedBackDetailActivity activity;

    FeedBackSubmitListener(FeedBackDetailActivity activity) {
        this.activity = activity;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void systemError(Request request, String error, Exception e) {
        activity.showPostLoadingView(false);
        ToaskShow.showToast(activity, "提交失败，请稍后重试", 0);
    }

    @Override
    public void loadString(String result) {
        activity.showPostLoadingView(false);
        String results = GsonUtils.getNoteJsonString(result, "results");
        if ("100".equals(GsonUtils.getNoteJsonString(results, "ret"))) {
            ToaskShow.showToast(activity, "提交成功，感谢您的反馈", 0);
            // The result must be set before finish so the caller receives RESULT_OK.
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            ToaskShow.showToast(activity, CommonUtils.removeQuotes(GsonUtils.getNoteJsonString(results, "msg")), 0);
        }
    }
}
