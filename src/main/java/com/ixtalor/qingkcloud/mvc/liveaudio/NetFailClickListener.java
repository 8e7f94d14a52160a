/*
 * On each click, shows the network-failure string resource as a toast through the view's context.
 * It does not retry fetching the source.
 */
package com.ixtalor.qingkcloud.mvc.liveaudio;

import android.view.View;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.helper.ToaskShow;

/**
 * 处理播放源获取失败时，点击事件
 */
class NetFailClickListener implements View.OnClickListener {
    final MusicMediaPlayerView view;

    NetFailClickListener(MusicMediaPlayerView view) {
        this.view = view;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onClick(View v) {
        ToaskShow.showToast(view.context, view.getResources().getString(R.string.net_fail), 1);
    }
}
