package com.ixtalor.qingkcloud.general.comment;

import android.view.Gravity;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.general.baseactivity.BaseActivity;
import com.ixtalor.qingkcloud.general.listener.CommentActionListener;
import com.ixtalor.qingkcloud.general.request.DataLoadCallback;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.GsonUtils;
import com.ixtalor.qingkcloud.helper.ToaskShow;

import java.util.List;

import okhttp3.Request;

/**
 * Reacts to a delete request. Network errors and list results are ignored.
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
	 * Only a ret of 100 removes the row; any other code shows the server's message. model.context
	 * must be a BaseActivity or the cast throws.
	 */
	@Override
	public void loadString(String json) {
		String results = GsonUtils.getNoteJsonString(json, "results");
		if (!"100".equals(GsonUtils.getNoteJsonString(results, "ret"))) {
			ToaskShow.showToast(model.context, CommonUtils.removeQuotes(GsonUtils.getNoteJsonString(results, "msg")), 0);
			return;
		}
		((BaseActivity)model.context).showToast("删除成功!", R.mipmap.ic_launcher, Gravity.CENTER);
		listener.deleteComment(position);
	}

}
