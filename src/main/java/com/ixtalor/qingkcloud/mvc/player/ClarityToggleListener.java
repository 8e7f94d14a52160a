/*
 * Flips the controller's clarity panel between shown and gone on each tap.
 */
package com.ixtalor.qingkcloud.mvc.player;

import android.view.View;

class ClarityToggleListener implements View.OnClickListener {
    final VideoBigMediaController controller;
    ClarityToggleListener(VideoBigMediaController controller) {
        this.controller=controller;
    }
    @Override
    public void onClick(View v) {
        // isShown also needs every ancestor visible, so a panel hidden through a parent is made
        // VISIBLE here rather than GONE.
        if (controller.clarityRelayout.isShown()) {
            controller.clarityRelayout.setVisibility(View.GONE);
        } else {
            controller.clarityRelayout.setVisibility(View.VISIBLE);
        }
    }
}
