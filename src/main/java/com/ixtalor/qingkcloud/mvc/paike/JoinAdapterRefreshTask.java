/*
 * Runnable that tells JoinActivity's adapter its data changed so the grid redraws; the adapter
 * must already be set.
 */
package com.ixtalor.qingkcloud.mvc.paike;

class JoinAdapterRefreshTask implements Runnable {
        final JoinActivity activity;

        JoinAdapterRefreshTask(JoinActivity activity) {
            this.activity=activity;
        }

        @Override
        public void run() {
            activity.adapter.notifyDataSetChanged();

        }
    }
