/*
 * Tapping the bound view finishes JoinActivity directly; this listener neither submits nor keeps
 * anything that was entered.
 */
package com.ixtalor.qingkcloud.mvc.paike;

import android.view.View;

class JoinCloseClickListener implements View.OnClickListener {
        final JoinActivity activity;

        JoinCloseClickListener(JoinActivity activity) {
            this.activity=activity;
        }

        @Override
        public void onClick(View v) {
            activity.finish();
        }
    }
