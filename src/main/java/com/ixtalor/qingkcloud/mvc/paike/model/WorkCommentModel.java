/*
 * Fetches and posts comments for one program, identified by the programId and programType given at
 * construction, through an ApiRequest data source and one shared CommentLoadCallback.
 * loadCommentData must run first because it creates mDataSource, which postCommentData,
 * loadMoreData and refreshData all reuse. Results come back through the callback to the IComment
 * set with setCommentInterface, and for posts also to the IComment passed to postCommentData.
 */
package com.ixtalor.qingkcloud.mvc.paike.model;

import android.content.Context;

import com.ixtalor.qingkcloud.bean.CommentBean;
import com.ixtalor.qingkcloud.general.datasource.ApiRequest;
import com.ixtalor.qingkcloud.general.request.DataLoadCallback;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.PrintLog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 评论模式
 */

public class WorkCommentModel {
    /**
     * Replaced by the data source's own list on each call to loadCommentData.
     */
    public List<CommentBean> dataList = new ArrayList<>(); //节目评论列表
    ApiRequest<CommentBean> mDataSource;                 //评论数据源
    /**
     * Created in the constructor, so a single callback instance serves every request this model
     * makes.
     */
    private DataLoadCallback<CommentBean> myLoadListCallBack;    //评论网络请求回调

    /**
     * Set here from the current list size, then overwritten by the callback with the data source's
     * total count.
     */
    public int totalCount;   //评论总数
    Context context;
    IComment commentInterface;
    private String programId;    //节目ID
    private String programType;  //节目类型
    private static  final  String TAG="WorkCommentModel";
    /**
     * Set by postCommentData and kept afterwards, so later callbacks still reach it.
     */
    IComment addComment;

    public WorkCommentModel(Context context, String programId,String programType) {
        myLoadListCallBack=new CommentLoadCallback(WorkCommentModel.this);
        this.context=context;
        this.programId=programId;
        this.programType=programType;
    }
    public   void setCommentInterface(IComment commentInterface){
            this.commentInterface=commentInterface;
    }

    /**
     * 描述：加载数据
     */
    public void loadCommentData() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("model", "comment");
        params.put("method", "list");
        params.put("programId", programId);
        params.put("programType", programType); //节目：works
        //获取数据类型
        Type tCommentTypeHelper =new CommentTypeHelper(WorkCommentModel.this).getType();
        //订阅数据
        mDataSource = new ApiRequest<CommentBean>(params.get("model") +params.get("method")+programId+programType, true,
                true, params, context, CommentBean.class, tCommentTypeHelper);
        // A page size of 10 applies to this load and every later load or refresh on this data
        // source.
        mDataSource.setPageSize(10);
        // If the data source already returns entries, they are shown at once and then refreshed;
        // an empty list starts a first load instead. Until the callback arrives, totalCount holds
        // only this list's size.
        dataList = mDataSource.getDataList();
        totalCount = mDataSource.getDataList().size();
        if (totalCount > 0) {
            if(commentInterface!=null){
                commentInterface.hasDataListener(dataList,totalCount);
            }
            mDataSource.refreshData(myLoadListCallBack);
        } else {
            mDataSource.loadData(myLoadListCallBack);
        }
    }

    /**
     * 描述： 发表评论信息
     */
    public void postCommentData(String commentText, String atCustomerId, String atCommentId, IComment addComment) {
       // Stored before the request is sent so that CommentLoadCallback can reach it when the reply
       // arrives.
       this.addComment=addComment;
        Map<String, String> params = new HashMap<String, String>();
        params.put("model", "comment");
        params.put("method", "add");
        params.put("programId", programId);
        params.put("programType", programType); //节目：works
        params.put("content",commentText);
        // The reply targets are optional, and empty ids are left out of the request parameters.
        if(!CommonUtils.isEmpty(atCustomerId)){
            params.put("atCustomerId",atCustomerId);
        }
        if(!CommonUtils.isEmpty(atCommentId)){
            params.put("atCommentId",atCommentId);
            PrintLog.printError(TAG,"评论id:"+atCommentId);
        }
        // Also called before sending, so a non-null addComment gets addCommentListener both on
        // send and on reply.
        if(addComment!=null){
            addComment.addCommentListener();
        }
        // Requires loadCommentData to have run, because mDataSource is created there.
        mDataSource.postRequest(params,myLoadListCallBack);
    }

    /**
     * 描述： 加载更多数据
     */
    public void  loadMoreData(){
        // Does nothing before loadCommentData has created the data source.
        if(mDataSource!=null&&myLoadListCallBack!=null)
        mDataSource.loadData(myLoadListCallBack);
    }
    /**
     * 描述： 刷新数据
     */
    public void  refreshData(){
        if(mDataSource!=null&&myLoadListCallBack!=null){
            mDataSource.refreshData(myLoadListCallBack);
        }
    }
    /**
     * 描述： 发表评论接口
     */
    public  interface  IComment{
        //有数据显示
        public  void  hasDataListener(List<CommentBean> dataList, int totalCount);
        //没有数据
        public  void  noDataListener();
        //评论成功 重新刷新页面
        public  void  commitDataListenwe();
        //评论成功监听
        public void addCommentListener();
        //刷新失败 或者网络问题
        public  void  netErrorListener();
        //更新评论
        public  void  updateCommentText();
    }
}
