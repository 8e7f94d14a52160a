/*
 * Reacts to the media player reporting a video size for the local video view. This only happens
 * while the view holds audio focus. It stores the player's dimensions, removes the activity's
 * loading view and progress, and marks the controller's load as complete on the first report. It
 * then sizes the surface to the video.
 */
package com.ixtalor.qingkcloud.mvc.player;

import android.media.MediaPlayer;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.general.baseactivity.BaseDetailActivity;
import com.ixtalor.qingkcloud.helper.PrintLog;

/**
 * 调整视屏大小
 */
class LocalVideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {
    final LocalVideoView videoView;

    LocalVideoSizeListener(LocalVideoView view) {
        videoView = view;
        Hack.class.getClass();
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width,
                                   int height) {
        if (videoView.isAudioFocus) {
            PrintLog.printError(videoView.TAG, "OnVideoSizeChangedListener");
            videoView.mVideoWidth = mp.getVideoWidth();
            videoView.mVideoHeight = mp.getVideoHeight();
            ((BaseDetailActivity) videoView.mContext).removeLoadingView();
            ((BaseDetailActivity) videoView.mContext).showLoadingProgress(false);
            // firstLoad is cleared here, so loadCompeleteShow reaches the controller only on the
            // first size report until something sets the flag again.
            if (videoView.firstLoad) {
                videoView.mMediaController.loadCompeleteShow();
                videoView.firstLoad = false;
            }
            // A zero width or height skips the resize, leaving the surface and layout as they
            // were.
            if (videoView.mVideoWidth != 0 && videoView.mVideoHeight != 0) {
                videoView.getHolder().setFixedSize(videoView.mVideoWidth,
                        videoView.mVideoHeight);
                videoView.requestLayout();
            }
        }

    }
}
