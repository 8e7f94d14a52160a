/*
 * Full-screen playback screen. onCreate lays out the player without a title bar, reads the
 * videoUrl extra and hands it to a VideoView fitted with a standard MediaController. A progress
 * bar is shown while the prepared listener is attached, and the screen closes at once if the URL
 * is empty.
 */
package com.ixtalor.qingkcloud.mvc.video;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.VideoView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.PrintLog;

public class VideoPlayActivity extends Activity {

	@Bind(R.id.videoView)
	VideoView videoView;
	@Bind(R.id.backButton)
	Button backButton;
	@Bind(R.id.progressBar)
	ProgressBar progressBar;

	private String title;
	private String playUrl;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		//去除标题
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// setContentView comes after the no-title request above, because Android rejects feature
		// requests once content has been added.
		setContentView(R.layout.content_video_play);
		ButterKnife.bind(this);
		//设置顶部状态栏背景
		if (Build.VERSION.SDK_INT >= 19) {
			// From API 19 on, the strip above the video is shown, sized to the status bar height
			// and painted black.
			View view = findViewById(R.id.videoViewLine_bar);
			view.setVisibility(View.VISIBLE);
			int statusBarHeight = CommonUtils.getStatusBarHeight(this);
			ViewGroup.LayoutParams lp = view.getLayoutParams();
			lp.height = statusBarHeight;
			view.setLayoutParams(lp);
			view.setBackgroundColor(Color.BLACK);

		}
		
		title=getIntent().getStringExtra("title");

		playUrl=getIntent().getStringExtra("videoUrl");

		PrintLog.printError("VideoPlayActivity","playUrl:: "+playUrl);
		
		MediaController mController = new MediaController(this);
        videoView.setMediaController(mController);
        progressBar.setVisibility(View.VISIBLE);
        // An empty URL only calls finish, so the rest of onCreate still runs and the back button
        // listener below is still attached.
        if (!CommonUtils.isEmpty(playUrl)) {
        	videoView.setVideoPath(playUrl);
        	videoView.setOnPreparedListener(new VideoPlayPreparedListener(this));
		}else{
			finish();
		}

        backButton.setOnClickListener(new VideoPlayCloseListener(this));
	
	}



}
