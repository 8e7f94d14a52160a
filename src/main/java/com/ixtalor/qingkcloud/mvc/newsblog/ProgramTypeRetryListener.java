/*
 * Retry action of the category screen's network-error layout. It calls initData to request the
 * list again, and systemError removes older retry layouts before adding a new one.
 */
package com.ixtalor.qingkcloud.mvc.newsblog;

import com.ixtalor.qingkcloud.general.commonview.RefreshListener;

class ProgramTypeRetryListener implements RefreshListener{
    final ProgramTypeDataCallback callback;
    ProgramTypeRetryListener(ProgramTypeDataCallback programTypeDataCallback){
        this.callback=programTypeDataCallback;
    };
    @Override
    public void refresh() {
        callback.activity.initData();
    }
}
