/*
 * Handles the server's reply to a praise request and reports the new like count for one comment
 * row through CommentActionListener.loadPrise.
 */
package com.ixtalor.qingkcloud.general.comment;

import com.ixtalor.qingkcloud.bean.CommentBean;
import com.ixtalor.qingkcloud.general.baseadpater.CommentListItemAdapter;
import com.ixtalor.qingkcloud.general.listener.CommentActionListener;
import com.ixtalor.qingkcloud.general.request.DataLoadCallback;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.GsonUtils;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.ixtalor.qingkcloud.helper.ToaskShow;

import java.util.List;

import okhttp3.Request;

class PraiseCallback implements DataLoadCallback {
    final CommentModel model;
    final CommentActionListener listener;
    final CommentBean bean;
    final CommentListItemAdapter.CommentItem item;

    PraiseCallback(CommentModel model, CommentActionListener listener,CommentBean bean,CommentListItemAdapter.CommentItem item) {
        this.model = model;
        this.listener = listener;
        this.item = item ;
        this.bean = bean ;
    }

    @Override
    public void loadList(List alist) {

    }

    @Override
    public void systemError(Request request, String resultMsg, Exception e) {
        // On a network or system error, the listener still gets a count of "0" for this comment
        // and item.
        listener.loadPrise(bean,"0",item);
    }

    @Override
    public void retLoad(String retCode) {

    }

    @Override
    public void loadString(String json) {
        String result = GsonUtils.getNoteJsonString(json, "results");
        String code = GsonUtils.getNoteJsonString(result, "ret");
        String msg = GsonUtils.getNoteJsonString(result, "msg");
        PrintLog.printError("CommentModel:", "code:" + code + "----msg:" + msg+"---commentId:"+bean.getCommentId());
        // The reply nests ret, msg and body inside results. A ret of 100 passes body.praiseCount
        // to the listener, and 210 tells the user the comment was already praised. An empty or any
        // other code does nothing beyond the log line.
        if(!CommonUtils.isEmpty(code)){
            if("100".equals(code)){
                String body = GsonUtils.getNoteJsonString(result, "body");
                String praiseCount = GsonUtils.getNoteJsonString(body, "praiseCount");
                listener.loadPrise(bean,praiseCount,item);
            }else  if("210".equals(code)){
                ToaskShow.showToast(model.context,"您已经赞过了呢",1);
            }
        }
    }
}
