/*
 * Turns the system's screen-on, screen-off and user-present broadcasts into calls on one
 * ScreenStateListener. setScreenListener stores the listener and registers the one receiver for
 * all three actions on the given context. unregisterListener removes that receiver from the same
 * context, so the two calls belong together on one instance.
 */
package com.ixtalor.qingkcloud.general.listener;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * 监听屏幕亮、灭与解锁，把状态交给注册的监听
 */
public class ScreenStateObserver {

    /**屏幕状态回调**/
    public interface ScreenStateListener {
        void onScreenOn();

        void onScreenOff();

        void onUserPresent();
    }

    /**播放器在锁屏与解锁时的处理**/
    public interface PlaybackListener {
        void disableKeyguard();

        void pauseAndShow();

        void reenableKeyguard();
    }

    private final Context context;
    private ScreenStateListener screenStateListener;
    /**
     * Dispatches by action string. The filter built in setScreenListener lets only these three
     * actions through, so the if-chain covers every broadcast this receiver gets.
     */
    private final BroadcastReceiver screenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Intent.ACTION_SCREEN_ON.equals(action)) {
                screenStateListener.onScreenOn();
            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                screenStateListener.onScreenOff();
            } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
                screenStateListener.onUserPresent();
            }
        }
    };

    public ScreenStateObserver(Context context) {
        this.context = context;
    }

    /**
     * 开始监听屏幕状态
     */
    public void setScreenListener(ScreenStateListener listener) {
        screenStateListener = listener;
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        context.registerReceiver(screenReceiver, filter);
    }

    /**
     * 停止监听屏幕状态
     */
    public void unregisterListener() {
        // Context.unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so call this only after setScreenListener, and once per registration.
        context.unregisterReceiver(screenReceiver);
    }
}
