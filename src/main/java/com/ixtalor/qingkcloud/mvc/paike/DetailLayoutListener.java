/*
 * Waits until the activity's title part has been laid out, unregisters itself, and stores that
 * view's measured height in the activity's imageHeight field.
 */
package com.ixtalor.qingkcloud.mvc.paike;

import android.view.ViewTreeObserver;

class DetailLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final PaiKeDetailActivity activity;
    DetailLayoutListener(PaiKeDetailActivity activity){
        this.activity=activity;
    }

    @Override
    public void onGlobalLayout() {
              // Removing the listener first means the height is recorded only once, not on every
              // later layout pass.
              activity.pdDetailTitlePart.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        //获取view的高度
        activity.imageHeight = activity.pdDetailTitlePart.getHeight();
    }

}
