/*
 * Wraps the join activity's UploadFiles call in a Runnable so it can be handed to a thread or
 * handler.
 */
package com.ixtalor.qingkcloud.mvc.paike;

class UploadFilesTask implements Runnable{
    final JoinActivity activity;

    UploadFilesTask(JoinActivity activity){
        this.activity=activity;
    }
    @Override
    public void run() {
        activity.UploadFiles();
    }
}
