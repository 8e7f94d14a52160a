/*
 * When the comment adapter reports a delete, sets the shown comment count to the number of views
 * left and switches to the no-data state once none remain.
 */
package com.ixtalor.qingkcloud.mvc.paike;

import com.ixtalor.qingkcloud.general.baseadpater.CommentListItemAdapter;

class CommentDeleteClickListener implements CommentListItemAdapter.OnDeleteClickListener {
        final WorkDetailActivity activity;

        CommentDeleteClickListener(WorkDetailActivity activity) {
            this.activity=activity;
        }

        @Override
        public void onItemClick(int position) {
            activity.topPresenter.setCommentNum(activity.commentAdapter.viewList.size());
            if(activity.commentAdapter.viewList.size()==0)
                activity.noDataListener();
        }
    }
