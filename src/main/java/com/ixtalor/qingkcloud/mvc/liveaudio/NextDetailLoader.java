/*
 * When run, asks the activity for the next item's detail. It reads the activity's programId,
 * programType and baseDetailCallBack at run time, not at construction.
 */
package com.ixtalor.qingkcloud.mvc.liveaudio;

import cn.jiajixin.nuwa.Hack;

/**
 * 准备下一条详细信息
 */
class NextDetailLoader implements Runnable {

    final LiveAudioDetailActivity activity;

    NextDetailLoader(LiveAudioDetailActivity activity) {
        this.activity = activity;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void run() {
        activity.getNextBeanDetailInfoByID(activity.programId, activity.programType, activity.baseDetailCallBack);
    }
}
