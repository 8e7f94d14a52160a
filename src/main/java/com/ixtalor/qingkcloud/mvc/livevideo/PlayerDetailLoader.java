/*
 * Runnable that fetches the current program's detail for VideoPlayerDetailActivity with no
 * position ID, delivering the JSON to its baseDetailCallBack.
 */
package com.ixtalor.qingkcloud.mvc.livevideo;

class PlayerDetailLoader implements Runnable {

    final VideoPlayerDetailActivity activity;

    PlayerDetailLoader(VideoPlayerDetailActivity videoPlayerDetailActivity) {
        this.activity = videoPlayerDetailActivity;
    }

    @Override
    public void run() {
        activity.getBeanDetailInfoByID(activity.programId,  activity.programType, null, activity.baseDetailCallBack);
    }
}
