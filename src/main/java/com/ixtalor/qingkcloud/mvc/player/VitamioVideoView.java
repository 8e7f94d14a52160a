/*
 * Plays a video with Vitamio's MediaPlayer on this SurfaceView and serves an IMediaController
 * through MediaPlayerControl. A play request parses a given path or fetches an address for
 * programId and programType. openVideo releases any old player and builds a new one once a URI and
 * a surface holder exist. Releasing and clarity changes run on the calling thread through
 * releasePlayer, and setVideoLayout sizes the view from the parent's size and the video's ratio. A
 * ScreenStateObserver on the application context follows the screen until the view leaves its
 * window.
 */
package com.ixtalor.qingkcloud.mvc.player;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.ixtalor.qingkcloud.general.listener.ScreenStateObserver;
import com.ixtalor.qingkcloud.general.okhttp.OkHttpUtils;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.ixtalor.qingkcloud.helper.SharedPreUtils;

import java.util.HashMap;
import java.util.Map;

import io.vov.vitamio.MediaPlayer;

/**
 * 基于 Vitamio 播放器的视频播放控件：向服务器取节目的播放地址后在 Surface 上播放，
 * 播放状态交给控制器（IMediaController），控制器通过 MediaPlayerControl 操作播放
 */
public class VitamioVideoView extends SurfaceView implements IMediaController.MediaPlayerControl {
    private static final String TAG = "VitamioVideoView";

    /** 播放状态 **/
    static final int STATE_ERROR = -1;
    static final int STATE_IDLE = 0;
    static final int STATE_PREPARING = 1;
    static final int STATE_PREPARED = 2;
    static final int STATE_PLAYING = 3;
    static final int STATE_PAUSED = 4;
    static final int STATE_PLAYBACK_COMPLETED = 5;
    static final int STATE_SUSPEND = 6;
    static final int STATE_RESUME = 7;

    /** 画面显示方式：原始大小、等比缩放、拉伸、等比铺满 **/
    static final int VIDEO_LAYOUT_ORIGIN = 0;
    static final int VIDEO_LAYOUT_SCALE = 1;
    static final int VIDEO_LAYOUT_STRETCH = 2;
    static final int VIDEO_LAYOUT_ZOOM = 3;

    Context mContext;
    MediaPlayer mMediaPlayer;
    IMediaController mMediaController;
    SurfaceHolder mSurfaceHolder;
    int mCurrentState = STATE_IDLE;
    int mTargetState = STATE_IDLE;
    int mVideoWidth;
    int mVideoHeight;
    /**
     * Used by setVideoLayout when no usable ratio is passed in; at 0.01 or less it is skipped in
     * favour of mVideoWidth/mVideoHeight.
     */
    float mVideoAspectRatio;
    int mSurfaceWidth;
    int mSurfaceHeight;
    /**
     * Last layout applied by setVideoLayout, kept along with mAspectRatio so both can be applied
     * again.
     */
    int mVideoLayout = VIDEO_LAYOUT_SCALE;
    /** 指定的画面比例，0 表示用视频自己的比例 **/
    float mAspectRatio = 0;
    /** 准备好后要跳到的位置，0 表示不跳 **/
    long mSeekWhenPrepared;
    int mCurrentBufferPercentage;
    boolean firstLoad = true;
    boolean hadLoaded = false;
    View mMediaBufferingIndicator;
    String playUrl;

    MediaPlayer.OnPreparedListener mOnPreparedListener;
    MediaPlayer.OnCompletionListener mOnCompletionListener;
    MediaPlayer.OnErrorListener mOnErrorListener;
    MediaPlayer.OnBufferingUpdateListener mOnBufferingUpdateListener;
    MediaPlayer.OnSeekCompleteListener mOnSeekCompleteListener;
    MediaPlayer.OnTimedTextListener mOnTimedTextListener;

    private Uri mUri;
    private boolean isLive = false;
    private String programType;
    private String programId;
    private String SDUrl;
    private String HDUrl;
    private String superHDUrl;

    public VitamioVideoView(Context context) {
        super(context);
        initVideoView(context);
    }

    public VitamioVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initVideoView(context);
    }

    public VitamioVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initVideoView(context);
    }

    /**
     * Shared by all constructors. The holder callback is added before anything else, and in edit
     * mode setup stops before any receiver or keyguard listener is created.
     */
    private void initVideoView(Context context) {
        mContext = context;
        mVideoWidth = 0;
        mVideoHeight = 0;
        getHolder().addCallback(new VitamioSurfaceCallback(this));
        setFocusable(true);
        setFocusableInTouchMode(true);
        mCurrentState = STATE_IDLE;
        mTargetState = STATE_IDLE;
        if (isInEditMode()) {
            return;
        }
        // 锁屏时暂停并显示控制器，亮屏时解除键盘锁；离开窗口时停止监听并恢复键盘锁
        lockListener = new VitamioPlaybackLockListener(this);
        // Registered on the application context; onDetachedFromWindow is where it is unregistered.
        screenObserver = new ScreenStateObserver(context.getApplicationContext());
        screenObserver.setScreenListener(new ScreenStateObserver.ScreenStateListener() {
            @Override
            public void onScreenOn() {
                lockListener.disableKeyguard();
            }

            @Override
            public void onScreenOff() {
                lockListener.pauseAndShow();
            }

            @Override
            public void onUserPresent() {
            }
        });
    }

    private ScreenStateObserver.PlaybackListener lockListener;
    private ScreenStateObserver screenObserver;

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Nulling screenObserver makes a second detach a no-op. In edit mode it was never set, so
        // lockListener is not touched.
        if (screenObserver != null) {
            screenObserver.unregisterListener();
            screenObserver = null;
            lockListener.reenableKeyguard();
        }
    }

    /**
     * 按显示方式和画面比例设置控件大小：layout 为 VIDEO_LAYOUT_*，aspectRatio 为 0 时用视频自己的比例
     */
    public void setVideoLayout(int layout, float aspectRatio) {
        // Starts from the display size and switches to the parent's size once the parent has been
        // laid out with non-zero width and height.
        DisplayMetrics disp = mContext.getResources().getDisplayMetrics();
        int windowWidth = disp.widthPixels;
        int windowHeight = disp.heightPixels;
        View parent = (View) getParent();
        if (parent != null && parent.getWidth() > 0 && parent.getHeight() > 0) {
            windowWidth = parent.getWidth();
            windowHeight = parent.getHeight();
        }
        float windowRatio = windowWidth / (float) windowHeight;
        // Ratios of 0.01 or less count as unset: the passed ratio is tried first, then
        // mVideoAspectRatio, then width/height once a video height is known.
        float videoRatio = aspectRatio <= 0.01f ? mVideoAspectRatio : aspectRatio;
        if (videoRatio <= 0.01f && mVideoHeight > 0) {
            videoRatio = mVideoWidth / (float) mVideoHeight;
        }
        ViewGroup.LayoutParams lp = getLayoutParams();
        // With no layout params or no usable ratio nothing changes, including mVideoLayout and
        // mAspectRatio.
        if (lp == null || videoRatio <= 0.01f) {
            return;
        }
        // ORIGIN keeps the video's pixel size only when it is smaller than the window in both
        // directions; a larger video falls through to the scaling branch below.
        if (layout == VIDEO_LAYOUT_ORIGIN && mVideoWidth < windowWidth && mVideoHeight < windowHeight) {
            lp.width = mVideoWidth;
            lp.height = mVideoHeight;
        } else if (layout == VIDEO_LAYOUT_STRETCH) {
            lp.width = windowWidth;
            lp.height = windowHeight;
        } else {
            // 等比缩放放进窗口，等比铺满时超出窗口的部分被裁掉
            boolean fitWidth = layout == VIDEO_LAYOUT_ZOOM ? windowRatio < videoRatio : windowRatio > videoRatio;
            // Example: a 1080x1920 parent (ratio 0.5625) with a 16:9 video (1.778). SCALE: 0.5625
            // > 1.778 is false, so the width is 1080 and the height is 1080/1.778 = 607. ZOOM:
            // 0.5625 < 1.778 is true, so the height is 1920 and the width is 1.778*1920 = 3413,
            // wider than the window.
            lp.width = fitWidth ? (int) (videoRatio * windowHeight) : windowWidth;
            lp.height = fitWidth ? windowHeight : (int) (windowWidth / videoRatio);
        }
        setLayoutParams(lp);
        // The surface buffer keeps the video's own resolution while the view takes the computed
        // size.
        getHolder().setFixedSize(mVideoWidth, mVideoHeight);
        mVideoLayout = layout;
        mAspectRatio = aspectRatio;
    }

    /**
     * 播放：path 为空时向服务器获取节目的播放地址播放，否则直接播放 path
     */
    public void setVideoPath(String path) {
        // The path is opened, or the address requested, straight away on the calling thread, with
        // no release step first.
        playUrl = path;
        if (!CommonUtils.isEmpty(path)) {
            setVideoURI(Uri.parse(path));
        } else {
            requestPlayUrl(SharedPreUtils.getPreIntInfo(mContext, "isGaoQing"));
        }
    }

    /**
     * 获取播放地址，quality：0 标清，1 高清，2 超清
     */
    private void requestPlayUrl(int quality) {
        Map<String, String> params = new HashMap<>();
        params.put("model", "mediaPlayer");
        params.put("method", "getPlayerUrl");
        params.put("programId", programId);
        params.put("programType", programType);
        params.put("sign", "true");
        // The request is tagged with TAG, and VitamioPlayUrlCallback receives this view and the
        // quality asked for.
        OkHttpUtils.post().tag(TAG).params(params).build().execute(new VitamioPlayUrlCallback(this, quality));
    }

    public void setVideoURI(Uri uri) {
        mUri = uri;
        openVideo();
        requestLayout();
        invalidate();
    }

    /**
     * 有地址和 Surface 时创建播放器并异步准备
     */
    final void openVideo() {
        // Without both a URI and a surface holder this returns with state unchanged; resume()
        // retries later.
        if (mUri == null || mSurfaceHolder == null) {
            return;
        }
        // Frees any previous player first, so at most one player exists and the state starts from
        // IDLE.
        releasePlayer();
        try {
            // Vitamio's player takes the context in its constructor. No audio focus is requested
            // in this view.
            mMediaPlayer = new MediaPlayer(mContext);
            mMediaPlayer.setOnPreparedListener(new VitamioPreparedListener(this));
            mMediaPlayer.setOnVideoSizeChangedListener(new VitamioVideoSizeListener(this));
            mMediaPlayer.setOnCompletionListener(new VitamioCompletionListener(this));
            mMediaPlayer.setOnErrorListener(new VitamioErrorListener(this));
            mMediaPlayer.setOnBufferingUpdateListener(new VitamioBufferingListener(this));
            mMediaPlayer.setOnInfoListener(new VitamioInfoListener(this));
            mMediaPlayer.setOnSeekCompleteListener(new VitamioSeekCompleteListener(this));
            mMediaPlayer.setOnTimedTextListener(new VitamioTimedTextListener(this));
            mCurrentBufferPercentage = 0;
            mMediaPlayer.setDataSource(mContext, mUri);
            mMediaPlayer.setDisplay(mSurfaceHolder);
            // Asynchronous: the state stays PREPARING, so the controller attached next stays
            // disabled until the player reports it is prepared.
            mMediaPlayer.prepareAsync();
            mCurrentState = STATE_PREPARING;
            attachMediaController();
        } catch (Exception ex) {
            // Any failure while setting up the player sets both states to ERROR and reaches the
            // owner's error listener, if one is set, as MEDIA_ERROR_UNKNOWN with extra 0.
            PrintLog.printError(TAG, "Unable to open content: " + mUri + " " + ex.getMessage());
            mCurrentState = STATE_ERROR;
            mTargetState = STATE_ERROR;
            if (mOnErrorListener != null) {
                mOnErrorListener.onError(mMediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            }
        }
    }

    /**
     * The player is reset before release, and the state returns to IDLE. mTargetState is left as
     * it was, so callers that want a stop set it themselves, as release does.
     */
    private void releasePlayer() {
        if (mMediaPlayer != null) {
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mMediaPlayer = null;
            mCurrentState = STATE_IDLE;
        }
    }

    private void attachMediaController() {
        if (mMediaPlayer != null && mMediaController != null) {
            mMediaController.setMediaPlayer(this);
            View anchorView = getParent() instanceof View ? (View) getParent() : this;
            mMediaController.setAnchorView(anchorView);
            mMediaController.setEnabled(isInPlaybackState());
        }
    }

    public IMediaController getmMediaController() {
        return mMediaController;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN toggles the controller while the player can act; returning true keeps
        // the whole gesture on this view.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && isInPlaybackState() && mMediaController != null) {
            if (mMediaController.isShowing()) {
                mMediaController.hide();
            } else {
                mMediaController.show();
            }
        }
        return true;
    }

    @Override
    public void start() {
        // The target is recorded even before the player is ready.
        if (isInPlaybackState()) {
            mMediaPlayer.start();
            mCurrentState = STATE_PLAYING;
        }
        mTargetState = STATE_PLAYING;
    }

    @Override
    public void pause() {
        // Acts only on a playing player; otherwise only the target changes to PAUSED.
        if (isInPlaybackState() && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            mCurrentState = STATE_PAUSED;
        }
        mTargetState = STATE_PAUSED;
    }

    /**
     * 重新打开当前地址
     */
    public void resume() {
        openVideo();
    }

    @Override
    public void seekTo(long msec) {
        if (isInPlaybackState()) {
            // Vitamio's seekTo takes a long, so there is no truncation here; any pending position
            // is cleared.
            mMediaPlayer.seekTo(msec);
            mSeekWhenPrepared = 0;
        } else {
            mSeekWhenPrepared = msec;
        }
    }

    @Override
    public long getDuration() {
        if (isInPlaybackState()) {
            return mMediaPlayer.getDuration();
        }
        return -1;
    }

    @Override
    public long getCurrentPosition() {
        if (isInPlaybackState()) {
            return mMediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    @Override
    public boolean isPlaying() {
        return isInPlaybackState() && mMediaPlayer.isPlaying();
    }

    @Override
    public int getBufferPercentage() {
        if (mMediaPlayer != null) {
            return mCurrentBufferPercentage;
        }
        return 0;
    }

    final boolean isInPlaybackState() {
        // True for PREPARED, PLAYING, PAUSED and the later states with a live player; ERROR, IDLE,
        // PREPARING or no player make it false.
        return mMediaPlayer != null && mCurrentState != STATE_ERROR && mCurrentState != STATE_IDLE
                && mCurrentState != STATE_PREPARING;
    }

    /**
     * 释放播放器；flag 为 false 时释放后重新获取地址播放
     */
    @Override
    public void release(Boolean flag) {
        // Runs on the calling thread. After freeing the player the target becomes IDLE, so no
        // earlier wish to play survives.
        releasePlayer();
        mTargetState = STATE_IDLE;
        if (!flag) {
            // An empty path replaces playUrl and takes setVideoPath's branch for fetching a fresh
            // address with the stored quality.
            setVideoPath("");
        }
    }

    /**
     * 切换清晰度：停掉当前播放器，按新的清晰度重新获取播放地址
     */
    @Override
    public void switchClarity(int clarity) {
        // The old player is freed before the request, so nothing plays while the new address is
        // fetched.
        releasePlayer();
        requestPlayUrl(clarity);
    }

    @Override
    public boolean isLive() {
        return isLive;
    }

    @Override
    public void setMediaBufferingIndicator(View mediaBufferingIndicator) {
        if (mMediaBufferingIndicator != null) {
            mMediaBufferingIndicator.setVisibility(View.GONE);
        }
        mMediaBufferingIndicator = mediaBufferingIndicator;
    }

    public void showMediaBufferingIndicator(boolean show) {
        if (mMediaBufferingIndicator != null) {
            mMediaBufferingIndicator.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setHadLoaded() {
        hadLoaded = true;
    }

    /** 网络断开时暂停 **/
    public void netPause() {
        pause();
    }

    /** 网络恢复时继续播放 **/
    public void netResume() {
        start();
    }

    public void setProgramType(String programType) {
        this.programType = programType;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    @Override
    public String getSDUrl() {
        return SDUrl;
    }

    @Override
    public String getHDUrl() {
        return HDUrl;
    }

    @Override
    public String getSuperHDUrl() {
        return superHDUrl;
    }

}
