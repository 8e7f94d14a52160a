/*
 * Retry hook for the error layout of LiveBroadIntroCommentPresent. refresh casts the presenter's
 * context to BaseDetailActivity and calls onRefresh, so that context must be such an activity or
 * the cast throws.
 */
package com.ixtalor.qingkcloud.mvc.livebroadcast.presenter;

import com.ixtalor.qingkcloud.general.baseactivity.BaseDetailActivity;
import com.ixtalor.qingkcloud.general.commonview.RefreshListener;

class IntroRefreshListener implements RefreshListener {
    final LiveBroadIntroCommentPresent present;

    IntroRefreshListener(LiveBroadIntroCommentPresent present) {
        this.present = present;
    }

    @Override
    public void refresh() {
        ((BaseDetailActivity)present.context).onRefresh();
    }
}
