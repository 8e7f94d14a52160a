/*
 * Reacts to screen-state events for VitamioVideoView. It lifts the keyguard while a player exists,
 * restores it later, or pauses playback and shows the controller.
 */
package com.ixtalor.qingkcloud.mvc.player;

import android.app.KeyguardManager;
import android.content.Context;

import com.ixtalor.qingkcloud.general.listener.ScreenStateObserver;

class VitamioPlaybackLockListener implements ScreenStateObserver.PlaybackListener{
  final VitamioVideoView view;
  VitamioPlaybackLockListener(VitamioVideoView view){
      this.view=view;
  }

  /**
   * Made on the first disable and reused afterwards, so reenableKeyguard releases that same lock;
   * while it is null, reenable does nothing.
   */
  KeyguardManager.KeyguardLock kl;

  //禁用键盘锁定
	@Override
	public void disableKeyguard() {
		// Keyguard is disabled only while a player exists, with one lock that reenableKeyguard
		// gives back.
		if (view.mMediaPlayer!= null) {
	          KeyguardManager km = (KeyguardManager)view.mContext.getSystemService(Context.KEYGUARD_SERVICE);
	          if (kl == null) kl = km.newKeyguardLock("打开屏幕锁");
	          kl.disableKeyguard();
	    	}
	}

	//恢复键盘锁定
	@Override
	public void reenableKeyguard() {
		if (kl != null) kl.reenableKeyguard();
	}

	@Override
	public void pauseAndShow() {
		    if (view.isInPlaybackState()) {
		    	view.mMediaPlayer.pause();
		    	view.mMediaController.show();
		    }
	}

}
