/*
 * A custom LinearLayout that hosts a video player screen: it inflates the player layout, lets
 * ButterKnife fill its view fields, and drives a LocalVideoView through loading, playback, errors,
 * completion and orientation changes. The host context is cast to BaseDetailActivity, which stores
 * watch progress through getBroadLength and saveBroadLength and carries out collection, sharing,
 * next-video and finish actions. The usual order is construction, then initData with a VideoBean,
 * then broadCastPlay (from the button or from loadSelectedVideo), which calls seekToWatchTime once
 * and starts loading; removeLoadingView follows once video shows, and the host forwards onPause,
 * onResume and onDestroy. The flags hasLoad, hasClickPlay and isFullScreen choose branches across
 * methods, and a static timestamp throttles restarts across every instance. The types "liveVideo"
 * and "modern" are played as live, with no seeking and a disabled progress bar, while "video" and
 * "modernVideo" are on demand.
 */
package com.ixtalor.qingkcloud.general.commonview;

import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.VideoBean;
import com.ixtalor.qingkcloud.general.baseactivity.BaseActivity;
import com.ixtalor.qingkcloud.general.baseactivity.BaseDetailActivity;
import com.ixtalor.qingkcloud.general.listener.NetVitamioworkRecever;
import com.ixtalor.qingkcloud.helper.AppConfig;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.ixtalor.qingkcloud.helper.ToaskShow;
import com.ixtalor.qingkcloud.mvc.liveaudio.tranformation.BlurTransformation;
import com.ixtalor.qingkcloud.mvc.player.LocalVideoView;
import com.ixtalor.qingkcloud.mvc.player.VideoBigMediaController;
import com.ixtalor.qingkcloud.mvc.player.VideoSmallMediaController;
import com.squareup.picasso.Picasso;
import com.zhy.autolayout.utils.AutoLayoutHelper;
import com.zhy.autolayout.utils.AutoUtils;

/**
 * 播放器自定义控件
 */
public class PlayVideoView extends LinearLayout {
	@Bind(R.id.headRelayout)
	RelativeLayout headRelayout;// 回看播放轮廓
	@Bind(R.id.video_layout)
	RelativeLayout videoLayout;
	@Bind(R.id.playvideo_reload)
	ImageView playvideoReload;
	@Bind(R.id.video_load_layout)
	LinearLayout videoLoadLayout;
	@Bind(R.id.backPart)
	RelativeLayout backPart;
	@Bind(R.id.detail_sharePart)
	RelativeLayout detailSharePart;
	@Bind(R.id.detail_collectionPart)
	RelativeLayout detailCollectionPart;
	@Bind(R.id.livevideoview)
	LocalVideoView livevideoview;
	@Bind(R.id.livevideoviewBackground)
	ImageView livevideoviewBackground;
	@Bind(R.id.mediacontroller_loading_text)
	TextView mediacontrollerLoadingText;
	@Bind(R.id.mediacontroller_loadingbar)
	ProgressBar mediacontrollerLoadingbar;
	@Bind(R.id.mediacontroller_seekbar_big)
	SeekBar mideacontrollerSeekBar;
	@Bind(R.id.loadedtip)
	RelativeLayout loadedtip;
	@Bind(R.id.leftTitleTextView)
	TextView leftTitleTextView;// 左上方白色节目名字
	@Bind(R.id.detail_share)
	ImageButton detailShare;
	@Bind(R.id.detail_collection)
	ImageButton detailCollection;
	@Bind(R.id.detailheader)
	RelativeLayout livevideoDetailHeader;// 播放器上方title部分
	@Bind(R.id.detail_seekbar_layout)
	RelativeLayout detailSeekbarLayout;// 回看右边进度条和时间区域区域
	@Bind(R.id.broadCastPlay)
	ImageButton broadCastPlay;// 广播播放按钮
	@Bind(R.id.livevideo_detail_footer)
	RelativeLayout livevideoDetailFooter;// 回看左边播放器
	@Bind(R.id.live_video_loadingbar)
	ProgressBar liveVideoLoadingbar;// 加载过程中的滚动条
	@Bind(R.id.player_time_info)
	TextView playerTimeInfo;// 播放器左上角的历史观看时间
	@Bind(R.id.liveVideoViewLayout)
	RelativeLayout liveVideoViewLayout;// 播放器自定义总体View
	@Bind(R.id.backButton)
	ImageView backButton;// 左上角播放器返回按钮
	@Bind(R.id.ld_top_control_fullscreen)
	ImageView ldTopControlFullscreen;// 播放器全屏播放按钮
	@Bind(R.id.grayBackground)
	ImageView grayBackground;

	/**
	 * Non-null only while registered; setNetWorkListener creates it and onDestroy unregisters it
	 * and drops it.
	 */
	private NetVitamioworkRecever receiver;
	private LayoutInflater inflater;
	/**
	 * Created in a field initializer, so it exists before the constructor body runs initView;
	 * onMeasure uses it to scale child sizes.
	 */
	private final AutoLayoutHelper mHelper = new AutoLayoutHelper(
			(ViewGroup) this);
	private String TAG = "PlayVideoView";
	/**
	 * 是否全屏
	 */
	private Boolean isFullScreen = false;
	/**
	 * Static, so every PlayVideoView shares one throttle window; isFastClick reads and updates it.
	 */
	private static long lastClickTime;// 识别快速点击
	/**
	 * Set on the first broadCastPlay so that seekToWatchTime runs only once per loaded item;
	 * playNextVideo and loadSelectedVideo reset it.
	 */
	Boolean hasClickPlay = false;
	/**
	 * Set by initData or loadSelectedVideo. Most methods read it without a check, so one of those
	 * must run first.
	 */
	VideoBean videoBean;
	Context context;
	private boolean isRegist = false;
	/**
	 * Becomes true in removeLoadingView and false in showLoadingView and loadSelectedVideo. It
	 * decides whether onError reloads quietly or shows the failure tip.
	 */
	Boolean hasLoad = false;
	/**
	 * Set through setRootLayout and passed to shareAction as the layout the share UI is shown
	 * against.
	 */
	private RelativeLayout totalLayout;
	// 接口回调，获取，竖屏发送给详情页面，点击事件处理
	private BaseDetailActivity.BaseDetailCallBack baseDetailCallBack = new BaseDetailActivity.BaseDetailCallBack() {

		// Stores the new id so that the next onCollection call takes the remove path instead of
		// collecting again.
		@Override
		public void sendCollectionID(String collectionID) {
			detailCollection.setBackgroundResource(R.mipmap.general_removecollect);
			videoBean.setCollectId(collectionID);
		}

		@Override
		public void sendBeanDetailInfo(String introduction) {
			// do nothinng.
		}

		// Swaps the icon back and clears the stored id after a removal has been reported.
		@Override
		public void removeCollectionID() {
			detailCollection.setBackgroundResource(R.mipmap.general_collect);
			videoBean.setCollectId("");
		}
		@Override
		public void dealException(String stringId, Exception ex) {

		}
	};

	/**
	 * Every constructor stores the context, builds the inflater and then runs initView; later code
	 * casts this context to BaseDetailActivity or BaseActivity.
	 */
	public PlayVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		inflater = LayoutInflater.from(context);
		initView();
	}

	public PlayVideoView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		inflater = LayoutInflater.from(context);
		initView();
	}

	public PlayVideoView(Context context) {
		super(context);
		this.context = context;
		inflater = LayoutInflater.from(context);
		initView();
	}

	/**
	 * Children are rescaled before super.onMeasure so that this pass measures the adjusted sizes.
	 * The step is skipped in the layout editor, where isInEditMode is true.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (!isInEditMode()) {
			mHelper.adjustChildren();
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	/**
	 * description 加载View并绑定
	 */
	private void initView() {
		// Attaching to this makes the inflated views children of this layout, which
		// ButterKnife.bind(this) then searches by id.
		inflater.inflate(R.layout.videoviewlayout, this, true);
		ButterKnife.bind(this);
		AutoUtils.auto(this);
		// On API 19 and above the header is pushed below the status bar: it is 70 design pixels
		// tall, scaled by getPercentHeight1px (for example a factor of 1.5 gives 105 px), with a
		// top margin equal to the status bar height.
		if (Build.VERSION.SDK_INT >= 19) {
			RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(
					new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) (70 * AutoUtils
							.getPercentHeight1px())));
			param.topMargin = CommonUtils.getStatusBarHeight(context);
			param.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			livevideoDetailHeader.setLayoutParams(param);
		}
		// A hardware layer keeps the seek bar's redraws on the GPU while playback updates it.
		mideacontrollerSeekBar.setLayerType(View.LAYER_TYPE_HARDWARE, null);
	}

	/**
	 * description 初始化数据，设置videoView一些属性
	 */
	@SuppressWarnings("deprecation")
	public void initData(VideoBean bean) {
		this.videoBean = bean;

		// The collect button's icon reflects whether the bean already carries a collection id.
		if (CommonUtils.isEmpty(videoBean.getCollectId())) {
			detailCollection.setBackgroundResource(R.mipmap.general_collect);
		} else {
			detailCollection.setBackgroundResource(R.mipmap.general_removecollect);
		}

		// getProgramType must be non-null here. A type other than the four listed leaves the
		// player's live flag unchanged.
		if (videoBean.getProgramType().equals("liveVideo")) {
			livevideoview.setIsLive(true);
		} else if (videoBean.getProgramType().equals("video") || videoBean.getProgramType().equals("modernVideo")) {
			livevideoview.setIsLive(false);
			if (videoBean.getProgramType().equals("modernVideo")) {
				leftTitleTextView.setVisibility(View.GONE);
			}
		} else if (videoBean.getProgramType().equals("modern")) {
			livevideoview.setIsLive(true);
			leftTitleTextView.setVisibility(View.GONE);
		}
		leftTitleTextView.setText(videoBean.getVideoName());
		livevideoview.setProgramType(videoBean.getProgramType());// 设置节目类型（判断是否是直播）
		livevideoview.setProgramId(this.videoBean.getVideoId());// 设置节目ID
		livevideoview.setSDUrl(videoBean.getSDUrl());// 设置流畅节目播放地址
		livevideoview.setHDUrl(videoBean.getHDUrl());// 设置高清节目播放地址
		livevideoview.setSuperHDUrl(videoBean.getSuperHDUrl());// 设置超清节目播放地址
		// The controller matches the current orientation, so a view created in landscape starts
		// with the big controller.
		if (!isScreenChange()) {
			setSmallController();
		} else {
			setBigController();
		}
		// Listeners are re-attached on every initData call; setNetWorkListener registers its
		// receiver only when none is registered.
		setListener();
		setNetWorkListener();
	}

	/**
	 * 视频播放相关监听器
	 */
	private void setListener() {
		// Live types start at once. On-demand items resume only when saved progress is strictly
		// between 10 s and 3 h (10,000 and 10,800,000 ms); for example, 90,000 ms seeks to 1:30,
		// and 5,000 ms starts from the beginning. The seek branch does not call start itself.
		livevideoview.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer mp) {
				// 回看在此播放
				long haveSeenMiliTime = ((BaseDetailActivity) context).getBroadLength();
				if (videoBean.getProgramType().equals("liveVideo") || videoBean.getProgramType().equals("modern")) {
					livevideoview.start();
				} else if (haveSeenMiliTime > 10 * 1000 && haveSeenMiliTime < 3 * 60 * 60 * 1000) {
					livevideoview.seekTo(haveSeenMiliTime);
				} else {
					livevideoview.start();
				}
			}
		});

		livevideoview.setOnErrorListener(new MediaPlayer.OnErrorListener() {
			@Override
			public boolean onError(MediaPlayer mp, int what, int extra) {
				// 播放失败后改变状态，显示重新加载图标等
				if (hasLoad) { // 填充过View，重新刷新
					showLoadingProgress(true);
					if (CommonUtils.isNetOk(context)) {
						reload();
					}
				} else {
					if (CommonUtils.isNetOk(context)) {
						mediacontrollerLoadingText.setText("加载失败 :(");
						mediacontrollerLoadingText.setTextColor(Color.parseColor("#888888"));
						loadedtip.setVisibility(View.VISIBLE);
					} else {
						showLoadingProgress(false);
						mediacontrollerLoadingText.setText("网络断开了 ");
						loadedtip.setVisibility(View.VISIBLE);
					}
					playvideoReload.setVisibility(View.VISIBLE);
					broadCastPlay.setVisibility(View.GONE);
					showLoadingProgress(false);
					mediacontrollerLoadingbar.setVisibility(View.GONE);
					// A fresh listener replaces any earlier one on every error; a click hides the
					// icon, restores the play button and reloads.
					playvideoReload.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							playvideoReload.setVisibility(View.GONE);
							broadCastPlay.setVisibility(View.VISIBLE);
							reload();
						}
					});
				}
				return false;
			}
		});
		livevideoview.setOnInfoListener(new MediaPlayer.OnInfoListener() {
			@Override
			public boolean onInfo(MediaPlayer mp, int what, int extra) {
				PrintLog.printError("onInfo: (%d, %d)", what + " --" + extra);
				return false;
			}
		});

		// Live types restart loading unless a restart happened within the last 2 s.
		livevideoview.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				if (videoBean.getProgramType().equals("liveVideo") || videoBean.getProgramType().equals("modern")) {
					if (!isFastClick()) {
						livevideoview.setVideoPath("");
					}
				} else {
					// An on-demand item counts as finished when it stops within 5 s of its end.
					// For example, position 118,000 of 120,000 gives 123,000, which is at least
					// 120,000, so progress is saved as -1 and the next video starts. An earlier
					// stop is restarted like live.
					if (mp.getCurrentPosition() + 5 * 1000 >= mp.getDuration()) {
						((BaseDetailActivity) context).saveBroadLength(-1);
						((BaseDetailActivity) context).playNextVideo();
					} else {
						if (!isFastClick()) {
							livevideoview.setVideoPath("");
						}
					}
				}
			}
		});
	}

	/**
	 * Only the live case changes the seek bar area; passing false leaves it as it was.
	 */
	public void setIsLive(Boolean isLive) {
		livevideoview.setIsLive(isLive);
		if (isLive) {
			detailSeekbarLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * description 设置动态注册网络监听器
	 *
	 */
	public void setNetWorkListener() {
		try {
			// The receiver listens for connectivity changes and is handed the player so it can
			// react to them.
			IntentFilter intentFilter = new IntentFilter();
			intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
			// One receiver is registered while none is; onDestroy unregisters it and clears isRegist.
			if (!isRegist) {
				receiver = new NetVitamioworkRecever(context, livevideoview);
				context.registerReceiver(receiver, intentFilter);
				isRegist = true;
			}
		} catch (Exception e) {
			PrintLog.printError(TAG, "setNetWorkListener:" + e.getMessage());
		}
	}

	/**
	 * description 未开始播放直播节目的时候
	 */
	public void setNoStartLivevideoBroadStatus() {
		// Hides the player, the footer, both loading indicators, the watch time and the play
		// button, for a live programme that has not started yet.
		livevideoview.setVisibility(View.GONE);
		livevideoDetailFooter.setVisibility(View.GONE);
		liveVideoLoadingbar.setVisibility(View.GONE);
		playerTimeInfo.setVisibility(View.GONE);
		broadCastPlay.setVisibility(View.GONE);
	}

	public void setVideoViewBackground(String backgroundUrl) {
		// The background image is blurred with radius 20 and resized to screen width by the scaled
		// player height. RGB_565 uses 2 bytes per pixel instead of 4, and the bundled image is
		// shown if loading fails.
		Picasso.with(context).load(backgroundUrl)
				.transform(new BlurTransformation(20))
				.error(R.mipmap.livevideo_videoviewbg)
				.resize(CommonUtils.getScreenWidth(context),
						(int) (AppConfig.playVideoViewHeight * AutoUtils
								.getPercentHeight1px()))
				.config(Bitmap.Config.RGB_565).into(livevideoviewBackground);
	}

	public void showCollection(boolean flag) {
		if (flag) {
			detailCollection.setVisibility(View.VISIBLE);
		} else {
			detailCollection.setVisibility(View.GONE);
		}
	}

	/**
	 * description 跳到历史播放进度,在此播放回看
	 */
	@SuppressWarnings("deprecation")
	private void seekToWatchTime() {
		// The text colour is reset before the bean check, and the check shows a toast and stops
		// when the bean or its type is missing.
		mediacontrollerLoadingText.setTextColor(Color.WHITE);
		long haveSeenMiliTime = ((BaseDetailActivity) context).getBroadLength();
		if (this.videoBean == null || CommonUtils.isEmpty(this.videoBean.getProgramType())) {
			ToaskShow.showToast(context, "节目加载失败，请稍后重试", 1);
			return;
		}
		playvideoReload.setVisibility(View.GONE);
		if (videoBean.getProgramType().equals("liveVideo") || videoBean.getProgramType().equals("modern")) {
			mediacontrollerLoadingText.setText("即将播放: " + this.videoBean.getVideoName());
		} else if (haveSeenMiliTime > 10 * 1000 && haveSeenMiliTime < 3 * 60 * 60 * 1000) {
			livevideoview.setmSeekWhenPrepared(haveSeenMiliTime);
			int minutes = (int) (haveSeenMiliTime / (1000 * 60));
			// For example, 125,000 ms gives minutes = 2 and seconds = 5. Under a minute, minutes
			// is 0 and the loading text keeps whatever was set before.
			int seconds = (int) ((haveSeenMiliTime - (minutes * 60 * 1000)) / 1000);
			if (minutes > 0) {
				mediacontrollerLoadingText.setText("上次观看至" + minutes + "分" + seconds + "秒,将为您继续播放");
			}
		} else {
			mediacontrollerLoadingText.setText("即将播放: " + this.videoBean.getVideoName());
		}
		// Every call that passes the bean check ends here, so live and on-demand items alike start
		// loading.
		livevideoview.setVideoPath(""); // 播放处理
	}

	/**
	 * description 回看从start变成stop,播放下一首的时候属性要进行变化
	 */
	public void playNextVideo() {
		// The controller is detached before the player is released. onDestroy also unregisters the
		// network receiver, so the next item needs setNetWorkListener again (initData calls it).
		hasClickPlay = false;
		mediacontrollerLoadingText.setText("正在加载，请稍后。");
		livevideoview.setMediaController(null);
		showLoadingView();
		livevideoview.release(true);
		onDestroy();
		livevideoview.setFirstLoad(true);
		leftTitleTextView.setVisibility(View.GONE);
	}

	/**
	 * description 回看从start变成stop,播放下一首的时候属性要进行变化
	 */
	@SuppressWarnings("deprecation")
	private void showLoadingView() {
		// Resetting hasLoad makes later errors show the failure tip instead of reloading quietly.
		// The container height depends on orientation: the scaled player height in portrait, or
		// the full parent in landscape.
		hasLoad = false;
		liveVideoViewLayout.setVisibility(View.VISIBLE);
		if (!isScreenChange()) {
			liveVideoViewLayout.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
					(int) (AppConfig.playVideoViewHeight * AutoUtils.getPercentHeight1px())));
		} else {
			liveVideoViewLayout.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		}
		loadedtip.setVisibility(View.VISIBLE);
		backButton.setVisibility(View.VISIBLE);
		ldTopControlFullscreen.setVisibility(View.VISIBLE);
		headRelayout.setVisibility(View.VISIBLE);
		livevideoDetailFooter.setVisibility(View.VISIBLE);
	}

	/**
	 * description 展示播放历史观看时间
	 *
	 * @param sectime
	 */
	public void showWatchTime(String sectime) {
		// Shows the given text as is; the caller formats the time.
		playerTimeInfo.setVisibility(View.VISIBLE);
		playerTimeInfo.setText(sectime);
	}

	/**
	 * description 隐藏左上角历史观看时间
	 */
	@SuppressWarnings("deprecation")
	public void hiddenWatchTime() {
		playerTimeInfo.setVisibility(View.GONE);
	}

	/**
	 * description: 加载广播相关节目信息
	 */
	@SuppressWarnings("deprecation")
	public void loadSelectedVideo(VideoBean selectedVideo) {
		// Resets the play flags and switches the player to the new item's id and type. The URLs
		// already held by the player are not changed here, and the broadCastPlay at the end runs
		// seekToWatchTime again because hasClickPlay was cleared.
		showLoadingProgress(false); // 隐藏加载进度条
		this.hasClickPlay = false;
		hasLoad = false;
		this.videoBean = selectedVideo;
		livevideoview.setFirstLoad(true);
		livevideoview.setProgramId(selectedVideo.getVideoId());// 设置节目ID
		livevideoview.setProgramType(selectedVideo.getProgramType());// 设置节目类型
		if (!isScreenChange()) {
			isFullScreen = false;
			setSmallController();
		} else {
			setBigController();
		}
		mediacontrollerLoadingbar.setVisibility(View.VISIBLE);
		mediacontrollerLoadingText.setText("正在加载，请稍后。");
		broadCastPlay.setVisibility(View.GONE);
		leftTitleTextView.setText(selectedVideo.getVideoName());
		// This overrides the generic loading text set three lines above.
		mediacontrollerLoadingText.setText("正在加载: " + selectedVideo.getVideoName());
		livevideoview.setFirstLoad(true);

		if (CommonUtils.isEmpty(selectedVideo.getCollectId())) {
			detailCollection.setBackgroundResource(R.mipmap.general_collect);
		} else {
			detailCollection.setBackgroundResource(R.mipmap.general_removecollect);
		}

		broadCastPlay();
	}

	/**
	 * description 重新刷新界面
	 */
	public void reload() {
		// The loading UI updates on every call, but loading restarts only outside the 2 s
		// throttle. For example, calls at 0 ms and 2,500 ms restart, while a call at 1,500 ms does
		// not, since only accepted calls move the timestamp.
		mediacontrollerLoadingbar.setVisibility(View.VISIBLE);
		mediacontrollerLoadingText.setText("正在加载，请稍后。");
		broadCastPlay.setVisibility(View.GONE);
		if (livevideoview != null && !isFastClick()) {
			livevideoview.setVideoPath(""); // 播放处理
		}
	}

	/**
	 * description 移除加载界面
	 */
	public void removeLoadingView() {
		// Marks the first frame as shown. In full screen the back button stays hidden, because the
		// big controller covers that corner.
		hasLoad = true;
		headRelayout.setVisibility(View.GONE);
		livevideoDetailFooter.setVisibility(View.GONE);
		/* 移除加载标志 */
		loadedtip.setVisibility(View.GONE);
		if (isFullScreen) {
			backButton.setVisibility(View.GONE);
		} else {
			backButton.setVisibility(View.VISIBLE);
		}
		backPart.setBackgroundResource(R.mipmap.bg_back);
	}

	/**
	 * description 显示或隐藏加载进度条
	 *
	 * @param flag
	 */
	public void showLoadingProgress(Boolean flag) {
		// The argument is a boxed Boolean, so passing null throws when it is unboxed.
		if (flag) {
			liveVideoLoadingbar.setVisibility(View.VISIBLE);
		} else {
			liveVideoLoadingbar.setVisibility(View.GONE);
		}
	}

	/**
	 * description 重新制定播放器高度
	 */
	@SuppressWarnings("deprecation")
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// 检测屏幕方向
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {// 横屏
			// In landscape, the layout fills the parent at once, while the controller swap and
			// fullScreen(true) are posted 100 ms later on a Handler bound to the calling thread's
			// looper.
			isFullScreen = true;
			if (hasLoad) {
				backButton.setVisibility(View.GONE);
			}
			RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			liveVideoViewLayout.setLayoutParams(param);
			new Handler().postDelayed(
					new Runnable() {
						@Override
						public void run() {
							if (livevideoview != null) {
								setBigController();
								livevideoview.fullScreen(true);
							}
						}
					}, 100);
		} else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {// 竖屏
			// In portrait, the height and the small controller are applied at once, and only
			// fullScreen(false) is delayed.
			backButton.setVisibility(View.VISIBLE);
			RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) (AutoUtils.getPercentHeight1px() * AppConfig.playVideoViewHeight));
			isFullScreen = false;
			liveVideoViewLayout.setLayoutParams(param);
			setSmallController();
			new Handler().postDelayed(
					new Runnable() {
						@Override
						public void run() {
							if (livevideoview != null) {
								livevideoview.fullScreen(false);
							}
						}
					}, 100);
		}
	}

	/**
	 * The text depends on whether the network is up. The play button gets a plain listener that
	 * calls reload, which replaces the click binding set by the generated binder.
	 */
	public void onReachErrorUrl() {
		if (CommonUtils.isNetOk(context)) {
			mediacontrollerLoadingText.setText("加载异常");
		} else {
			mediacontrollerLoadingText.setText("网络断开了 ");
		}
		mediacontrollerLoadingbar.setVisibility(View.GONE);
		broadCastPlay.setVisibility(View.VISIBLE);
		broadCastPlay.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				reload();
			}
		});
	}

	/**
	 * description 网络出现异常，设置播放器一些基础属性
	 */
	public void onNetError() {
		// onNetError hides the share, collect and footer areas, and onRefresh shows them again.
		detailShare.setVisibility(View.GONE);
		detailCollection.setVisibility(View.GONE);
		livevideoDetailFooter.setVisibility(View.GONE);
	}

	/**
	 * description 刷新后重新显示分享、收藏和底部区域
	 */
	public void onRefresh() {
		detailShare.setVisibility(View.VISIBLE);
		detailCollection.setVisibility(View.VISIBLE);
		livevideoDetailFooter.setVisibility(View.VISIBLE);
	}

	/**
	 * description 改变屏幕方向
	 *
	 * @param flag
	 */
	@SuppressWarnings("deprecation")
	private void setChangeSize(Boolean flag) {
		// flag is the current isFullScreen, so true requests portrait and false requests
		// landscape. The flag is updated before the configuration change arrives, and
		// onConfigurationChanged sets it again.
		if (flag) {
			isFullScreen = false;
			((BaseActivity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		} else {
			isFullScreen = true;
			((BaseActivity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
	}

	/**
	 * description 判断当前屏幕是否横屏
	 *
	 * @return
	 */
	public boolean isScreenChange() {
		// Orientations other than landscape, including undefined, count as portrait.
		Configuration mConfiguration = this.getResources().getConfiguration(); // 获取设置的配置信息
		int ori = mConfiguration.orientation; // 获取屏幕方向
		if (ori == Configuration.ORIENTATION_LANDSCAPE) {
			return true;
		} else if (ori == Configuration.ORIENTATION_PORTRAIT) {
			return false;
		}
		return false;
	}

	final void setBigController() {
		// Copies the programme type into type, which onShare later compares with "modern". A new
		// controller is built on every call.
		videoBean.setType(videoBean.getProgramType());
		VideoBigMediaController videoBigController = new VideoBigMediaController(context, videoBean);
		// The share bean reaches a controller only if setShareBean ran before that controller was
		// built.
		if(shareBean!=null){
			videoBigController.setShareBean(shareBean);
		}
		if (videoBean.getProgramType().equals("liveVideo") || videoBean.getProgramType().equals("modern")) {
			videoBigController.disableProgress(true);
			videoBigController.setLivePlay(true);
		} else {
			videoBigController.setLivePlay(false);
		}
		if (livevideoview != null) {
			livevideoview.setMediaController(videoBigController);
		}
	}

	private void setSmallController() {
		VideoSmallMediaController videoSmallMediaController = new VideoSmallMediaController(context, videoBean);
		if(shareBean!=null){
			videoSmallMediaController.setShareBean(shareBean);
		}
		if (videoBean.getProgramType().equals("liveVideo") || videoBean.getProgramType().equals("modern")) {
			videoSmallMediaController.disableProgress(true);
			videoSmallMediaController.setLivePlay(true);
		} else {
			videoSmallMediaController.setLivePlay(false);
		}
		// Once loading has finished, the new small controller shows its loaded state at once
		// instead of its loading state.
		if (hasLoad) {
			videoSmallMediaController.loadCompeleteShow();
		}
		if (livevideoview != null) {
			livevideoview.setMediaController(videoSmallMediaController);
		}
	}
	private VideoBean shareBean;
	/**
	 * bean must be non-null, because its platform URL is logged immediately.
	 */
	public void setShareBean(VideoBean bean) {
		this.shareBean=bean;
		PrintLog.printDebug(TAG,"shareBean==="+bean.getPlatformUrl());
	}

	@OnClick(R.id.detail_share)
	public void onShare() {
		PrintLog.printError(TAG,"点击了分享");
		// For "modern" items with a share bean, that bean's name, image and URL are shared;
		// otherwise the current video's are, with a different share kind.
		String shareTitle = "我在#样例频道#看《"+videoBean.getVideoName()+"》";
		PrintLog.printDebug(TAG,"shareBean==="+shareBean);
		if("modern".equals(videoBean.getType()) && shareBean != null){
			PrintLog.printDebug(TAG,"xianchang zhibo  ===");
			((BaseActivity) context).shareAction(context,totalLayout,shareBean.getVideoName(),shareTitle,shareBean.getFlagImg(),shareBean.getPlatformUrl(),"modern");
		}else {
			((BaseActivity) context).shareAction(context,totalLayout,videoBean.getVideoName(),shareTitle,videoBean.getFlagImg(),videoBean.getPlatformUrl(),"videoDetail");
		}

	}

	public void setRootLayout(RelativeLayout rootLayout) {
		this.totalLayout = rootLayout;
	}

	@OnClick(R.id.backPart)
	public void onBack() {
		onKeyDown();
	}

	@OnClick(R.id.broadCastPlay)
	public void broadCastPlay() {
		// No network, no bean, or a missing id or type stops the method before any view changes.
		if (!CommonUtils.isNetOk(context)) {
			ToaskShow.showToast(context, getResources().getString(R.string.brodcast_fail), 1);
			return;
		} else if (videoBean == null){
			ToaskShow.showToast(context, "节目加载失败，请稍后重试", 1);
			return;
		}else if( CommonUtils.isEmpty(videoBean.getVideoId()) || CommonUtils.isEmpty(videoBean.getProgramType())) {
			return;
		}
		grayBackground.setVisibility(View.GONE);
		detailCollection.setVisibility(View.GONE);
		detailShare.setVisibility(View.GONE);
		broadCastPlay.setVisibility(View.GONE);
		detailSeekbarLayout.setVisibility(View.GONE);
		livevideoviewBackground.setVisibility(View.GONE);
		leftTitleTextView.setVisibility(View.GONE);
		// 播放视频处理
		livevideoview.requestFocus();
		// The player toggles liveVideoLoadingbar while it buffers.
		livevideoview.setMediaBufferingIndicator(liveVideoLoadingbar);
		loadedtip.setVisibility(View.VISIBLE);
		if (!hasClickPlay) {
			hasClickPlay = true;
			seekToWatchTime(); // 开始广播
		}
		// In portrait on API 19 and above, the container is placed below liveVideoLine_bar at the
		// scaled player height.
		if (Build.VERSION.SDK_INT >= 19 && !isFullScreen) {
			RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (AutoUtils.getPercentHeight1px() * AppConfig.playVideoViewHeight));
			param.addRule(RelativeLayout.BELOW, R.id.liveVideoLine_bar);
			liveVideoViewLayout.setLayoutParams(param);
		}
	}

	/**
	 * description 点击全屏按钮处理事件
	 */
	@OnClick(R.id.ld_top_control_fullscreen)
	public void onScreenFull() {
		// While the detail page's text input is showing, a tap only hides the keyboard.
		if (((BaseDetailActivity) context).editTextShow) {
			((BaseDetailActivity) context).hideSoftInputFromWindow();
		} else {
			if (livevideoview != null) {
				// Toggles orientation, then broadCastPlay starts playback if it has not started;
				// hasClickPlay keeps it from seeking a second time.
				setChangeSize(isFullScreen);
			}
			broadCastPlay();
		}
	}

	/**
	 * description 点击收藏的情况下处理事件
	 */
	@OnClick(R.id.detail_collection)
	public void onCollection() {
		PrintLog.printError(TAG,"点击了搜藏");
		// An empty collect id means the item is not collected yet. The callback then updates the
		// icon and the stored id when the host reports back.
		if (CommonUtils.isEmpty(videoBean.getCollectId())) {
			((BaseDetailActivity)context).collectionAction(baseDetailCallBack);
		} else {
			((BaseDetailActivity)context).removeCollectionAction(videoBean.getCollectId(), baseDetailCallBack);
		}
	}

	public LocalVideoView getLivevideoview() {
		return livevideoview;
	}

	/**
	 * description 系统生命周期回调函数，resume
	 *
	 */
	public void onResume() {
		// Only on-demand "video" items resume. Progress over 15 s is rewound 10 s, for example
		// 60,000 ms resumes at 50,000 ms; shorter progress resumes without a queued seek.
		if (this.videoBean != null) {
			if ("video".equals(this.videoBean.getProgramType())) {
				long broadLength = ((BaseDetailActivity) context).getBroadLength();
				if (livevideoview != null) {
					// 从保存的进度往前回退10秒继续播放
					if (broadLength > 15 * 1000) {
						livevideoview.setmSeekWhenPrepared(broadLength - (5 * 1000 * 2));
					}
					livevideoview.resume();
				}
			}
		}

		// Tells the player that loading had already completed before the pause.
		if (hasLoad) {
			livevideoview.setHadLoaded();
		}
	}

	/**
	 * description 销毁网络监听
	 *
	 */
	public void onDestroy() {
		// Does nothing when no receiver is registered, and it resets isRegist so that
		// setNetWorkListener can register again.
		try {
			// 销毁网络监听
			if (receiver != null) {
				context.unregisterReceiver(receiver);
				PrintLog.printError(TAG, "销毁网络监听");
				receiver = null;
				isRegist = false;
			}
		} catch (Exception e) {
			PrintLog.printError(TAG, "onDestroyListener:" + e.getMessage());
		}
	}

	/**
	 * description 系统生命周期回调函数，按下某个键
	 *
	 */
	public boolean onKeyDown() {
		// In portrait, the method unregisters the receiver, saves the position on a background
		// thread, clears the player reference and finishes the activity. In landscape it only
		// switches back to portrait. It returns false in both cases.
		if (!isFullScreen) {
			onDestroy();
			new Thread() {
				@Override
				public void run() {
					try {
						if (livevideoview != null) {
							((BaseDetailActivity) context)
									.saveBroadLength(livevideoview
											.getCurrentPosition());
							livevideoview = null;
						}
					} catch (Exception e) {
						PrintLog.printError("PlayVideoView:", e.getMessage());
					}
				}
			}.start();
			((BaseDetailActivity) context).finish();
		} else {
			setChangeSize(isFullScreen);
		}
		return false;
	}

	/**
	 * description 系统生命周期回调函数，暂停
	 *
	 */
	public void onPause() {
		// Only "video" items save their position and pause; live types keep running.
		if (livevideoview != null && this.videoBean != null) {
			if ("video".equals(this.videoBean.getProgramType())) {
				try {
					((BaseDetailActivity) context).saveBroadLength(livevideoview.getCurrentPosition());
					livevideoview.pause();
					PrintLog.printDebug("PlayVideoView:","暂停保存进度");
				} catch (Exception e) {
					PrintLog.printError("PlayVideoView:",e.getMessage());
				}
			}
		}
	}

	public RelativeLayout getLiveVideoViewLayout() {
		return liveVideoViewLayout;
	}

	/**
	 * description 多次点击事件触发 识别为快速点击并中止 加载下一个视频事件
	 *
	 * @return 是否快速点击
	 */
	final synchronized boolean isFastClick() {
		// Returns true within 2,000 ms of the last call that returned false, and only a false
		// result updates the shared timestamp.
		long time = System.currentTimeMillis();
		if (time - lastClickTime < 2000) {
			return true;
		}
		lastClickTime = time;
		return false;
	}

}
