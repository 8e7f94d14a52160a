/*
 * Sends comment actions to the server through ApiRequest: praise adds a like to a comment, and
 * deleteComment removes a comment. Each method builds a model and method parameter map and hands
 * the reply to a callback, PraiseCallback or DeleteCallback. That callback gets this model for its
 * context and reports back through the CommentActionListener.
 */
package com.ixtalor.qingkcloud.general.comment;

import android.content.Context;

import com.ixtalor.qingkcloud.bean.CommentBean;
import com.ixtalor.qingkcloud.general.baseadpater.CommentListItemAdapter;
import com.ixtalor.qingkcloud.general.datasource.ApiRequest;
import com.ixtalor.qingkcloud.general.listener.CommentActionListener;

import java.util.HashMap;
import java.util.Map;

public class CommentModel {
	Context context;
	public CommentModel(Context context){
		this.context=context;
	}
	/**
	 * 点赞
	 * @param commentBean 点赞的评论 
	 * @param commentItem 点赞的view 
	 * @param programType   点赞的类型
	 * @param listener  回调
	 */
	public void praise(final CommentBean commentBean,final CommentListItemAdapter.CommentItem commentItem,String programType,final CommentActionListener listener){
		ApiRequest request = new ApiRequest(context);
		Map<String, String> params = new HashMap<String, String>();
		params.put("model", "praise");
		params.put("method", "add");
		// The praised comment is identified by its id under programId, while a deletion sends the
		// same id as commentId.
		params.put("programId",commentBean.getCommentId());
		params.put("programType","comment");
		request.sendRequest(params, new PraiseCallback(this,listener,commentBean,commentItem));
	}
	/**
	 * 删除评论
	 */
	public void deleteComment(final CommentBean bean,final int position,String programType,final CommentActionListener listener){
		ApiRequest request = new ApiRequest(context);
		Map<String, String> params = new HashMap<String, String>();
		params.put("model", "comment");
		params.put("method", "delete");
		params.put("commentId",bean.getCommentId());
		params.put("programType",programType);
		// position is passed to DeleteCallback so the listener can remove that row after a
		// successful reply.
		request.sendRequest(params, new DeleteCallback(this,listener,position));
	}
}
