/*
 * Small-screen video controller for a detail activity. It shows play and pause, a seek bar,
 * elapsed and total time, and title, back, share, collect and full-screen buttons over a player
 * reached through MediaPlayerControl. It lives either inside a layout (the AttributeSet
 * constructor, shown by toggling visibility) or as the content of a PopupWindow placed against an
 * anchor view. setMediaPlayer and setAnchorView must come before show, which calls the player
 * without a null check and needs an anchor attached to a window. A SmallMediaHandler does the
 * timing: FADE_OUT hides after a timeout, and SHOW_PROGRESS refreshes progress once per playback
 * second while showing. Package listeners read and write the package-private fields.
 */
package com.ixtalor.qingkcloud.mvc.player;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.VideoBean;
import com.ixtalor.qingkcloud.general.baseactivity.BaseDetailActivity;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.ixtalor.qingkcloud.helper.SharedPreUtils;
import com.ixtalor.qingkcloud.helper.StatusBarCompat;
import com.ixtalor.qingkcloud.helper.StringUtils;
import com.zhy.autolayout.utils.AutoUtils;

public class VideoSmallMediaController extends FrameLayout implements IMediaController {
    private String TAG = VideoSmallMediaController.class.getSimpleName();
    /**
     * Player under control; BackClickListener releases it, and show, doPauseResume and key
     * handling call it unguarded.
     */
    MediaPlayerControl mPlayer;
    Context mContext;
    private PopupWindow mWindow;
    private int mAnimStyle;
    private View mAnchor;
    private View mRoot;//控制器
    private SeekBar mProgress;
    private TextView mEndTime;
    TextView mCurrentTime;
    /**
     * True from a successful show until the next hide; the handler reads it to decide whether to
     * keep refreshing, and the toggle listener reads it to choose hide or show.
     */
    boolean mShowing;
    /**
     * While true, setProgress returns 0 without touching any view, and the handler stops
     * rescheduling; nothing in this class assigns it.
     */
    boolean mDragging;
    boolean mInstantSeeking = false;
    private static final int sDefaultTimeout = 5000;
    /**
     * show treats this timeout specially: the first block schedules no fade and only sets the
     * pause icon.
     */
    private static final int sLoadingTimeout = 10000;
    /**
     * Message codes that SmallMediaHandler handles as hide (1) and progress refresh (2).
     */
    private static final int FADE_OUT = 1;
    private static final int SHOW_PROGRESS = 2;
    long mDuration;
    private boolean mDisabeTouchProgress = false;
    /**
     * True only for the AttributeSet constructor; it makes show and hide toggle visibility instead
     * of the popup and skips rebuilding content in setAnchorView.
     */
    private boolean mFromXml = false;
    private boolean isUserClickedPause = false;//暂停播放按钮是否被用户点击了
    private ImageButton mPauseButton;//暂停播放按钮
    private ImageView mFullScreen;//全屏按钮
    private RelativeLayout extraLayout;
    private ImageView backButton;
    ImageView collectionButton;
    private TextView titleText;
    private ImageView shareButton;
    /**
     * Read only inside initControllerView, so it must be set before the view is wired to hide the
     * seek bar row.
     */
    private boolean isLive = false;
    private TextView mTipsText;

    /**
     * Optional override for what the share button shares; when it is null, ShareClickListener
     * falls back to currentVideo.
     */
    VideoBean shareBean = null;
    public void setShareBean(VideoBean shareBean) {
        this.shareBean = shareBean;
    }

    AudioManager mAM;
    /**
     * Created during field initialisation with Handler's no-argument constructor, so it is bound
     * to the looper of the thread that constructs the view.
     */
    Handler mHandler = new SmallMediaHandler(this);


    /**
     * Popup variant: mFromXml is still false and initController always returns true, so the popup
     * window is always created here; its content is built later in setAnchorView.
     */
    public VideoSmallMediaController(Context context) {
        super(context);
        if (!mFromXml && initController(context)) {
            initFloatingWindow();
        }
        Hack.class.getClass();
    }

    /**
     * Layout variant: the controller is its own root, and its child views are wired in
     * onFinishInflate once inflation has added them.
     */
    public VideoSmallMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRoot = this;
        mFromXml = true;
        initController(context);
        Hack.class.getClass();
    }

    /**
     * Popup variant carrying the video to display; bean must be a VideoBean or null, since it is
     * cast without a check.
     */
    public VideoSmallMediaController(Context context, Object bean) {
        super(context);
        // currentVideo must be set before initControllerView runs, which reads its name, collect id
        // and program type when there is one.
        currentVideo = (VideoBean) bean;
        if (!mFromXml && initController(context)) {
            initFloatingWindow();
        }
        Hack.class.getClass();
    }

    /**
     * Always returns true; it records the context and gets the AudioManager used by setVolume and
     * OnSeekComplete.
     */
    private boolean initController(Context context) {
        this.mContext = context;
        mAM = (AudioManager) this.mContext.getSystemService(Context.AUDIO_SERVICE);
        return true;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Only the AttributeSet constructor sets mRoot before inflation finishes, so this wires
        // the layout variant; popup controllers are wired in setAnchorView.
        if (mRoot != null)
            initControllerView(mRoot);
    }

    private void initFloatingWindow() {
        mWindow = new PopupWindow(mContext);
        mWindow.setFocusable(true);
        mWindow.setTouchable(true);
        mWindow.setOutsideTouchable(true);
        // A ColorDrawable of colour 0 is fully transparent, so only the inflated layout is visible
        // in the popup.
        Drawable drawable = new ColorDrawable(0);
        mWindow.setBackgroundDrawable(drawable);
        mAnimStyle = android.R.style.Animation;
    }

    /**
     * For the popup variant, each call clears the children, inflates the layout again and sets it
     * as full-width popup content. Both variants then rewire all child views. mAnchor positions
     * the popup, and show and hide do nothing until it is set.
     */
    public void setAnchorView(View view) {
        this.mAnchor = view;
        if (!mFromXml) {
            removeAllViews();
            mRoot = makeControllerView();
            mWindow.setContentView(mRoot);
            mWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            mWindow.setHeight(LayoutParams.WRAP_CONTENT);
            mWindow.setFocusable(true);
            mWindow.setTouchable(true);
            mWindow.setOutsideTouchable(true);
        }
        initControllerView(mRoot);
    }

    protected View makeControllerView() {
        LayoutInflater inflater = (LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a non-null parent and attaching on, inflate returns the parent, so mRoot becomes
        // this controller in the popup variant too.
        return inflater.inflate(R.layout.video_small_media_controller, this);
    }
    /**
     * Listeners are created once per controller and swapped onto the buttons by netNormal and
     * netError.
     */
    private View.OnClickListener mPauseListener = new SmallControllerPauseClickListener(this);
    private View.OnClickListener netErrorListener = new SmallControllerBroadcastClickListener(this);
    /**
     * 全屏监听器
     */
    private View.OnClickListener fullScreenListener =new SmallControllerOrientationClickListener(this);

    /**
     * 收藏监听器
     */
    private OnClickListener collectionListener=new SmallControllerCollectClickListener(this);

    /**
     * Wires every child view and may run again on each setAnchorView, replacing the click
     * listeners. mContext must be an Activity, and from API 22 a BaseDetailActivity, because it is
     * cast directly.
     */
    private void initControllerView(View v) {
        Window window = ((Activity)mContext).getWindow();
        WindowManager.LayoutParams attrs = window.getAttributes();
        // Clearing the fullscreen and no-limits flags shows the status bar again while the small
        // player is up.
        attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ((Activity)mContext).getWindow().setAttributes(attrs);
        ((Activity)mContext).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        extraLayout = (RelativeLayout) v.findViewById(R.id.mediacontroller_extra_area);
        // Below API 22 the header is pushed down by the status bar height; from API 22 the status
        // bar is tinted instead.
        if(Build.VERSION.SDK_INT<22){
            RelativeLayout linearLayout = (RelativeLayout) v.findViewById(R.id.detailheader);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) (AutoUtils.getPercentWidth1px() * 750.0F), (int) (AutoUtils.getPercentHeight1px() * 70.0F));
            layoutParams.topMargin = CommonUtils.getStatusBarHeight(mContext);
            linearLayout.setLayoutParams(layoutParams);
        }else{
            StatusBarCompat.compat((BaseDetailActivity)mContext, Color.parseColor("#7f000000"));
        }
        if(Build.VERSION.SDK_INT >= 19){
            // From API 19 the extra area's height is 252 scaled units minus the status bar height:
            // with a height factor of 2.0 and a 50 px status bar, that is 504 - 50 = 454 px.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) (AutoUtils.getPercentWidth1px() * 750.0F), (int) (AutoUtils.getPercentHeight1px() * 252.0F)- CommonUtils.getStatusBarHeight(mContext));
            extraLayout.setLayoutParams(layoutParams);
        }
        collectionButton = (ImageView) v.findViewById(R.id.detail_collection);
        titleText = (TextView) v.findViewById(R.id.leftTitleTextView);
        shareButton = (ImageView)v.findViewById(R.id.detail_share);
        mPauseButton = (ImageButton)v.findViewById(R.id.broadCastPlay);
        mFullScreen = (ImageView) findViewById(R.id.ld_top_control_fullscreen);
        mEndTime = (TextView) v.findViewById(R.id.big_mediacontroller_time_total);
        mCurrentTime = (TextView) v.findViewById(R.id.big_mediacontroller_time_current);
        backButton = (ImageView)v.findViewById(R.id.backButton);
        progressBar = (ProgressBar) v.findViewById(R.id.mediacontroller_loadingbar);

        backButton.setOnClickListener(new BackClickListener(this));

        mProgress = (SeekBar) v.findViewById(R.id.mediacontroller_seekbar_big);
        mProgress.setLayerType(View.LAYER_TYPE_HARDWARE,null);
        if (mProgress != null) {
            if (mProgress instanceof SeekBar) {
                SeekBar seeker = mProgress;
                seeker.setOnSeekBarChangeListener(mSeekListener);
            }
            // The seek bar works in thousandths of the duration, matching the scaling in
            // setProgress.
            mProgress.setMax(1000);
            // Tints the seek bar with the colour saved under the statusColor preference.
            int statusColor = SharedPreUtils.getPreIntInfo(mContext,"statusColor");
            CommonUtils.changeSeekbarColor(mProgress,statusColor);
        }
        // A controller built without a video (from a layout, or with the context alone) has no
        // title, and its collect button shows not collected.
        if (currentVideo != null)
            titleText.setText(currentVideo.getVideoName());
        shareButton.setVisibility(View.VISIBLE);
        titleText.setVisibility(View.VISIBLE);
        extraLayout.setOnClickListener(new ToggleControlsClickListener(this));
        // When the view is rewired while showing, this takes the controls down; otherwise hide has
        // no effect.
        hide();


        if(currentVideo == null || CommonUtils.isEmpty(currentVideo.getCollectId())){
            // 未收藏
            collectionButton.setBackgroundResource(R.mipmap.general_collect);
        }else {
            // 已经收藏
            collectionButton.setBackgroundResource(R.mipmap.general_removecollect);
        }
        // Programs of type modern or modernVideo get no collect button; when a video is set, its
        // program type must be non-null because equals is called on it.
        if (currentVideo != null && (currentVideo.getProgramType().equals("modern") || currentVideo.getProgramType().equals("modernVideo"))){
            collectionButton.setVisibility(GONE);
        }

        // Starts in the normal network state, with each button's own listener attached.
        netNormal();

        if (isLive) {
            View seekbar_layoutView = v.findViewById(R.id.detail_seekbar_layout);
            seekbar_layoutView.setVisibility(GONE);
        }
    }

    /**
     * Also syncs the pause icon, so a controller already wired shows the right state at once.
     */
    public void setMediaPlayer(MediaPlayerControl playerControl) {
        mPlayer = playerControl;
        updatePausePlay();
    }

    public void show() {
        show(sDefaultTimeout);
    }

    /**
     * Set by loadCompeleteShow and never cleared in this class. Until it is set, extra-area clicks
     * always show the controls, and show skips its trailing fade restart.
     */
    boolean loadCompelete;
    @Override
    public void loadCompeleteShow() {
        loadCompelete = true;
    }

    /**
     * A negative direction raises the music stream and any other value lowers it, with the system
     * volume UI shown. The new level is logged as a percentage: 7 of a maximum 15 gives 700 / 15 =
     * 46.
     */
    public void setVolume(int direction) {
        if (direction < 0) {
            mAM.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
        } else {
            mAM.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
        }
        int v = (mAM.getStreamVolume(AudioManager.STREAM_MUSIC) * 100) / mAM.getStreamMaxVolume(AudioManager.STREAM_MUSIC);//音量的百分比
        PrintLog.printError(TAG,v+"");
    }

    public void setFileName(String name) {
    }

    @SuppressWarnings({"ResultOfMethodCallIgnored"})
    private void disableUnsupportedButtons() {
    }

    public void setAnimationStyle(int animationStyle) {
        mAnimStyle = animationStyle;
    }

    @Override
    public void setLoadingTip(String tip) {
        if (null != mTipsText) {
            mTipsText.setText(tip);
        }
    }

    /**
     * The first block runs only while hidden with an anchor attached to a window; it makes the
     * controls visible and starts the progress loop. The trailing block runs on every call once
     * loading is complete and playback is running, so it restarts the hide countdown.
     */
    public void show(int timeout) {
        if (!mShowing && mAnchor != null && mAnchor.getWindowToken() != null) {
            if (mPauseButton != null) {
                mPauseButton.requestFocus();
            }
            disableUnsupportedButtons();
            if (mFromXml) {
                setVisibility(View.VISIBLE);
            } else {
                int[] location = new int[2];
                int widthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                int heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                mRoot.measure(widthSpec, heightSpec);
                int measuredHeight = mRoot.getMeasuredHeight();
                int apinchorHeight = mAnchor.getHeight();
                mAnchor.getLocationOnScreen(location);
                // Measured unconstrained, the root's bottom is aligned with the anchor's bottom:
                // an anchor at y 100 that is 600 tall, with content 200 tall, gives 100 + 600 -
                // 200 = 500 as the popup's top.
                Rect anchorRect = new Rect(location[0], location[1], location[0] + mAnchor.getWidth(), location[1] + apinchorHeight - measuredHeight);
                mWindow.setAnimationStyle(mAnimStyle);
                mWindow.showAtLocation(mAnchor, Gravity.NO_GRAVITY, anchorRect.left, anchorRect.bottom);
            }
            mShowing = true;
            if (mShownListener != null) {
                mShownListener.onShown();
            }
            // A nonzero timeout other than sLoadingTimeout while playing schedules one FADE_OUT,
            // dropping any pending one. sLoadingTimeout only sets the pause icon. When paused,
            // pending fades are cancelled so the controls stay up. A zero timeout while playing
            // matches no branch.
            if (timeout != 0 && timeout!= sLoadingTimeout && mPlayer.isPlaying()) {
                mHandler.removeMessages(FADE_OUT);
                mHandler.sendMessageDelayed(mHandler.obtainMessage(FADE_OUT), timeout);
            }else if(timeout == sLoadingTimeout){
                mPauseButton.setImageResource(R.mipmap.livevideo_videoview_pause);
            }else if(!mPlayer.isPlaying()){
                mHandler.removeMessages(FADE_OUT);
            }

            updatePausePlay();
            mHandler.sendEmptyMessage(SHOW_PROGRESS);
        }
        // The timeout is used as given here: a timeout of 0 posts FADE_OUT with no delay, and
        // sLoadingTimeout schedules a 10 second fade.
        if (mPlayer != null && loadCompelete && mPlayer.isPlaying()) {
                mHandler.removeMessages(FADE_OUT);
                mHandler.sendMessageDelayed(mHandler.obtainMessage(FADE_OUT), timeout);

        }

    }

    public boolean isShowing() {
        return mShowing;
    }

    /**
     * Stops the progress loop and hides by visibility or by dismissing the popup. An
     * IllegalArgumentException from dismissing is swallowed, so the state is still reset and the
     * hidden listener still notified.
     */
    public void hide() {
        if (mAnchor != null && mShowing) {
            try {
                mHandler.removeMessages(SHOW_PROGRESS);
                if (mFromXml) {
                    setVisibility(View.GONE);
                } else {
                    mWindow.dismiss();
                }
            } catch (IllegalArgumentException e) {
            }
            mShowing = false;
            if (mHiddenListener != null) {
                mHiddenListener.onHidden();
            }
        }
    }

    public void setOnShownListener(OnShownListener listener) {
        mShownListener = listener;
    }

    public void setOnHiddenListener(OnHiddenListener listener) {
        mHiddenListener = listener;
    }

    private OnShownListener mShownListener;
    private OnHiddenListener mHiddenListener;
    private ProgressBar progressBar;

    public void disableProgress(boolean bool) {
        mDisabeTouchProgress = bool;
    }

    public interface OnShownListener {
        public void onShown();
    }

    public interface OnHiddenListener {
        public void onHidden();
    }



    private SeekBar.OnSeekBarChangeListener mSeekListener=new SmallControllerSeekListener(this);

    /**
     * Returns the position in ms, or 0 without updating any view when there is no player or a drag
     * is active. Position 30000 of duration 120000 gives 1000 * 30000 / 120000 = 250. Buffering at
     * 40 percent becomes 400 on the same 0 to 1000 scale. A duration of zero or less leaves the
     * primary progress as it was.
     */
    final long setProgress() {
        long pos = 0;
        if (mPlayer == null || mDragging) {
            return pos;
        }
        pos = mPlayer.getCurrentPosition();
        long duration = mPlayer.getDuration();
        if (mProgress != null) {
            if (duration > 0) {
                // use long to avoid overflow
                long sub = (1000 * pos) / duration;
                mProgress.setProgress((int) sub);
            }
            int percent = mPlayer.getBufferPercentage();
            mProgress.setSecondaryProgress(percent * 10);
        }

        // Cached for collaborators such as the seek listener, which can turn a bar position back
        // into a time.
        mDuration = duration;

        if (mEndTime != null)
            mEndTime.setText(StringUtils.generateTime(mDuration));
        if (mCurrentTime != null)
            mCurrentTime.setText(StringUtils.generateTime(pos));

        return pos;
    }

    /**
     * Returning true consumes every touch, so touches do not pass to views beneath the controller.
     */
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    public boolean onTrackballEvent(MotionEvent ev) {
        show(sDefaultTimeout);
        return false;
    }

    /**
     * Headset hook, play/pause and space toggle playback only when the repeat count is 0, then
     * show the controls. Media stop pauses only when playing. Back and menu hide the controls and
     * are consumed. All other keys show the controls and go on to normal dispatch.
     */
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean ret = true;
        int keyCode = event.getKeyCode();
        final boolean backkeyPressed = (keyCode == KeyEvent.KEYCODE_BACK);
        final boolean uniqueDown = (event.getRepeatCount() == 0);
        if (uniqueDown && (keyCode == KeyEvent.KEYCODE_HEADSETHOOK
                || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE
                || keyCode == KeyEvent.KEYCODE_SPACE)) {
            doPauseResume();
            show(sDefaultTimeout);
            if (mPauseButton != null) {
                mPauseButton.requestFocus();
            }
        } else if (keyCode == KeyEvent.KEYCODE_MEDIA_STOP) {
            if (mPlayer.isPlaying()) {
                mPlayer.pause();
                updatePausePlay();
            }
        } else if (backkeyPressed || keyCode == KeyEvent.KEYCODE_MENU) {
            hide();
        } else {
            show(sDefaultTimeout);
            ret = super.dispatchKeyEvent(event);
        }
        return ret;
    }

    /**
     * Picks the icon from the player's current state, and skips until the views exist.
     */
    final void updatePausePlay() {
        if (mRoot == null || mPauseButton == null) {
            return;
        }
        if (mPlayer.isPlaying()) {
            mPauseButton.setImageResource(R.mipmap.livevideo_videoview_pause);
        } else {
            mPauseButton.setImageResource(R.mipmap.livevideo_videoview_begin);
        }
    }

    public boolean getUserPauseFlag() {
        return isUserClickedPause;
    }

    /**
     * Pausing with the controls shown cancels the pending fade so they stay up. Pausing while
     * hidden posts one progress refresh, which the handler does not repeat because mShowing is
     * false.
     */
    final void doPauseResume() {
        if (mPlayer.isPlaying()) {
            mPlayer.pause();
            if (mShowing) {
                mHandler.removeMessages(FADE_OUT);
            } else {
                mHandler.sendEmptyMessage(SHOW_PROGRESS);
            }
        } else {
            mPlayer.start();
        }
        updatePausePlay();
    }

    /**
     * Unless the user paused, it unmutes the music stream, restarts playback and resumes progress
     * refreshes one second later, after cancelling any refresh already queued.
     */
    public void OnSeekComplete() {
        if (isUserClickedPause) {
            return;
        } else {
            // 暂停状态不会主动播放，必须要 start
            mHandler.removeMessages(SHOW_PROGRESS);
            mAM.setStreamMute(AudioManager.STREAM_MUSIC, false);
            mPlayer.start();
            mHandler.sendEmptyMessageDelayed(SHOW_PROGRESS, 1000);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        if (mPauseButton != null) {
            mPauseButton.setEnabled(enabled);
        }
        disableUnsupportedButtons();
        super.setEnabled(enabled);
    }

    /**
     * Takes effect only at the next initControllerView, that is, the next setAnchorView or
     * inflation.
     */
    @Override
    public void setLivePlay(boolean isLive) {
        this.isLive = isLive;
    }

    /**
     * While the network is failing, the pause, full-screen, collect and share buttons all go to
     * one listener; netNormal puts back each button's own listener.
     */
    public void netError() {
        if (mPauseButton != null) {
            mPauseButton.setOnClickListener(netErrorListener);
        }
        if (mFullScreen != null) {
            mFullScreen.setOnClickListener(netErrorListener);
        }
        if (collectionButton != null) {
            collectionButton.setOnClickListener(netErrorListener);
        }
        if (shareButton != null) {
            shareButton.setOnClickListener(netErrorListener);
        }
    }

    public void netNormal() {
        if (mPauseButton != null) {
            mPauseButton.setOnClickListener(mPauseListener);
        }
        if (mFullScreen != null) {
            mFullScreen.setOnClickListener(fullScreenListener);
        }
        if (shareButton !=null) {
            shareButton.setOnClickListener(shareListener);
        }
        if(collectionButton != null){
            collectionButton.setOnClickListener(collectionListener);
        }
    }

    /**
     * Although declared late, this is a field initializer and is assigned before any constructor
     * body, so netNormal never finds it null.
     */
    private View.OnClickListener shareListener= new ShareClickListener(this);

    private Boolean firstLoad = true;

    /**
     * Forces the pause icon whatever the player's state; the next updatePausePlay recomputes it.
     */
    public void setPauseButton() {
        if (mPauseButton != null) {
            mPauseButton.setImageResource(R.mipmap.livevideo_videoview_pause);
        }
    }

    BaseDetailActivity.BaseDetailCallBack baseDetailCallBack = new SmallControllerCollectionCallBack(this);

    /**
     * Video this controller shows. The bean constructor sets it, initControllerView reads its
     * name, collect id and program type, and ShareClickListener uses it when no share bean is set.
     */
    VideoBean currentVideo;
}
