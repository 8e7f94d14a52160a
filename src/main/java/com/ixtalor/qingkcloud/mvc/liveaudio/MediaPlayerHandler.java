/*
 * Handler that holds a MusicMediaPlayerView. It uses the no-argument Handler constructor, so it is
 * bound to the Looper of the thread that creates it.
 */
package com.ixtalor.qingkcloud.mvc.liveaudio;

import android.os.Handler;

import cn.jiajixin.nuwa.Hack;

class MediaPlayerHandler extends Handler {
    final MusicMediaPlayerView view;

    MediaPlayerHandler(MusicMediaPlayerView view) {
        this.view = view;
        Class<Hack> hackClass = Hack.class;
    }
}
