/*
 * Drives seeking from the small controller's SeekBar. A drag keeps the controller shown and stops
 * its message 2. Each move updates the time label, and in instant mode it also moves the player.
 * Release does the final seek and restores mute and updates.
 */
package com.ixtalor.qingkcloud.mvc.player;

import android.widget.SeekBar;

import io.vov.vitamio.utils.StringUtils;

 class SmallControllerSeekListener implements SeekBar.OnSeekBarChangeListener{
     final VideoSmallMediaController controller;
    SmallControllerSeekListener(VideoSmallMediaController controller){
        this.controller=controller;
    }
        public void onStartTrackingTouch(android.widget.SeekBar bar)
        {
        	controller.mDragging = true;
        	// 3600000 ms is one hour, which keeps the controller up for the whole drag;
        	// onStopTrackingTouch brings this back to 5000.
        	controller.show(3600000);
        	controller.mHandler.removeMessages(2);
            if (controller.mInstantSeeking)
                controller.mAM.setStreamMute(3, true);
        }

        public void onProgressChanged(android.widget.SeekBar bar, int progress, boolean fromuser)
        {
            if (!fromuser)
                return;
            // Progress is read as thousandths of the duration: with a duration of 120000 and
            // progress 250, the target is 120000*250/1000 = 30000. Multiplying before dividing
            // keeps precision.
            long newposition = controller.mDuration * progress / 1000L;
            String time = StringUtils.generateTime(newposition);
            if (controller.mInstantSeeking)
            controller.mPlayer.seekTo(newposition);
            if (controller.mCurrentTime != null)
            	controller.mCurrentTime.setText(time);
        }

        public void onStopTrackingTouch(android.widget.SeekBar bar)
        {
            if (!controller.mInstantSeeking)
            	controller.mPlayer.seekTo(controller.mDuration * bar.getProgress() / 1000L);
            controller.show(5000);
            controller.mHandler.removeMessages(2);
            controller.mAM.setStreamMute(3, false);
            controller.mDragging = false;
            controller.mHandler.sendEmptyMessageDelayed(2, 1000L);
        }

    }
