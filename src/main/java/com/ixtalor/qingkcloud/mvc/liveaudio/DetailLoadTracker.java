/*
 * Marks asynchronous loads of the live audio detail page as finished by setting flags on the
 * activity, and hides the loading dialog when the detail flag is also set. onLoadStart sets the
 * month-data flag and onLoadFinish sets the broadcast-item flag. Each one checks only its own flag
 * together with isGetDetail.
 */
package com.ixtalor.qingkcloud.mvc.liveaudio;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.general.listener.PageLoadListener;

/**
 * 页面加载完成判断
 */
class DetailLoadTracker implements PageLoadListener {
    final LiveAudioDetailActivity activity;

    DetailLoadTracker(LiveAudioDetailActivity activity) {
        this.activity = activity;
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * 月份数据加载完成
     */
    @Override
    public void onLoadStart() {
        // The flag is set before the check, so the dialog stays open here if isGetDetail is still
        // false.
        activity.isGetMonthData=true;
        /**
         * 判断所有异步加载完毕,关闭等待框
         */
        if (activity.isGetDetail&&activity.isGetMonthData) {
            activity.showLoadingDialog(false);
        }
    }

    /**
     *  获取广播列表
     */
    @Override
    public void onLoadFinish() {
        activity.isGetBroadItem=true;
        /**
         * 判断所有异步加载完毕,关闭等待框
         */
        if (activity.isGetDetail&&activity.isGetBroadItem) {
            activity.showLoadingDialog(false);
        }
    }
}
