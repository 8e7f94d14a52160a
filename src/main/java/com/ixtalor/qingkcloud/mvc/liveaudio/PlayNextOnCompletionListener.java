/*
 * Whatever AudioBean is reported, tells the activity held by the DetailCallBack presenter to play
 * the next video.
 */
package com.ixtalor.qingkcloud.mvc.liveaudio;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.bean.AudioBean;

/**
 * 播放完成监听
 */
class PlayNextOnCompletionListener implements MusicMediaPlayerView.AfterAudioCompletListener {
    final DetailCallBack presenter;

    PlayNextOnCompletionListener(DetailCallBack detailCallBack) {
        this.presenter = detailCallBack;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onAfterAudioCompletListener(AudioBean bean) {
            presenter.activity.playNextVideo();
    }
}
