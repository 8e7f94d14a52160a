package com.ixtalor.qingkcloud.mvc.livebroadcast.model;

/**
 * 现场直播详情页的回调：点赞结果和视频全屏
 */
public interface LoadLiveVideoBroadDetailCallBack {

    /**
     * 点赞结果：新的点赞数，失败时为 "0"
     */
    void loadPrise(String info);

    /**
     * 视频全屏显示
     */
    void loadVideoFullScreen();
}
