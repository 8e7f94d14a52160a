/*
 * Runnable that fetches the current program's detail for VideoPlayerDetailActivity with
 * positionID, reading programId, programType and positionID when it runs, not when built.
 */
package com.ixtalor.qingkcloud.mvc.livevideo;

class PlayerDetailWithPositionLoader implements Runnable{

    final VideoPlayerDetailActivity activity;

    PlayerDetailWithPositionLoader(VideoPlayerDetailActivity videoPlayerDetailActivity) {
        this.activity = videoPlayerDetailActivity;
    }

    @Override
    public void run() {
        activity.getBeanDetailInfoByID(activity.programId,  activity.programType,  activity.positionID, activity.baseDetailCallBack);
    }
}
