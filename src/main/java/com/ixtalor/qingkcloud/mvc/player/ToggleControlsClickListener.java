/*
 * Toggles the small controller's overlay when its extra area is clicked. It hides only when the
 * controls are showing and loading has completed. In every other case it calls show, so before
 * loading completes, clicks never hide the controls.
 */
package com.ixtalor.qingkcloud.mvc.player;

import android.view.View;

import cn.jiajixin.nuwa.Hack;

class ToggleControlsClickListener implements View.OnClickListener {
    final VideoSmallMediaController smallController;

    ToggleControlsClickListener(VideoSmallMediaController controller) {
        smallController = controller;
        Hack.class.getClass();
    }

    public void onClick(View v) {
        if (smallController.mShowing && smallController.loadCompelete) {
            smallController.hide();
        } else {
            smallController.show();
        }
    }
}
