/*
 * Opens the feedback editing screen when the view is clicked. It logs the step and starts
 * FeedBackDetailActivity for a result tagged with FeedBackActivity.REQUEST_CODE.
 */
package com.ixtalor.qingkcloud.mvc.personal;

import android.content.Intent;
import android.view.View;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.helper.PrintLog;

/**
 * 进入意见反馈编辑
 */
class FeedBackEditClickListener implements View.OnClickListener {
    final FeedBackActivity activity;

    FeedBackEditClickListener(FeedBackActivity activity) {
        this.activity = activity;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onClick(View v) {
        PrintLog.printError("FeedBackActivity","进入编辑页面");
        Intent intent = new Intent(activity, FeedBackDetailActivity.class);
        // Using startActivityForResult with this request code means the editor's result is
        // delivered back to FeedBackActivity under that code.
        activity.startActivityForResult(intent, FeedBackActivity.REQUEST_CODE);
    }
}
