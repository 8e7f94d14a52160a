/*
 * Wraps the activity's getRecomList call in a Runnable so it can be posted or run as a task.
 */
package com.ixtalor.qingkcloud.mvc.paike;

class RecomLoadTask implements Runnable {
    final PaiKeDetailActivity activity;

    RecomLoadTask(PaiKeDetailActivity activity){
        this.activity=activity;
    }
    @Override
    public void run() {
        activity.getRecomList();
    }
}
