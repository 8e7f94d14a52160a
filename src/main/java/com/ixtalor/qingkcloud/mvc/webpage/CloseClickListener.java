/*
 * Finishes the activity given to the constructor on any click, without looking at web history.
 */
package com.ixtalor.qingkcloud.mvc.webpage;

import android.app.Activity;
import android.view.View;

public class CloseClickListener implements View.OnClickListener {

    final Activity activity;

    public CloseClickListener(Activity commonWebActivity) {
        activity = commonWebActivity;
    }

    public void onClick(View v) {
        activity.finish();
    }

}
