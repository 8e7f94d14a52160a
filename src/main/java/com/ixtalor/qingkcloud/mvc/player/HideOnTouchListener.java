/*
 * On any touch of the watched view, hides the controller if it is showing and collapses the
 * clarity panel.
 */
package com.ixtalor.qingkcloud.mvc.player;

import android.view.MotionEvent;
import android.view.View;

class HideOnTouchListener implements View.OnTouchListener {
    final VideoBigMediaController controller;
    HideOnTouchListener(VideoBigMediaController controller) {
        this.controller=controller;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (controller.isShowing()) controller.hide();
        controller.clarityRelayout.setVisibility(View.GONE);
        // Returning false leaves the event unconsumed, so the touched view still gets its own
        // handling.
        return false;
    }
}
