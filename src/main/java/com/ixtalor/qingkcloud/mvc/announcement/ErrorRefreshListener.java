/*
 * Retry action for the detail screen's network error page: it repeats initData's request and shows
 * the share button again, since showErrorPage hid it.
 */
package com.ixtalor.qingkcloud.mvc.announcement;

import android.view.View;

import com.ixtalor.qingkcloud.general.commonview.RefreshListener;

class ErrorRefreshListener implements RefreshListener {
    final AnnouncementDetailsActivity activity;

    ErrorRefreshListener(AnnouncementDetailsActivity announcementDetailsActivity) {
        activity = announcementDetailsActivity;
    }

    @Override
    public void refresh() {
        activity.initData();
        activity.shareButton.setVisibility(View.VISIBLE);
    }
}
