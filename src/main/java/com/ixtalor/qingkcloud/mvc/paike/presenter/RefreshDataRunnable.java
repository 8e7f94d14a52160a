/*
 * Runnable holding one WorksCommentPresenter; each run calls its refreshData, so a refresh can be
 * posted or scheduled as a task.
 */
package com.ixtalor.qingkcloud.mvc.paike.presenter;

import cn.jiajixin.nuwa.Hack;

/**
 * 刷新评论数据
 */
class RefreshDataRunnable implements Runnable {
    final WorksCommentPresenter presenter;

    RefreshDataRunnable(WorksCommentPresenter worksCommentPresenter) {
        presenter = worksCommentPresenter;
        Class<Hack> c = Hack.class;
    }

    @Override
    public void run() {
        presenter.refreshData();
    }
}
