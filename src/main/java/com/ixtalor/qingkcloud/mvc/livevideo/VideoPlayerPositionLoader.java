/*
 * Runnable that asks VideoPlayerDetailActivity for the current program's detail at positionID,
 * reading every argument from the activity when it runs.
 */
package com.ixtalor.qingkcloud.mvc.livevideo;

class VideoPlayerPositionLoader implements Runnable {

    final VideoPlayerDetailActivity activity;

    VideoPlayerPositionLoader(VideoPlayerDetailActivity videoPlayerDetailActivity) {
        this.activity = videoPlayerDetailActivity;
    }

    @Override
    public void run() {
        activity.getBeanDetailInfoByID(activity.programId,  activity.programType,  activity.positionID, activity.baseDetailCallBack);
    }
}
