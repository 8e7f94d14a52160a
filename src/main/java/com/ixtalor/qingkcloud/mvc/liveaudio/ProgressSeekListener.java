/*
 * Connects a 0–100 seek bar to the shared player. While the user drags, it shows the target time.
 * On release it seeks to that point, or moves to the next item at 100. Before the player is
 * prepared, every user change snaps the bar back to 0.
 */
package com.ixtalor.qingkcloud.mvc.liveaudio;

import android.widget.SeekBar;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.helper.PrintLog;

class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {
    final MusicMediaPlayerView view;

    ProgressSeekListener(MusicMediaPlayerView view) {
        this.view = view;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (!view.isPrepared) {//媒体文件没有准备好
            seekBar.setProgress(0);
        } else {
            // Releasing at 100 moves to the next item instead of seeking to the very end.
            if (seekBar.getProgress() >= 100) {
                view.autoToPlayNext();
            } else {
                //将音频播放跳到指定位置
                int seekPosition = MusicMediaPlayerView.mMediaPlayer.getDuration() / 100 * view.progress.getProgress();
                // The position is duration / 100 * progress, with the integer division done first.
                // For example, 185999 ms at 50 gives 1859 * 50 = 92950 ms, so up to 99 ms is lost
                // per percent.
                PrintLog.printInfor(view.TAG, "检测进度改变到：" + seekPosition);

                view.play.setImageDrawable(view.getResources().getDrawable(R.mipmap.detail_paused_normal));
                view.addAnimation();
                MusicMediaPlayerView.mMediaPlayer.seekTo(seekPosition);
                // Seeking while paused also resumes playback.
                if (view.isPause) {
                    view.play();
                }
            }
        }

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) { //是手动改变的
            if (!view.isPrepared) {//媒体文件没有准备好
                seekBar.setProgress(0);
            } else {
                // Uses the same formula as the seek, so the label matches the position a release
                // would seek to.
                long duration = MusicMediaPlayerView.mMediaPlayer.getDuration();
                view.releasedTime.setText(view.toTime(duration / 100 * progress));
            }
        }
        // The thumb offset grows from 0 at progress 0 to 10 at progress 100.
        seekBar.setThumbOffset(progress / 10);
    }
}
