/*
 * Handler that calls the controller's stopShowWaitingView on message 0 and ignores every other
 * message.
 */
package com.ixtalor.qingkcloud.mvc.player;

import android.os.Handler;
import android.os.Message;

class WaitingViewHandler extends Handler{
    final VideoBigMediaController controller;
    WaitingViewHandler(VideoBigMediaController controller) {
        // super() binds the handler to the calling thread's Looper, so it must be built on a
        // thread that has one.
        super();
        this.controller=controller;
    }

    @Override
    public void handleMessage(Message message){
        super.handleMessage(message);
        if(message.what==0){
            controller.stopShowWaitingView();
        }
    }
}
