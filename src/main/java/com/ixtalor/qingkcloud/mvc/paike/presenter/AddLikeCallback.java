/*
 * Network callback for liking a work. The like is already shown, so the only output is a toast on
 * failure: a fixed message on a transport error, or the server msg when ret is not "100".
 */
package com.ixtalor.qingkcloud.mvc.paike.presenter;

import com.ixtalor.qingkcloud.general.request.DataLoadCallback;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.GsonUtils;
import com.ixtalor.qingkcloud.helper.ToaskShow;

import java.util.List;

import okhttp3.Request;

/**
 * 作品点赞的请求回调：点赞已先在页面上显示，这里只在失败时提示
 */
class AddLikeCallback implements DataLoadCallback {
    final WorksDetailTopPresenter presenter;

    AddLikeCallback(WorksDetailTopPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Left empty; this request's reply is read only through loadString.
     */
    @Override
    public void loadList(List list) {

    }

    @Override
    public void systemError(Request request, String errorInfo, Exception e) {
        ToaskShow.showToast(presenter.context, "点赞失败，请稍后重试", 0);
    }

    @Override
    public void retLoad(String msg) {

    }

    @Override
    public void loadString(String result) {
        String results = GsonUtils.getNoteJsonString(result, "results");
        String ret = GsonUtils.getNoteJsonString(results, "ret");
        String msg = CommonUtils.removeQuotes(GsonUtils.getNoteJsonString(results, "msg"));
        // Both conditions are needed: a reply of "100" stays silent, and a non-"100" reply with an
        // empty msg shows nothing rather than an empty toast.
        if (!"100".equals(ret) && !CommonUtils.isEmpty(msg)) {
            ToaskShow.showToast(presenter.context, msg, 0);
        }
    }
}
