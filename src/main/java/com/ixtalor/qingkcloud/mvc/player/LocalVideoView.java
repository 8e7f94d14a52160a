/*
 * Plays a video with Android's MediaPlayer on this SurfaceView and exposes it to an
 * IMediaController through the MediaPlayerControl methods. A play request either parses a given
 * path or, for an empty path, posts a getPlayerUrl request for programId and programType.
 * openVideo then builds a fresh player only once both a URI and a surface holder are present.
 * mCurrentState tracks what the player is doing, mTargetState records what callers asked for, and
 * the player-facing methods act on the player only while isInPlaybackState holds. A
 * ScreenStateObserver on the application context reacts to screen changes until the view leaves
 * its window.
 */
package com.ixtalor.qingkcloud.mvc.player;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.ixtalor.qingkcloud.general.listener.ScreenStateObserver;
import com.ixtalor.qingkcloud.general.okhttp.OkHttpUtils;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.ixtalor.qingkcloud.helper.SharedPreUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 基于系统 MediaPlayer 的视频播放控件：向服务器取节目的播放地址后在 Surface 上播放，
 * 播放状态交给控制器（IMediaController），控制器通过 MediaPlayerControl 操作播放
 */
public class LocalVideoView extends SurfaceView implements IMediaController.MediaPlayerControl {
    String TAG = "LocalVideoView";

    /** 播放状态 **/
    static final int STATE_ERROR = -1;
    static final int STATE_IDLE = 0;
    static final int STATE_PREPARING = 1;
    static final int STATE_PREPARED = 2;
    static final int STATE_PLAYING = 3;
    static final int STATE_PAUSED = 4;

    Context mContext;
    MediaPlayer mMediaPlayer;
    IMediaController mMediaController;
    SurfaceHolder mSurfaceHolder;
    /** 当前状态和目标状态 **/
    int mCurrentState = STATE_IDLE;
    /**
     * Set by start, pause and open failures even when the player cannot act yet, so it keeps the
     * wanted state while mCurrentState lags behind.
     */
    int mTargetState = STATE_IDLE;
    boolean mCanPause;
    boolean mCanSeekBack;
    boolean mCanSeekForward;
    int mVideoWidth;
    int mVideoHeight;
    int mSurfaceWidth;
    int mSurfaceHeight;
    /** 准备好后要跳到的位置，0 表示不跳 **/
    int mSeekWhenPrepared;
    /**
     * Reset to 0 each time openVideo builds a player; getBufferPercentage returns it only while a
     * player exists.
     */
    int mCurrentBufferPercentage;
    /** 第一次加载（加载完成前显示加载界面） **/
    boolean firstLoad = true;
    /** 已经加载过，Surface 变化时显示控制器 **/
    boolean hadLoaded = false;
    /** 是否获得了音频焦点 **/
    boolean isAudioFocus = false;
    View mMediaBufferingIndicator;
    /** 播放地址 **/
    String playUrl;
    /** 释放播放器后发消息 100 重新播放 **/
    Handler releaseHandler = new LocalPlayHandler(this);

    /**
     * Owner-supplied listeners, set through setOnPreparedListener and its siblings. openVideo
     * installs its own Local* listeners on the player, and in this class only the error listener
     * is called directly, when opening fails.
     */
    MediaPlayer.OnPreparedListener mOnPreparedListener;
    MediaPlayer.OnCompletionListener mOnCompletionListener;
    MediaPlayer.OnErrorListener mOnErrorListener;
    MediaPlayer.OnInfoListener mOnInfoListener;
    MediaPlayer.OnSeekCompleteListener mOnSeekCompleteListener;

    private Uri mUri;
    /**
     * Reported to the controller through isLive(); setIsLive is its only writer here.
     */
    private boolean isLive = false;
    private String programType;
    private String programId;
    /**
     * Per-quality playback addresses, handed to the controller through the getters and filled only
     * through the public setters.
     */
    private String SDUrl;
    private String HDUrl;
    private String superHDUrl;

    public LocalVideoView(Context context) {
        super(context);
        initVideoView(context);
    }

    public LocalVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initVideoView(context);
    }

    public LocalVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initVideoView(context);
    }

    /**
     * Shared by all three constructors. The holder callback is added first so surface events reach
     * LocalVideoSurfaceCallback. In the layout editor (isInEditMode) setup stops here, so no
     * receiver or keyguard listener is created there.
     */
    private void initVideoView(Context context) {
        mContext = context;
        mVideoWidth = 0;
        mVideoHeight = 0;
        getHolder().addCallback(new LocalVideoSurfaceCallback(this));
        setFocusable(true);
        setFocusableInTouchMode(true);
        mCurrentState = STATE_IDLE;
        mTargetState = STATE_IDLE;
        if (isInEditMode()) {
            return;
        }
        // 锁屏时暂停并显示控制器，亮屏时解除键盘锁；离开窗口时停止监听并恢复键盘锁
        lockListener = new LocalPlaybackLockListener(this);
        // Registered on the application context rather than the view's context;
        // onDetachedFromWindow is where it is unregistered.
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

    /**
     * These fields have no initializers, so the values assigned in initVideoView during
     * construction are kept. Initialized fields such as releaseHandler and firstLoad are set right
     * after super() returns, before initVideoView runs.
     */
    private ScreenStateObserver.PlaybackListener lockListener;
    private ScreenStateObserver screenObserver;

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // screenObserver is nulled after unregistering, so a second detach skips the block and
        // does not unregister twice. It is also null in edit mode, where lockListener was never
        // set.
        if (screenObserver != null) {
            screenObserver.unregisterListener();
            screenObserver = null;
            lockListener.reenableKeyguard();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 按视频宽高比取在给定区域内最大的尺寸
        int width = getDefaultSize(mVideoWidth, widthMeasureSpec);
        // getDefaultSize uses the spec's size for EXACTLY and AT_MOST, and falls back to the video
        // dimension only when the spec is UNSPECIFIED.
        int height = getDefaultSize(mVideoHeight, heightMeasureSpec);
        if (mVideoWidth > 0 && mVideoHeight > 0) {
            // Cross-multiplying compares the two ratios without division. For example, a 1920x1080
            // video in a 1080x1080 area gives 2073600 > 1166400, so height becomes 1080*1080/1920
            // = 607 and the view measures 1080x607.
            if (mVideoWidth * height > width * mVideoHeight) {
                height = width * mVideoHeight / mVideoWidth;
            } else if (mVideoWidth * height < width * mVideoHeight) {
                width = height * mVideoWidth / mVideoHeight;
            }
        }
        setMeasuredDimension(width, height);
    }

    /**
     * 播放：path 为空时先释放当前播放器，再向服务器获取节目的播放地址播放；否则直接播放 path
     */
    public void setVideoPath(String path) {
        // Nothing is opened on the calling thread. playUrl is stored first, then a
        // LocalReleaseTask with flag false is started on a new thread; playVideo later reads this
        // playUrl.
        playUrl = path;
        new Thread(new LocalReleaseTask(this, false)).start();
    }

    /**
     * 释放播放器后由 LocalPlayHandler 调用
     */
    final void playVideo() {
        if (!CommonUtils.isEmpty(playUrl)) {
            setVideoURI(Uri.parse(playUrl));
        } else {
            // The stored preference picks the quality here; switchClarity is the path that passes
            // an explicit quality instead.
            requestPlayUrl(SharedPreUtils.getPreIntInfo(mContext, "isGaoQing"));
        }
    }

    /**
     * 获取播放地址，quality：0 标清，1 高清，2 超清
     */
    private void requestPlayUrl(int quality) {
        // The program is identified only by programId and programType, so both setters belong
        // before an empty-path play. Null values go into the map as they are.
        Map<String, String> params = new HashMap<>();
        params.put("model", "mediaPlayer");
        params.put("method", "getPlayerUrl");
        params.put("programId", programId);
        params.put("programType", programType);
        params.put("sign", "true");
        // The request is tagged with TAG, and LocalPlayUrlCallback receives this view and the
        // requested quality to act on the response.
        OkHttpUtils.post().tag(TAG).params(params).build().execute(new LocalPlayUrlCallback(this, quality));
    }

    public void setVideoURI(Uri uri) {
        mUri = uri;
        // openVideo may return without creating a player, for example when there is no surface
        // yet. requestLayout still runs, so onMeasure picks up the current video size.
        openVideo();
        requestLayout();
        invalidate();
    }

    /**
     * 有地址和 Surface 时创建播放器并异步准备
     */
    final void openVideo() {
        // With no URI or no surface holder this returns without touching any state; resume() calls
        // it again later.
        if (mUri == null || mSurfaceHolder == null) {
            return;
        }
        // Any previous player is reset and released before a new one is made, so at most one
        // player exists per view; the state is IDLE in between.
        if (mMediaPlayer != null) {
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mMediaPlayer = null;
            mCurrentState = STATE_IDLE;
        }
        AudioManager am = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        // Focus is requested with no change listener, so a later loss of focus is not reported to
        // this view. isAudioFocus only records whether the request was granted.
        isAudioFocus = am.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
                == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
        try {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setOnPreparedListener(new LocalPreparedListener(this));
            mMediaPlayer.setOnVideoSizeChangedListener(new LocalVideoSizeListener(this));
            mMediaPlayer.setOnCompletionListener(new LocalVideoCompletionListener(this));
            mMediaPlayer.setOnErrorListener(new LocalVideoErrorListener(this));
            mMediaPlayer.setOnBufferingUpdateListener(new LocalVideoBufferingListener(this));
            mMediaPlayer.setOnInfoListener(new LocalVideoInfoListener(this));
            mMediaPlayer.setOnSeekCompleteListener(new LocalVideoSeekCompleteListener(this));
            // setOnTimedTextListener exists from API level 16, hence the version check.
            if (Build.VERSION.SDK_INT >= 16) {
                mMediaPlayer.setOnTimedTextListener(new LocalVideoTimedTextListener(this));
            }
            mCurrentBufferPercentage = 0;
            mMediaPlayer.setDataSource(mContext, mUri);
            mMediaPlayer.setDisplay(mSurfaceHolder);
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setScreenOnWhilePlaying(true);
            // prepareAsync returns at once. The state stays PREPARING, and isInPlaybackState stays
            // false, until the player reports that it is prepared.
            mMediaPlayer.prepareAsync();
            mCurrentState = STATE_PREPARING;
            // Attaching while PREPARING hands the controller this view but leaves the controller
            // disabled.
            attachMediaController();
        } catch (Exception ex) {
            // Any failure from player creation onward, such as an unreadable URI in setDataSource,
            // sets both states to ERROR. It is passed on as MEDIA_ERROR_UNKNOWN with extra 0 to
            // the owner's error listener, if one is set.
            PrintLog.printError(TAG, "Unable to open content: " + mUri + " " + ex.getMessage());
            mCurrentState = STATE_ERROR;
            mTargetState = STATE_ERROR;
            if (mOnErrorListener != null) {
                mOnErrorListener.onError(mMediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            }
        }
    }

    public void setMediaController(IMediaController controller) {
        // The old controller is hidden before being dropped. If no player exists yet, attaching
        // waits until openVideo.
        if (mMediaController != null) {
            mMediaController.hide();
        }
        mMediaController = controller;
        attachMediaController();
    }

    private void attachMediaController() {
        if (mMediaPlayer != null && mMediaController != null) {
            mMediaController.setMediaPlayer(this);
            // The controller anchors to the parent view when there is one, otherwise to this view.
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
        // Only ACTION_DOWN toggles the controller, and only while the player can act. Returning
        // true for every event keeps the rest of each gesture on this view.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && isInPlaybackState() && mMediaController != null) {
            if (mMediaController.isShowing()) {
                mMediaController.hide();
            } else {
                mMediaController.show();
            }
        }
        return true;
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener l) {
        mOnPreparedListener = l;
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener l) {
        mOnCompletionListener = l;
    }

    public void setOnErrorListener(MediaPlayer.OnErrorListener l) {
        mOnErrorListener = l;
    }

    public void setOnInfoListener(MediaPlayer.OnInfoListener l) {
        mOnInfoListener = l;
    }

    @Override
    public void start() {
        // mTargetState is set even when the player is not ready, so the wish to play is kept
        // through IDLE or PREPARING.
        if (isInPlaybackState()) {
            mMediaPlayer.start();
            mCurrentState = STATE_PLAYING;
        }
        mTargetState = STATE_PLAYING;
    }

    @Override
    public void pause() {
        // Pausing acts only on a player that is actually playing; a pause during preparation just
        // records PAUSED as the target.
        if (isInPlaybackState() && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            mCurrentState = STATE_PAUSED;
        }
        mTargetState = STATE_PAUSED;
    }

    /**
     * 重新打开当前地址（回到页面时继续播放）
     */
    public void resume() {
        // Builds a new player for the current mUri; it does not seek by itself.
        openVideo();
    }

    @Override
    public void seekTo(long msec) {
        if (isInPlaybackState()) {
            // The (int) cast keeps the low 32 bits, so positions past Integer.MAX_VALUE
            // milliseconds (about 24.8 days) wrap around.
            mMediaPlayer.seekTo((int) msec);
            mSeekWhenPrepared = 0;
        } else {
            // Before the player is ready, the position is kept in mSeekWhenPrepared instead of
            // being dropped.
            mSeekWhenPrepared = (int) msec;
        }
    }

    @Override
    public long getDuration() {
        if (isInPlaybackState()) {
            return mMediaPlayer.getDuration();
        }
        // A return of -1 means no duration is known yet; getCurrentPosition returns 0 in the same
        // case.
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
        // True for PREPARED, PLAYING and PAUSED with a live player; ERROR, IDLE, PREPARING or a
        // missing player make it false.
        return mMediaPlayer != null && mCurrentState != STATE_ERROR && mCurrentState != STATE_IDLE
                && mCurrentState != STATE_PREPARING;
    }

    /**
     * 释放播放器（在子线程中进行）；flag 为 false 时释放后重新播放
     */
    @Override
    public void release(Boolean flag) {
        // The release runs on a new thread, so this returns before the player is freed. The flag
        // is passed to LocalReleaseTask unchanged.
        new Thread(new LocalReleaseTask(this, flag)).start();
    }

    /**
     * 切换清晰度：停掉当前播放器，按新的清晰度重新获取播放地址
     */
    @Override
    public void switchClarity(int clarity) {
        // Here the release task runs on the calling thread with flag true, so it finishes before
        // the new address request is sent.
        new LocalReleaseTask(this, true).run();
        requestPlayUrl(clarity);
    }

    @Override
    public boolean isLive() {
        return isLive;
    }

    public void setIsLive(Boolean isLive) {
        this.isLive = isLive;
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

    /**
     * 横竖屏切换后按新的播放区域重新布局
     */
    public void fullScreen(boolean isFullScreen) {
        // The surface buffer is fixed to the video size only once both dimensions are known.
        // requestLayout re-runs onMeasure for the new area either way.
        if (mVideoWidth != 0 && mVideoHeight != 0) {
            getHolder().setFixedSize(mVideoWidth, mVideoHeight);
        }
        requestLayout();
    }

    /** 网络断开时暂停 **/
    public void netPause() {
        pause();
    }

    /** 网络恢复时继续播放 **/
    public void netResume() {
        start();
    }

    public void setmSeekWhenPrepared(long seekWhenPrepared) {
        // Stored as int, with the same 32-bit truncation as seekTo.
        mSeekWhenPrepared = (int) seekWhenPrepared;
    }

    public void setFirstLoad(boolean firstLoad) {
        this.firstLoad = firstLoad;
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

    public void setSDUrl(String SDUrl) {
        this.SDUrl = SDUrl;
    }

    @Override
    public String getHDUrl() {
        return HDUrl;
    }

    public void setHDUrl(String HDUrl) {
        this.HDUrl = HDUrl;
    }

    @Override
    public String getSuperHDUrl() {
        return superHDUrl;
    }

    public void setSuperHDUrl(String superHDUrl) {
        this.superHDUrl = superHDUrl;
    }
}
