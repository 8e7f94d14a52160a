/*
 * Calls playAudio on the view when a message with what 100 arrives. That is the code
 * ReleasePlayerTask sends to releaseHandler. Every message then also goes to the base
 * handleMessage.
 */
package com.ixtalor.qingkcloud.mvc.liveaudio;

import android.os.Handler;
import android.os.Message;

import cn.jiajixin.nuwa.Hack;

class PlayAudioHandler extends Handler {
    final MusicMediaPlayerView view;

    PlayAudioHandler(MusicMediaPlayerView view) {
        this.view = view;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 100:
                view.playAudio();
                break;
        }

        super.handleMessage(msg);
    }
}
