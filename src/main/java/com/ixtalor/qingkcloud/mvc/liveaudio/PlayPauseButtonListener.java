/*
 * On click, toggles the view between playing and paused. The choice depends on the view's isPause
 * flag at the moment of the click.
 */
package com.ixtalor.qingkcloud.mvc.liveaudio;

import android.view.View;

import cn.jiajixin.nuwa.Hack;

/**
 * 播放暂停按钮事件的监听
 *
 */
class PlayPauseButtonListener implements View.OnClickListener {
    final MusicMediaPlayerView view;

    PlayPauseButtonListener(MusicMediaPlayerView view) {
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
