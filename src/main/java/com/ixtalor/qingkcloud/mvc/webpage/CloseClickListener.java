package com.ixtalor.qingkcloud.mvc.webpage;

import android.view.View;

/**
 * Close button: it ends the activity at once and skips the web view's back history.
 */
class CloseClickListener implements View.OnClickListener {

    final CommonWebActivity activity;

    CloseClickListener(CommonWebActivity paramCommonWebActivity) {
        activity = paramCommonWebActivity;
    }

    public void onClick(View paramView) {
        activity.finish();
    }

}
