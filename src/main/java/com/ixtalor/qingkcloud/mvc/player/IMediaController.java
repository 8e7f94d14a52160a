/*
 * Declares the contract between a playback control overlay and the player it drives. The
 * controller side covers showing and hiding with a timeout, live and network-error modes, volume
 * steps and the pause state. The nested MediaPlayerControl is what the controller calls back for
 * position, duration, buffering, seeking and clarity. The listener interfaces let a host react to
 * the overlay showing, hiding or a full-screen tap.
 */
package com.ixtalor.qingkcloud.mvc.player;

import android.view.View;

public interface IMediaController {
    void hide();

    boolean isShowing();

    void setAnchorView(View view);

    void setEnabled(boolean enabled);

    void setFileName(String name);

    void setLivePlay(boolean isLive);

    void setLoadingTip(String tip);

    void setMediaPlayer(MediaPlayerControl player);

    void disableProgress(boolean disable);

    void show();

    void netError();

    void show(int timeout);

    void netNormal();

    void OnSeekComplete();

    boolean getUserPauseFlag();

    void setVolume(int voice);

    void setPauseButton();

    void loadCompeleteShow();

    public interface OnFullScreenClickListener {
        void OnFullScreenClicked(View viu);
    }

    public interface OnHiddenListener {
        void onHidden();
    }

    public interface OnShownListener {
        void onShown();
    }

    /**
     * Player-side callbacks the controller reads and drives; implementations supply position and
     * duration in the units the controller's time labels and seek math assume.
     */
    public interface MediaPlayerControl {
        int getBufferPercentage();

        long getCurrentPosition();

        long getDuration();

        boolean isPlaying();

        boolean isLive();

        void pause();

        void seekTo(long position);

        void start();

        void setMediaBufferingIndicator(View view);

        void setHadLoaded();

        void release(Boolean flag);

        String getHDUrl();

        String getSuperHDUrl();

        String getSDUrl();

        void switchClarity(int clarity);
    }
}
