/*
 * Toggles the view between playing and paused on click, based on isPause. Its logic matches
 * PlayPauseButtonListener, so a change to one may need the same change in the other.
 */
package com.ixtalor.qingkcloud.mvc.liveaudio;

import android.view.View;

import cn.jiajixin.nuwa.Hack;

/**
 * 播放暂停按钮事件的监听
 *
 */
class PlayPauseClickListener implements View.OnClickListener {
    final MusicMediaPlayerView view;

    PlayPauseClickListener(MusicMediaPlayerView view) {
        this.view = view;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onClick(View v) {//如果当前停止了，点击后继续，反之亦然
        if (!view.isPause) {
            view.pause();
        } else {
            view.play();
        }
    }
}
