/*
 * Reacts to screen-state events for LocalVideoView. It can lift the keyguard while a player
 * exists, restore it later, or pause playback with the controller shown.
 */
package com.ixtalor.qingkcloud.mvc.player;

import android.app.KeyguardManager;
import android.content.Context;

import com.ixtalor.qingkcloud.general.listener.ScreenStateObserver;

class LocalPlaybackLockListener implements ScreenStateObserver.PlaybackListener {
  final  LocalVideoView view;

	LocalPlaybackLockListener(final LocalVideoView view) {
		this.view = view;
	}

	/**
	 * Made on the first disable and reused afterwards, so reenableKeyguard acts on the same lock;
	 * while it is still null, reenable does nothing.
	 */
	KeyguardManager.KeyguardLock kl;

	// One lock is disabled while a player exists, and reenableKeyguard gives it back.
	@Override
	public void disableKeyguard() {
		if (view.mMediaPlayer != null) {
		    KeyguardManager km = (KeyguardManager)view.mContext.getSystemService(Context.KEYGUARD_SERVICE);
		    if (kl == null) kl = km.newKeyguardLock("打开屏幕锁");
		    kl.disableKeyguard();
		}
	}

	@Override
	public void reenableKeyguard() {
		if (kl != null) kl.reenableKeyguard();
	}
	
	@Override
	public void pauseAndShow(){
              
				if (view.isInPlaybackState()) {
					view.mMediaPlayer.pause();
					view.mMediaController.show();
				}
	
	}

}
