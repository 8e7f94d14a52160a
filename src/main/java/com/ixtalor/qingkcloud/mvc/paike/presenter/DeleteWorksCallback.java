/*
 * Network callback for deleting a work. When results.ret is "100" it shows a toast, sets RESULT_OK
 * on the hosting Activity and finishes it. Otherwise it shows the server msg, or a fixed text when
 * msg is empty, and a transport error only shows a toast.
 */
package com.ixtalor.qingkcloud.mvc.paike.presenter;

import android.app.Activity;

import com.ixtalor.qingkcloud.general.request.DataLoadCallback;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.GsonUtils;
import com.ixtalor.qingkcloud.helper.ToaskShow;

import java.util.List;

import okhttp3.Request;

/**
 * 删除作品的请求回调：成功时关闭作品详情页，回到活动详情（回来时重新加载作品列表）
 */
class DeleteWorksCallback implements DataLoadCallback {
    final WorksDetailTopPresenter presenter;

    DeleteWorksCallback(WorksDetailTopPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loadList(List list) {

    }

    @Override
    public void systemError(Request request, String errorInfo, Exception e) {
        ToaskShow.showToast(presenter.context, "删除失败，请稍后重试", 0);
    }

    @Override
    public void retLoad(String msg) {

    }

    @Override
    public void loadString(String result) {
        String results = GsonUtils.getNoteJsonString(result, "results");
        String ret = GsonUtils.getNoteJsonString(results, "ret");
        String msg = CommonUtils.removeQuotes(GsonUtils.getNoteJsonString(results, "msg"));
        // presenter.context is cast to Activity here, so the presenter must be built with an
        // Activity context or this branch throws.
        if ("100".equals(ret)) {
            ToaskShow.showToast(presenter.context, "删除成功", 0);
            ((Activity) presenter.context).setResult(Activity.RESULT_OK);
            ((Activity) presenter.context).finish();
        } else {
            // Example: ret "200" with an empty msg shows "删除失败"; with a msg it shows that text
            // without quotes.
            ToaskShow.showToast(presenter.context, CommonUtils.isEmpty(msg) ? "删除失败" : msg, 0);
        }
    }
}
