/*
 * Runnable that requests the detail of the program after programId on VideoPlayerDetailActivity,
 * without setting any play-next flag.
 */
package com.ixtalor.qingkcloud.mvc.livevideo;

class VideoPlayerNextLoader implements Runnable {

    final VideoPlayerDetailActivity activity;

    VideoPlayerNextLoader(VideoPlayerDetailActivity videoPlayerDetailActivity) {
        this.activity = videoPlayerDetailActivity;
    }

    @Override
    public void run() {
        activity.getNextBeanDetailInfoByID(activity.programId,  activity.programType, activity.baseDetailCallBack);
    }
}
