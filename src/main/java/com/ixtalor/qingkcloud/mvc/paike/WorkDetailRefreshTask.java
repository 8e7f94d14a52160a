/*
 * Runnable that reloads the work detail page by calling refreshData on the activity.
 */
package com.ixtalor.qingkcloud.mvc.paike;

class WorkDetailRefreshTask implements Runnable {
        final WorkDetailActivity activity;

        WorkDetailRefreshTask(WorkDetailActivity activity) {
            this.activity=activity;
        }

        @Override
        public void run() {
            activity.refreshData();
        }
    }
