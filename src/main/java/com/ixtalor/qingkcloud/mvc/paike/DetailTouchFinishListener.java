/*
 * Closes the detail activity as soon as any touch event reaches the view this listener is attached
 * to.
 */
package com.ixtalor.qingkcloud.mvc.paike;

import android.view.MotionEvent;
import android.view.View;

class DetailTouchFinishListener implements View.OnTouchListener {
    final PaiKeDetailActivity activity;
    DetailTouchFinishListener(PaiKeDetailActivity activity){
        this.activity=activity;
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.finish();
        // Returning true consumes the event, so the view does not handle it further.
        return true;
    }
}
