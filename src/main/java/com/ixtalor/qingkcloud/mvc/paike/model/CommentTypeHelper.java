package com.ixtalor.qingkcloud.mvc.paike.model;

import com.google.gson.reflect.TypeToken;
import com.ixtalor.qingkcloud.bean.CommentBean;

import java.util.List;

/**
 * Gson type token for the works comment list, List<CommentBean>.
 */
class CommentTypeHelper extends TypeToken<List<CommentBean>> {
    final WorkCommentModel model;

    /**
     * Subclassing TypeToken keeps List<CommentBean> at runtime so Gson can parse into it.
     */
    CommentTypeHelper(WorkCommentModel model) {
        this.model = model;
    }
}
