/*
 * Retry action of the topic list's network-error layout. It reloads the list by calling
 * setProgramData with the activity's current component info.
 */
package com.ixtalor.qingkcloud.mvc.newsblog;

import com.ixtalor.qingkcloud.general.commonview.RefreshListener;

class NewsBlogListRetryListener implements RefreshListener{
    final NewsBlogListDataCallback callback;
    NewsBlogListRetryListener(NewsBlogListDataCallback newsBlogListDataCallback){
        this.callback=newsBlogListDataCallback;
    };
    @Override
    public void refresh() {
        callback.activity.setProgramData(callback.activity.compenInfo);
    }
}
