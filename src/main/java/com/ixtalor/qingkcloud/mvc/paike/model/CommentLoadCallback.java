/*
 * Receives the results of WorkCommentModel's ApiRequest calls and turns them into calls on the
 * model's two IComment listeners and on the hosting activity's loading views. loadList handles a
 * fetched page of comments and picks the has-data or no-data listener by the data source's total
 * count. loadString parses the reply to a posted comment by its "ret" code, and systemError
 * reports a failed request. The callback reads the model's package-private fields directly and
 * casts the model's context to BaseActivity, so the model must be built with a BaseActivity
 * context.
 */
package com.ixtalor.qingkcloud.mvc.paike.model;

import android.widget.Toast;

import com.ixtalor.qingkcloud.bean.CommentBean;
import com.ixtalor.qingkcloud.general.baseactivity.BaseActivity;
import com.ixtalor.qingkcloud.general.request.DataLoadCallback;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.GsonUtils;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.ixtalor.qingkcloud.helper.ToaskShow;

import java.util.List;

import okhttp3.Request;

/**
 * 评论数据请求回调
 */

class CommentLoadCallback implements DataLoadCallback<CommentBean> {
    final WorkCommentModel model;

    CommentLoadCallback(WorkCommentModel workCommentModel) {
        this.model = workCommentModel;
    }

    @Override
    public void retLoad(String resultObj) {

    }

    @Override
    public void loadList(List<CommentBean> result) {
        // The total comes from the data source rather than result.size(), so a page of 10 can
        // report a total such as 37. The presenter compares this pair to decide whether loading is
        // complete.
        model.totalCount = model.mDataSource.getTotalCount() ;
        if (model.totalCount <= 0) {
            if(model.commentInterface!=null){
                model.commentInterface.noDataListener();
            }
        } else {
            if(model.commentInterface!=null){
                model.commentInterface.hasDataListener(result,model.totalCount);
            }
        }
        // addComment is only assigned by postCommentData, so once a post has happened, later list
        // loads notify it as well.
        if(model.addComment!=null){
            model.addComment.addCommentListener();
        }
        ((BaseActivity)model.context).showLoadingView(false);
    }

    @Override
    public void loadString(String result) {
       ((BaseActivity) model.context).showPostLoadingView(false);
        // The reply is read as nested JSON: first the "results" field, then its "ret" and "msg"
        // fields.
        String results = GsonUtils.getNoteJsonString(result, "results");
        PrintLog.printError("WorkCommentModel",results);
        String ret = GsonUtils.getNoteJsonString(results, "ret");
        //评论成功
        if (!CommonUtils.isEmpty(ret) && Integer.parseInt(ret) == 100) {
            ToaskShow.showToast(model.context,"评论成功!",1);
            if(model.commentInterface!=null){
                model.commentInterface.commitDataListenwe();
            }
            if(model.addComment!=null){
                model.addComment.addCommentListener();
            }
        }
        //登陆失败
        else if (!CommonUtils.isEmpty(ret) && Integer.parseInt(ret) == 201) {
            // Code 201 starts an automatic login and still reports the comment as failed. Neither
            // listener is notified.
            CommonUtils.auto_login(model.context);
           ToaskShow.showToast(model.context,"评论失败，请重试!",1);
        }
        else {
           //获取错误提示信息
            String msg = GsonUtils.getNoteJsonString(results, "msg");
            // The message has its double quotes stripped before it is shown. An empty msg skips
            // the toast, but updateCommentText still runs.
            if (!CommonUtils.isEmpty(msg)) {
                msg = msg.replaceAll("\"", "");
                msg = msg.replaceAll("\"", "");
                ToaskShow.showToast(model.context,msg,1);
            }
            if(model.commentInterface!=null){
                model.commentInterface.updateCommentText();
            }
        }
    }

    /**
     * Both listeners get netErrorListener, and the toast appears only when a post has set
     * addComment.
     */
    @Override
    public void systemError(Request request, String errorMsg, Exception e) {
        if(model.commentInterface!=null){
            model.commentInterface.netErrorListener();
        }
        if(model.addComment!=null){
            model.addComment.netErrorListener();
            ToaskShow.showToast(model.context, "添加评论失败，请稍后重试 ", Toast.LENGTH_SHORT);
        }
        ((BaseActivity) model.context).showPostLoadingView(false);
    }
}
