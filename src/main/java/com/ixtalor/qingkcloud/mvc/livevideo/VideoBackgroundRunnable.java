/*
 * Delayed task posted by LiveVideoDetailCallBack that sets the player background to the flag image
 * of whatever videoBean the activity holds when it runs.
 */
package com.ixtalor.qingkcloud.mvc.livevideo;

class VideoBackgroundRunnable implements Runnable {

    final LiveVideoDetailCallBack holder;

    VideoBackgroundRunnable(LiveVideoDetailCallBack liveVideoDetailCallBack) {
        this.holder = liveVideoDetailCallBack;
    }

    @Override
    public void run() {
        holder.activity.playVideoView.setVideoViewBackground(holder.activity.videoBean.getFlagImg());
    }
}
