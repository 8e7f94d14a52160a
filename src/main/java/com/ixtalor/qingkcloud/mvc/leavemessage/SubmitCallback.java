/*
 * Handles the response to posting a message. It reads results.ret and results.msg from the reply.
 * On ret "100" it closes the input panel and refreshes the list after 1000 ms. In every reply case
 * it toasts msg, clears the field and removes the post overlay. A transport failure shows a fixed
 * failure toast and removes the overlay.
 */
package com.ixtalor.qingkcloud.mvc.leavemessage;

import android.os.Handler;

import com.ixtalor.qingkcloud.general.request.DataLoadCallback;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.GsonUtils;
import com.ixtalor.qingkcloud.helper.ToaskShow;

import java.util.List;

import okhttp3.Request;

class SubmitCallback  implements DataLoadCallback{
    final MessageActivity activity;
    SubmitCallback(MessageActivity activity){
        this.activity=activity;
    }
    @Override
    public void loadList(List list){

    }
    @Override
    public void systemError(Request request, String exceptionTag, Exception e) {
        ToaskShow.showToast(activity, "发布留言失败", 0);
        activity.showPostLoadingView(false);
    }
    @Override
    public void retLoad(String result){

    }
    @Override
    public void loadString(String result){
        // The nested "results" object is extracted first, and msg and ret are read from it.
        String ret = GsonUtils.getNoteJsonString(result, "results");
        String msg = GsonUtils.getNoteJsonString(ret, "msg");
        // Quotes are stripped from msg before it is displayed; ret is compared to "100" without
        // stripping.
        msg = CommonUtils.removeQuotes(msg);
        result = GsonUtils.getNoteJsonString(ret, "ret");
        if ("100".equals(result)) {//说明留言提交成功
            activity.hideInputMethod();
            new Handler().postDelayed(new ReloadRunnable(this),1000);
        }
        // The server message is shown and the field is reset whether or not ret was "100".
        ToaskShow.showToast(activity, msg, 0);
        activity.messageContentTextview.setHint("我也说两句...");
        activity.messageContentTextview.setText("");
        activity.showPostLoadingView(false);
    }

}
