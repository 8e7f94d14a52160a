/*
 * Handles the server reply to deleting one leave message, built with the adapter and the row
 * position that was deleted. Only loadString and systemError act. A reply whose results.ret is
 * "100" removes that row, refreshes the list, shows success and notifies the adapter's
 * deleteInterface. Any other reply shows the server's msg, or a default failure text when msg is
 * empty.
 */
package com.ixtalor.qingkcloud.mvc.leavemessage.adapter;

import com.ixtalor.qingkcloud.general.request.DataLoadCallback;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.GsonUtils;
import com.ixtalor.qingkcloud.helper.ToaskShow;

import java.util.List;

import okhttp3.Request;

/**
 * 删除留言的请求回调：成功时移除该行，通知页面刷新，列表空了时显示暂无内容
 */
class DeleteCallback implements DataLoadCallback {
    final MessageAdapter adapter;
    final int position;

    DeleteCallback(MessageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void loadList(List list) {

    }

    @Override
    public void systemError(Request request, String errorInfo, Exception e) {
        ToaskShow.showToast(adapter.context, "删除留言失败", 0);
    }

    @Override
    public void retLoad(String msg) {

    }

    @Override
    public void loadString(String result) {
        // The reply nests its status under "results", so ret and msg are read from that inner
        // string, and msg has its surrounding quotes stripped for display.
        String results = GsonUtils.getNoteJsonString(result, "results");
        String ret = GsonUtils.getNoteJsonString(results, "ret");
        String msg = CommonUtils.removeQuotes(GsonUtils.getNoteJsonString(results, "msg"));
        if ("100".equals(ret)) {
            // The bounds check skips the removal if the list has shrunk since the tap, for example
            // a callback for position 5 after the list fell to 3 rows. The list is still refreshed
            // and success still reported.
            if (position < adapter.viewList.size()) {
                adapter.viewList.remove(position);
            }
            adapter.notifyDataSetChanged();
            ToaskShow.showToast(adapter.context, "删除成功", 0);
            if (adapter.deleteInterface != null) {
                // noDataCallBack fires only when the last row was just removed, and always before
                // deleteCallBack. Neither is called when no deleteInterface is set.
                if (adapter.viewList.size() == 0) {
                    adapter.deleteInterface.noDataCallBack();
                }
                adapter.deleteInterface.deleteCallBack();
            }
        } else {
            ToaskShow.showToast(adapter.context, CommonUtils.isEmpty(msg) ? "删除留言失败" : msg, 0);
        }
    }
}
