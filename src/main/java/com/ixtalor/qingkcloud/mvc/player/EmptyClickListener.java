/*
 * Click listener whose handler does nothing, so the view given it reacts to taps with no effect on
 * the controller.
 */
package com.ixtalor.qingkcloud.mvc.player;

import android.view.View;

class EmptyClickListener implements View.OnClickListener{
    final VideoBigMediaController controller;
    EmptyClickListener(VideoBigMediaController controller) {
        this.controller=controller;
    }
    @Override
    public void onClick(View v) {
    }
}
