/*
 * Runnable that starts JoinActivity's image upload on whichever thread runs it.
 */
package com.ixtalor.qingkcloud.mvc.paike;

class JoinUploadFilesTask implements Runnable {
        final JoinActivity activity;

        JoinUploadFilesTask(JoinActivity activity) {
            this.activity=activity;
        }

        @Override
        public void run() {
            activity.UploadFiles();
        }
    }
