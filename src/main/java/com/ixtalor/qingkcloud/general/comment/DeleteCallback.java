package com.ixtalor.qingkcloud.general.comment;

import android.view.Gravity;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.general.baseactivity.BaseActivity;
import com.ixtalor.qingkcloud.general.listener.CommentActionListener;
import com.ixtalor.qingkcloud.general.request.DataLoadCallback;

import java.util.List;

import okhttp3.Request;

/**
 * Reacts to a delete request. Errors and list results are ignored.
 */
class DeleteCallback implements DataLoadCallback {
	final CommentModel model;
	final CommentActionListener listener;
	final int position;
	DeleteCallback(CommentModel model,
			CommentActionListener listener,int position) {
		this.model = model;
		this.listener=listener;
		this.position=position;
	}

	@Override
	public void loadList(List alist) {

	}

	@Override
	public void systemError(Request request, String resultMsg, Exception e) {

	}

	@Override
	public void retLoad(String retCode) {

	}

	/**
	 * Any response body counts as success, and the returned code is not read. model.context must
	 * be a BaseActivity or the cast throws.
	 */
	@Override
	public void loadString(String json) {
		((BaseActivity)model.context).showToast("删除成功!", R.mipmap.ic_launcher, Gravity.CENTER);
		listener.deleteComment(position);
	}

}
