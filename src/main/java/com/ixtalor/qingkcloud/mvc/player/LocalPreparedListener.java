/*
 * Runs when the local MediaPlayer finishes preparing. It marks the view prepared, notifies the
 * view's own listener, records the video size, applies any pending seek and starts playback.
 */
package com.ixtalor.qingkcloud.mvc.player;

import android.media.MediaPlayer;

class LocalPreparedListener implements MediaPlayer.OnPreparedListener {
	final LocalVideoView view;

	LocalPreparedListener(LocalVideoView view) {
		this.view = view;
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		view.mCurrentState = view.STATE_PREPARED;
		view.mCanPause = view.mCanSeekBack = view.mCanSeekForward = true;
		if (view.mOnPreparedListener != null) {
			view.mOnPreparedListener.onPrepared(view.mMediaPlayer);
		}
		if (view.mMediaController != null) {
			view.mMediaController.setEnabled(true);
		}
		view.mVideoWidth = mp.getVideoWidth();
		view.mVideoHeight = mp.getVideoHeight();

		// A position stored before preparation finished is applied now; zero means no seek is
		// pending.
		int seekToPosition = view.mSeekWhenPrepared;
		if (seekToPosition != 0) {
			view.seekTo(seekToPosition);
		}
		view.mMediaPlayer.start();

		// With a known size, the surface is fixed to it and start runs again only if the surface
		// already matches; with an unknown size, the target state alone decides.
		if (view.mVideoWidth != 0 && view.mVideoHeight != 0) {
			view.getHolder().setFixedSize(view.mVideoWidth, view.mVideoHeight);
			if (view.mSurfaceWidth == view.mVideoWidth
					&& view.mSurfaceHeight == view.mVideoHeight) {
				view.start();
			}
		} else {
			if (view.mTargetState == view.STATE_PLAYING) {
				view.start();
			}

		}

	}

}
