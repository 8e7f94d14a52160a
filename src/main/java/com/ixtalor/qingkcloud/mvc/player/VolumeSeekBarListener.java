/*
 * Sets the music stream volume straight from the vertical volume bar and swaps the controller's
 * volume icon between muted and sounding.
 */
package com.ixtalor.qingkcloud.mvc.player;

import android.media.AudioManager;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.general.commonview.vertivalSeekBar.VerticalSeekBar;

class VolumeSeekBarListener implements VerticalSeekBar.OnSeekBarChangeListener {
    final VideoBigMediaController controller;
    VolumeSeekBarListener(VideoBigMediaController controller) {
        this.controller=controller;
    }

    @Override
    public void onProgressChanged(VerticalSeekBar verticalSeekBar, int i, boolean b) {
        // The bar position is used directly as the volume index, so the bar's range must match the
        // stream's; flags 0 request no system volume UI.
        controller.mAM.setStreamVolume(AudioManager.STREAM_MUSIC, i, 0);
        // The icon follows the volume read back from AudioManager, not the bar value, so a clamped
        // setting still picks the right icon.
        if (controller.mAM.getStreamVolume(AudioManager.STREAM_MUSIC) == 0) {
            controller.volumn.setBackgroundResource(R.mipmap.livevideo_videoview_novolumn);
        } else {
            controller.volumn.setBackgroundResource(R.mipmap.livevideo_videoview_volumn);
        }

    }

    @Override
    public void onStartTrackingTouch(VerticalSeekBar verticalSeekBar) {

    }

    @Override
    public void onStopTrackingTouch(VerticalSeekBar verticalSeekBar) {

    }
}
