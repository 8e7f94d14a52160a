/*
 * Updates the comment count label on a WorksCommentPresenter when the comment adapter reports a
 * delete click, and tells the presenter once no comments remain.
 */
package com.ixtalor.qingkcloud.mvc.paike.presenter;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.general.baseadpater.CommentListItemAdapter;

/**
 * 删除监听
 */
class CommentDeleteListener implements CommentListItemAdapter.OnDeleteClickListener {
    final WorksCommentPresenter presenter;

    CommentDeleteListener(WorksCommentPresenter worksCommentPresenter) {
        presenter = worksCommentPresenter;
        Class<Hack> c = Hack.class;
    }

    @Override
    public void onItemClick(int position) {
        // The count is read from viewList when the callback fires, e.g. 3 entries gives 评论 (共3条);
        // no separate counter is kept here.
        presenter.commentNumTextview.setText("评论 (共"+presenter.commentAdapter.viewList.size()+"条)");
        if (presenter.commentAdapter.viewList.size() == 0) {
            presenter.noDataListener();
        }
    }
}
