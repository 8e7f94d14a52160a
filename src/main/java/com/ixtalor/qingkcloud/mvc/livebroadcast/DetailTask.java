/*
 * Runnable that re-issues the detail request; onRefresh posts it 200 ms after showing the loading
 * view.
 */
package com.ixtalor.qingkcloud.mvc.livebroadcast;

import cn.jiajixin.nuwa.Hack;

/**
 * 刷新重试的线程
 */
class DetailTask implements Runnable{
    final LiveVideoBroadDetailActivity activity;
    DetailTask(LiveVideoBroadDetailActivity activity) {
        this.activity=activity;
        Class<Hack> hackClass = Hack.class;
    }
    @Override
    public void run() {
        activity.getDetail();
    }
}
