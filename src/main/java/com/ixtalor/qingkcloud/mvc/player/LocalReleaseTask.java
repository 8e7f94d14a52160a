/*
 * Runnable that resets and releases the view's MediaPlayer, drops both states to idle and clears
 * the field. Unless restartAfter is set, it then posts message 100 so that LocalPlayHandler calls
 * playVideo.
 */
package com.ixtalor.qingkcloud.mvc.player;

import android.os.Message;

import com.ixtalor.qingkcloud.helper.PrintLog;

class LocalReleaseTask implements Runnable {
	final LocalVideoView view;
	final Boolean restartAfter;

	LocalReleaseTask(LocalVideoView localVideoView, Boolean restart) {
		this.view=localVideoView;
		restartAfter = restart;
	}

	public void run() {
		try {
			if (view.mMediaPlayer != null) {
				view.mMediaPlayer.reset();
				view.mCurrentState = view.STATE_IDLE;
				view.mTargetState = view.STATE_IDLE;
				view.mMediaPlayer.release();
				view.mMediaPlayer = null;
			}
			if (!restartAfter) {
				Message message = new Message();
				message.what = 100;
				view.releaseHandler.sendMessage(message);
			}
		} catch (Exception e) {
			// Any exception here is only logged, so the caller sees no failure.
			PrintLog.printError(view.TAG, e.getMessage());
		}

	}

}
