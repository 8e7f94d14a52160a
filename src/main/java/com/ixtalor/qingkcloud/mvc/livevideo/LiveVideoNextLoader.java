/*
 * Runnable that requests the detail of the program after programId, setting isPlayNext first so
 * LiveVideoDetailCallBack records a page view for the result.
 */
package com.ixtalor.qingkcloud.mvc.livevideo;

class LiveVideoNextLoader implements Runnable {

    final LiveVideoDetailActivity activity;

    LiveVideoNextLoader(LiveVideoDetailActivity liveVideoDetailActivity) {
        this.activity = liveVideoDetailActivity;
    }

    @Override
    public void run() {
        activity.isPlayNext = true;
        activity.getNextBeanDetailInfoByID(activity.programId, activity.programType, activity.baseDetailCallBack);
    }
}
