/*
 * Callbacks a comment list item uses to request a praise load with an image link, or a deletion by
 * position.
 */
package com.ixtalor.qingkcloud.general.listener;

import com.ixtalor.qingkcloud.bean.CommentBean;
import com.ixtalor.qingkcloud.general.baseadpater.CommentListItemAdapter;

public interface CommentActionListener {

    void loadPrise(CommentBean comment,String imglink,CommentListItemAdapter.CommentItem commentItem);

    void deleteComment(int index);
}
