/*
 * Reacts to media player info events by starting playback, removing loading views and showing or
 * hiding the buffering indicator. Render start and buffering end take the same steps, while
 * buffering start shows the indicator. firstLoad decides whether the activity's loading view is
 * removed and the controller's load-complete display is shown. The context is cast to
 * BaseDetailActivity, so the view must be hosted by one.
 */
package com.ixtalor.qingkcloud.mvc.player;

import android.media.MediaPlayer;
import android.view.View;

import com.ixtalor.qingkcloud.general.baseactivity.BaseDetailActivity;
import com.ixtalor.qingkcloud.helper.PrintLog;

class LocalVideoInfoListener implements MediaPlayer.OnInfoListener{
    final LocalVideoView view;
    LocalVideoInfoListener(LocalVideoView view) {
        this.view=view;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        PrintLog.printError("onInfo: (%d, %d)", what + " --" + extra);
        // With no player on the view every event is ignored, and each path still returns true.
        if(view.mMediaPlayer!=null) {
            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                view.mMediaPlayer.start();
                // firstLoad is cleared just after, so these two steps run on the first such event
                // and not on later ones.
                if(view.firstLoad){
                    ((BaseDetailActivity) view.mContext).removeLoadingView();
                    view.mMediaController.loadCompeleteShow();
                }
                ((BaseDetailActivity)view.mContext).showLoadingProgress(false);
                view.firstLoad=false;
                if (view.mMediaBufferingIndicator != null)
                    view.mMediaBufferingIndicator.setVisibility(View.GONE);
            }
            //卡住
            else if (view.mMediaPlayer.isPlaying() && what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                PrintLog.printError(view.TAG, "开始缓冲");
                // state 2: prepared, state 5: playback completed
                if (view.mMediaBufferingIndicator != null&&view.mCurrentState<5&&view.mCurrentState >= 2&&!view.firstLoad) {
                    view.mMediaBufferingIndicator.setVisibility(View.VISIBLE);
                    ((BaseDetailActivity) view.mContext).showLoadingProgress(false);
                }
            }
            else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                PrintLog.printError(view.TAG, "缓冲结束");
                view.mMediaPlayer.start();
                if (view.firstLoad) {
                    ((BaseDetailActivity) view.mContext).removeLoadingView();
                    view.mMediaController.loadCompeleteShow();
                }
                ((BaseDetailActivity) view.mContext).showLoadingProgress(false);
                view.firstLoad=false;
                if (view.mMediaBufferingIndicator != null)
                    view.mMediaBufferingIndicator.setVisibility(View.GONE);
            }
        }
        return true;
    }
}
