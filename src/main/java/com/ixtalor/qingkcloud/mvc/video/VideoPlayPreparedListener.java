/*
 * MediaPlayer prepared hook: once the stream is ready, it hides the progress bar and starts
 * playback.
 */
package com.ixtalor.qingkcloud.mvc.video;

import android.media.MediaPlayer;
import android.view.View;

class VideoPlayPreparedListener implements android.media.MediaPlayer.OnPreparedListener{

final VideoPlayActivity activity;

	VideoPlayPreparedListener(VideoPlayActivity videoplayactivity) {
	super();
	activity = videoplayactivity;
	}

    public void onPrepared(MediaPlayer mediaplayer)
    {
        activity.progressBar.setVisibility(View.GONE);
        // Calling start here ensures playback begins only after preparation has completed.
        activity.videoView.start();
    }
}
