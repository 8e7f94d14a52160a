/*
 * Drives seeking from the controller's progress bar. Dragging keeps the controller visible and
 * stops progress refreshes; releasing seeks, restores sound and restarts refreshes. In
 * instant-seeking mode the player follows every move with sound muted, otherwise it seeks once on
 * release.
 */
package com.ixtalor.qingkcloud.mvc.player;

import android.media.AudioManager;
import android.widget.SeekBar;

import io.vov.vitamio.utils.StringUtils;

class ProgressSeekBarListener implements SeekBar.OnSeekBarChangeListener{
    final VideoBigMediaController controller;
    ProgressSeekBarListener(VideoBigMediaController controller) {
        this.controller=controller;
    }
    @Override
    public void onStartTrackingTouch(SeekBar bar) {
        controller.mDragging = true;
        // 3600000 ms is one hour, which keeps the controller on screen for the whole drag.
        controller.show(3600000);
        // message 2 refreshes the progress display
        controller.mHandler.removeMessages(2);
        if (controller.mInstantSeeking)
            controller.mAM.setStreamMute(AudioManager.STREAM_MUSIC, true);

    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromuser) {
        if (!fromuser) {
            // We're not interested in programmatically generated changes to
            // the progress bar's position.
            return;
        }

        // Progress is read in thousandths of the duration, e.g. 250 on a 200000 ms video gives
        // 50000 ms; multiplying before dividing in long math keeps the precision.
        long newposition = controller.mDuration * progress / 1000L;
        String time = StringUtils.generateTime(newposition);
        if (controller.mInstantSeeking)
            controller.mPlayer.seekTo(newposition);
        if (controller.mCurrentTime != null)
            controller.mCurrentTime.setText(time);
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
        if (!controller.mInstantSeeking)
            controller.mPlayer.seekTo(controller.mDuration * bar.getProgress() / 1000L);
        controller.show(5000);
        controller.mHandler.removeMessages(2);
        // Sound is unmuted on every release, even when instant seeking never muted it.
        controller.mAM.setStreamMute(AudioManager.STREAM_MUSIC, false);
        controller.mDragging = false;
        // Progress refreshes resume one second after dragging is cleared.
        controller.mHandler.sendEmptyMessageDelayed(2, 1000);

    }
}
