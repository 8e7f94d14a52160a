/*
 * Delayed task that refreshes the message list after a post. It leaves refreshOrMore unchanged, so
 * errors are handled by its current value.
 */
package com.ixtalor.qingkcloud.mvc.leavemessage;

class ReloadRunnable implements Runnable{
    final SubmitCallback submitCallback;
    ReloadRunnable(SubmitCallback submitCallback){
        this.submitCallback=submitCallback;
    }
    @Override
    public void run() {

        submitCallback.activity.dataSource.refreshData(submitCallback.activity.loadCallBack);
    }
}
