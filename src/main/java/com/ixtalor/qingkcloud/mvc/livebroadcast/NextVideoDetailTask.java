/*
 * Runnable that playNextVideo posts with a 200 ms delay; when it runs, it sends the next-video
 * request through getNextVideoDetail.
 */
package com.ixtalor.qingkcloud.mvc.livebroadcast;

import cn.jiajixin.nuwa.Hack;

/**
 * 获取下一个视频详情的任务
 */
class NextVideoDetailTask implements Runnable{

    final LiveVideoBroadDetailActivity activity;
    NextVideoDetailTask(
            LiveVideoBroadDetailActivity activity) {
        this.activity=activity;
        Class<Hack> hackClass = Hack.class;
    }
    @Override
    public void run() {
        activity.getNextVideoDetail();
    }
}
