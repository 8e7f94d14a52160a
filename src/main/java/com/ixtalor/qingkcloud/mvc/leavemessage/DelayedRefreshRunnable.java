/*
 * Delayed task that marks the next load as a refresh and asks the activity's data source to
 * reload.
 */
package com.ixtalor.qingkcloud.mvc.leavemessage;

class DelayedRefreshRunnable implements Runnable{
    final MessageActivity activity;
    DelayedRefreshRunnable(MessageActivity activity){
        this.activity=activity;
    }
    @Override
    public void run() {
        // Setting 1 first makes a failure in the following request stop the pull-refresh header
        // instead of showing the error page.
        activity.refreshOrMore=1;
        activity.dataSource.refreshData(activity.loadCallBack);
    }
}
