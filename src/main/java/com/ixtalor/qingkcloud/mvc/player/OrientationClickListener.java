/*
 * Returns the screen to portrait when tapped by requesting portrait orientation from the hosting
 * activity.
 */
package com.ixtalor.qingkcloud.mvc.player;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.View;

class OrientationClickListener implements View.OnClickListener{
    final VideoBigMediaController controller;
    OrientationClickListener(VideoBigMediaController controller) {
        this.controller=controller;
    }
    @Override
    public void onClick(View v) {
        // A context that is not an Activity cannot request an orientation, so the tap is ignored
        // in that case.
        if (controller.mContext instanceof Activity) {
            ((Activity) controller.mContext).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
}
