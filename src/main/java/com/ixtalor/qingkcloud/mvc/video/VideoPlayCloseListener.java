/*
 * Click handler that closes the video player screen by finishing its activity.
 */
package com.ixtalor.qingkcloud.mvc.video;

import android.view.View;

class VideoPlayCloseListener implements android.view.View.OnClickListener{

	final VideoPlayActivity activity;

	VideoPlayCloseListener(VideoPlayActivity videoplayactivity) {
		super();
		activity = videoplayactivity;
	}

    public void onClick(View view)
    {
        activity.finish();
    }

}
