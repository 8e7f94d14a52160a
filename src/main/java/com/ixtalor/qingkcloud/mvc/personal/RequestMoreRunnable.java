/*
 * Wraps the activity's requestMoreData call as a Runnable so it can be scheduled or posted.
 */
package com.ixtalor.qingkcloud.mvc.personal;

class RequestMoreRunnable implements Runnable {
    final MyCollectionActivity activity;

    RequestMoreRunnable(MyCollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.requestMoreData();
    }
}
