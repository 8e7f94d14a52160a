/*
 * A full-screen playback overlay that either sits in a layout, shown by toggling its visibility,
 * or is inflated into a PopupWindow placed over an anchor view. setAnchorView must run before the
 * overlay can appear: it binds the widgets, and show and hide skip their work without an anchor. A
 * main-thread Handler runs the overlay. SHOW_PROGRESS refreshes the seek bar, time labels and
 * volume bar once per playback second while the overlay is showing and the player is playing, and
 * FADE_OUT hides the overlay after the timeout unless a drag is in progress. The pause, seek,
 * clarity and volume widgets act on the MediaPlayerControl given to setMediaPlayer, and netError
 * and netNormal swap the click listeners on the same buttons. The Context is cast to Activity, and
 * to BaseDetailActivity for clarity switches, so it must be one.
 */
package com.ixtalor.qingkcloud.mvc.player;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.VideoBean;
import com.ixtalor.qingkcloud.general.baseactivity.BaseDetailActivity;
import com.ixtalor.qingkcloud.general.commonview.vertivalSeekBar.VerticalSeekBar;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.ixtalor.qingkcloud.helper.SharedPreUtils;
import com.ixtalor.qingkcloud.helper.StringUtils;
import com.ixtalor.qingkcloud.mvc.video.ProgramListPopupWindow;
import com.zhy.autolayout.utils.AutoUtils;

public class VideoBigMediaController extends FrameLayout implements IMediaController {
    /**
     * Handler message codes: FADE_OUT_INFO hides unconditionally, FADE_OUT hides only when no drag
     * is in progress, SHOW_PROGRESS refreshes progress and reschedules itself.
     */
    private static final int FADE_OUT = 1;
    private static final int FADE_OUT_INFO = 4;
    private static final int SHOW_PROGRESS = 2;
    /**
     * Auto-hide delay in milliseconds, passed by show() and by most taps, key presses and drags.
     */
    private static final int sDefaultTimeout = 5000;
    AudioManager mAM;
    private int mAnimStyle;
    Context mContext;
    private int mCustomerCollectionId;
    MediaPlayerControl mPlayer;
    private PopupWindow mWindow;
    private View mAnchor;
    private ViewGroup extra;
    private RelativeLayout extraRelativeLayout;
    private SeekBar mProgress;
    private VerticalSeekBar mVolumn;
    private TextView mEndTime;
    TextView mCurrentTime;
    private TextView mFileName;
    private ViewGroup seekBarContainer;
    private OnShownListener mShownListener;
    private OnFullScreenClickListener mOnFullScreenClickListener;
    private OnHiddenListener mHiddenListener;

    private ImageButton mPauseButton;
    private ImageButton playNext;
    ImageButton volumn;
    private TextView playTextView;
    private ImageButton porgramList;
    private ImageButton share;

    private ImageButton back;
    private LinearLayout selectclarityLayout;
    private RelativeLayout timeContainer;
    private RelativeLayout volumnSeekBarLayout;
    RelativeLayout clarityRelayout;
    TextView selectClarityTextView;

    /**
     * Set only when show actually displays the overlay and cleared by hide, so a repeated show
     * does not re-add the popup and hide acts only once.
     */
    boolean mShowing;
    /**
     * While true, setProgress returns without touching the bar, the SHOW_PROGRESS loop stops, and
     * FADE_OUT leaves the overlay up.
     */
    boolean mDragging; // seekbar拖动结束标志
    /**
     * False by default, so a drag pauses the player and the seek happens on release; true skips
     * both the pause and the release seek.
     */
    boolean mInstantSeeking; // seekbar拖动即刻调整标志

    /**
     * Set by disableProgress; while true, every ProgressSeekBarListener callback returns at once.
     */
    private boolean mDisabeTouchProgress = false;

    String mProgramId;
    String mProgramName;
    private String mTitle = "横屏标题";

    /**
     * Last duration seen by setProgress; onStopTrackingTouch converts the bar position against it.
     */
    long mDuration;

    /**
     * True for the layout-inflated constructor: show and hide toggle visibility instead of using
     * the popup, and setAnchorView does not re-inflate.
     */
    private boolean mFromXml = false;

    private View mRoot;

    boolean isLive = false;

    /**
     * Written by doPauseResume; OnSeekComplete restarts playback only while this is false.
     */
    private boolean isUserClickedPause = false;

    VideoBean currentVideo;

    private Boolean isGaoQing = false;

    private ImageButton clarity;

    /**
     * Selected clarity, using the same codes as the "isGaoQing" preference: 0 standard, 1 high, 2
     * super, as set by the three clarity listeners.
     */
    int nowClarity;

    public void setShareBean(VideoBean videoBean) {
        this.shareBean = videoBean;
    }

    VideoBean shareBean;

    private Boolean firstLoad = true;

    /**
     * The object must be a VideoBean or the cast throws ClassCastException. Because mFromXml is
     * still false and initController returns true, the popup is always created here, while the
     * widgets are bound later in setAnchorView.
     */
    public VideoBigMediaController(Context context, Object object) {
        super(context);
        this.currentVideo = (VideoBean) object;
        if (!mFromXml && initController(context))
            initFloatingWindow();

    }

    /**
     * Layout constructor: the view itself is the root and the widgets are bound in
     * onFinishInflate. currentVideo stays null, so the per-video hiding in initControllerView is
     * skipped.
     */
    public VideoBigMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRoot = this;
        mFromXml = true;
        initController(context);
    }

    /**
     * Caches the audio service and sets layout flags on the host window; a Context that is not an
     * Activity throws ClassCastException. show() applies the same flags again on every call.
     */
    private boolean initController(Context context) {
        mContext = context;
        mAM = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        WindowManager.LayoutParams attributes = ((Activity) mContext)
                .getWindow().getAttributes();
        attributes.flags |= 0x00000400;
        ((Activity) mContext).getWindow().setAttributes(attributes);
        ((Activity) mContext)
                .getWindow()
                .addFlags(
                        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        return true;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Only the layout path has mRoot set here; the popup path leaves it null until
        // setAnchorView inflates it.
        if (mRoot != null)
            initControllerView(mRoot);
    }

    /**
     * The popup does not take focus and accepts outside touches; its content and size are set in
     * setAnchorView and its position in show.
     */
    private void initFloatingWindow() {
        mWindow = new PopupWindow(mContext);
        mWindow.setFocusable(false);
        mWindow.setBackgroundDrawable(null);
        mWindow.setOutsideTouchable(true);
        mAnimStyle = android.R.style.Animation;
    }

    /**
     * On the popup path, each call clears the children and inflates a fresh tree, so the widget
     * fields are rebound every time. Call setMediaPlayer first if the high and super clarity
     * options should be hidden for missing URLs, because that check needs mPlayer.
     */
    @Override
    public void setAnchorView(View view) {
        mAnchor = view;
        if (!mFromXml) {
            removeAllViews();
            mRoot = makeControllerView();
            mWindow.setContentView(mRoot);
            mWindow.setWidth(LayoutParams.MATCH_PARENT);
            mWindow.setHeight(LayoutParams.MATCH_PARENT);
        }
        initControllerView(mRoot);
    }

    /**
     * Create the view that holds the widgets that control playback. OVERRIDE
     * THIS TO CHANGE YOUR CONTROLLER UI
     *
     * @return The controller view.
     */
    protected View makeControllerView() {
        LayoutInflater inflate = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // With this as the parent, inflate attaches the layout to this FrameLayout and returns it,
        // so mRoot ends up being this view.
        return inflate.inflate(R.layout.video_big_media_controller, this);
    }

    /**
     * Looks up every control and installs its listeners. Several of them (next, seek bar, extra
     * layout, clarity views, share, program list) are used without null checks, so the layout must
     * supply those ids.
     */
    private void initControllerView(View v) {
        mPauseButton = (ImageButton) v.findViewById(R.id.big_controller_pause);
        if (mPauseButton != null) {
            mPauseButton.requestFocus();
            mPauseButton.setOnClickListener(mPauseListener);
        }

        seekBarContainer = (ViewGroup) v.findViewById(R.id.big_media_seekbar_container);

        playNext = (ImageButton) v.findViewById(R.id.big_controller_next);
        playNext.setOnClickListener(mPlayNextListener);
        mProgress = (SeekBar) v.findViewById(R.id.mediacontroller_seekbar_big);
        mProgress.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        if (mProgress != null) {
            if (mProgress instanceof SeekBar) {
                SeekBar seeker = mProgress;
                seeker.setOnSeekBarChangeListener(mSeekListener);
            }
            // With a maximum of 1000, the bar works in per-mille of the duration; for example 30 s
            // into 120 s gives 250.
            mProgress.setMax(1000);

            // The "statusColor" preference tints this bar, and the volume bar below gets the same
            // tint.
            int color = SharedPreUtils.getPreIntInfo(mContext, "statusColor");
            CommonUtils.changeSeekbarColor(mProgress, color);
        }

        if (CommonUtils.isNetOk(mContext) && currentVideo != null) {

        }

        back = (ImageButton) v.findViewById(R.id.big_controller_back);
        if (back != null) {
            back.setOnClickListener(new OrientationClickListener(this));
        }

        mVolumn = (VerticalSeekBar) v.findViewById(R.id.big_controller_volumn_seekbar);

        volumn = (ImageButton) v.findViewById(R.id.audio_controller_volumn);

        // The icon reflects the muted state only at bind time; it is not refreshed by the volume
        // bar.
        if (mAM.getStreamVolume(AudioManager.STREAM_MUSIC) == 0) {
            volumn.setBackgroundResource(R.mipmap.livevideo_videoview_novolumn);
        } else {
            volumn.setBackgroundResource(R.mipmap.livevideo_videoview_volumn);
        }
        if (mVolumn != null) {
            // The bar's range equals the stream's maximum index, so its progress maps one to one
            // onto the music stream volume.
            mVolumn.setMax(mAM.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
            mVolumn.setOnSeekBarChangeListener(new VolumeSeekBarListener());

            int color = SharedPreUtils.getPreIntInfo(mContext, "statusColor");
            CommonUtils.changeSeekbarColor((SeekBar) mVolumn, color);
        }

        playTextView = (TextView) findViewById(R.id.player_time_info);
        extraRelativeLayout = (RelativeLayout) v
                .findViewById(R.id.big_controller_extar_layout);
        // Tapping the extra panel hides it on finger-up and brings the controls back with the
        // default timeout.
        extraRelativeLayout.setOnTouchListener(new HideOnTouchListener());

        clarityRelayout = (RelativeLayout) v.findViewById(R.id.control_clearity);

        selectClarityTextView = (TextView) v
                .findViewById(R.id.big_controller_clarity);

        selectClarityTextView.setOnClickListener(new ClarityToggleListener(this));

        // A stored value other than 0, 1 or 2 leaves the label at its layout default.
        nowClarity = SharedPreUtils.getPreIntInfo(mContext, "isGaoQing");

        if (nowClarity == 0) {
            selectClarityTextView.setText("标清");
        } else if (nowClarity == 1) {
            selectClarityTextView.setText("高清");
        } else if (nowClarity == 2) {
            selectClarityTextView.setText("超清");
        }

        porgramList = (ImageButton) v.findViewById(R.id.big_media_programlist);
        if (porgramList != null) {
            porgramList.setOnClickListener(mProgramListListener);
        }
        share = (ImageButton) v.findViewById(R.id.big_controller_fx);
        volumnSeekBarLayout = (RelativeLayout) v
                .findViewById(R.id.big_controller_volumn_seekbar_layout);
        mEndTime = (TextView) v.findViewById(R.id.big_mediacontroller_time_total);
        mCurrentTime = (TextView) v.findViewById(R.id.big_mediacontroller_time_current);
        mFileName = (TextView) v.findViewById(R.id.big_controller_name);
        if (mFileName != null && currentVideo != null) {
            mFileName.setText(currentVideo.getVideoName());

        }
        timeContainer = (RelativeLayout) v.findViewById(R.id.time_container);

        TextView gaoqingVideo = (TextView) v.findViewById(R.id.highlight_video);
        gaoqingVideo.setOnClickListener(new HighClarityClickListener());
        TextView stardntdVideo = (TextView) v
                .findViewById(R.id.middlelight_video);
        stardntdVideo.setOnClickListener(new StandardClarityClickListener());
        TextView superClarity = (TextView) v.findViewById(R.id.superlight_video);
        superClarity.setOnClickListener(new SuperHdClickListener());

        // The high and super clarity entries are hidden only when a player is already attached and
        // reports an empty URL for that clarity.
        if (this.mPlayer != null && CommonUtils.isEmpty(this.mPlayer.getHDUrl())) {
            gaoqingVideo.setVisibility(GONE);

        }
        if (this.mPlayer != null && CommonUtils.isEmpty(this.mPlayer.getSuperHDUrl())) {
            superClarity.setVisibility(GONE);
        }

        // Installs the normal pause, program-list and share listeners, which is the initial wiring
        // as well as the recovery from netError.
        netNormal();

        if (currentVideo != null)
            PrintLog.printError(TAG, "type:" + currentVideo.getType() + "-----programType:" + currentVideo.getProgramType());

        // Live videos and the "modern" program type have no next item, seek bar or time labels.
        if (currentVideo != null && (currentVideo.getType().equals("liveVideo") || currentVideo
                .getProgramType().equals("modern"))) {
            playNext.setVisibility(GONE);
            mProgress.setVisibility(GONE);
            timeContainer.setVisibility(GONE);
        }

        // For "modern" and "modernVideo" programs, the clarity label and program list are hidden
        // and share is moved to the right edge.
        if (currentVideo != null && (currentVideo.getProgramType().equals("modern") || currentVideo.getProgramType().equals("modernVideo"))) {
            selectClarityTextView.setVisibility(GONE);
            porgramList.setVisibility(GONE);

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            layoutParams.rightMargin = 30;
            // The share button is made 52 scaled pixels square, with a 30 px right margin.
            layoutParams.width = (int) (AutoUtils.getPercentWidth1px() * 52);
            layoutParams.height = (int) (AutoUtils.getPercentWidth1px() * 52);
            share.setLayoutParams(layoutParams);
        }

    }

    /**
     * Toggles playback and restarts the auto-hide timer so the controls stay up after the tap.
     */
    class BigPauseClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            doPauseResume();
            show(sDefaultTimeout);
        }
    }

    /**
     * These listeners are built during field initialisation with a reference to this controller;
     * they only run on clicks, after construction has finished.
     */
    private OnClickListener mPlayNextListener = new PlayNextClickListener(this);


    ;

    ProgramListPopupWindow programListWindow = null;

    private View.OnClickListener mProgramListListener = new ProgramListClickListener(this);

    private OnClickListener mShareListener = new BigControllerShareClickListener(this);

    private OnClickListener netRemarkListener = new OnClickListener() {
        public void onClick(View v) {
        }
    };

    /**
     * Installed on the pause, program-list and share buttons by netError.
     */
    private OnClickListener netErrorListener = new BroadcastFailClickListener(this);

    /**
     * Created without a Looper, so it runs on the thread that constructed the view, which is the
     * UI thread for a View.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            long pos;
            switch (msg.what) {
                case FADE_OUT_INFO:
                    hide();
                    break;
                case FADE_OUT:
                    if (!mDragging) {
                        hide();
                    }
                    break;
                case SHOW_PROGRESS:
                    // setProgress returns the player position, and the loop continues only while
                    // the controller is not dragging, is showing and the player is playing; show()
                    // or OnSeekComplete restarts it.
                    pos = setProgress();
                    if (!mDragging && mShowing && mPlayer.isPlaying()) {
                        // The delay lands the next refresh on the next whole second, for example a
                        // position of 3400 gives a delay of 600 and a refresh at 4000.
                        msg = obtainMessage(SHOW_PROGRESS);
                        sendMessageDelayed(msg,
                                1000 - (pos % 1000));
                        updatePausePlay();
                    }
                    break;
            }
        }
    };


    ;

    /**
     * Each clarity listener stores its code in the preference before switching, so the next bind
     * reads the same choice.
     */
    class HighClarityClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {

            nowClarity = 1;
            SharedPreUtils.setPreInfo(mContext, "isGaoQing",
                    nowClarity);
            selectClarityTextView.setText("高清");
            switchClarity();

        }
    }

    class StandardClarityClickListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            nowClarity = 0;
            SharedPreUtils.setPreInfo(mContext, "isGaoQing",
                    nowClarity);
            selectClarityTextView.setText("标清");
            switchClarity();

        }
    }

    class SuperHdClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            nowClarity = 2;
            SharedPreUtils.setPreInfo(mContext, "isGaoQing",
                    nowClarity);
            selectClarityTextView.setText("超清");
            switchClarity();
        }
    }

    /**
     * Stores the current position on the host activity, switches the source, reads the stored
     * position back and seeks to it, so playback resumes where it was. The context must be a
     * BaseDetailActivity. The clarity panel is closed afterwards.
     */
    final void switchClarity() {
        Log.d("保存播放时长：watchTime:: ", mPlayer.getCurrentPosition() + "");
        // 保存看视频的进度播放时长
        ((BaseDetailActivity) mContext).saveBroadLength(mPlayer.getCurrentPosition());
        // Switching happens after the save, so the position stored is the one from before the
        // source change.
        mPlayer.switchClarity(nowClarity);
        long watchTime = ((BaseDetailActivity) mContext).getBroadLength();
        Log.d("查看播放时长：watchTime:: ", watchTime + "");
        mPlayer.seekTo(watchTime);
        clarityRelayout.setVisibility(GONE);
    }


    /**
     * The player should be non-null: once the widgets are bound, updatePausePlay calls isPlaying
     * on it immediately.
     */
    @Override
    public void setMediaPlayer(MediaPlayerControl player) {
        mPlayer = player;
        updatePausePlay();
    }

    /**
     * True skips both the pause when a drag starts and the seek when it ends in
     * ProgressSeekBarListener.
     */
    public void setInstantSeeking(boolean seekWhenDragging) {
        mInstantSeeking = seekWhenDragging;
    }

    /**
     * Stores the title; the label changes only if the widgets are already bound, and the initial
     * bind uses the VideoBean name instead.
     */
    @Override
    public void setFileName(String name) {
        mTitle = name;
        if (mFileName != null) {
            mFileName.setText(mTitle);
        }
    }

    private void disableUnsupportedButtons() {
    }

    public void setAnimationStyle(int animationStyle) {
        mAnimStyle = animationStyle;
    }

    @Override
    public void setLoadingTip(String message) {
    }

    @Override
    public void show() {
        show(sDefaultTimeout);
    }

    /**
     * Every call refreshes the pause icon, kicks the progress loop, reapplies the window flags
     * and, for a non-zero timeout, resets the fade timer; only the first call while hidden
     * actually displays the overlay.
     */
    @SuppressWarnings("deprecation")
    @Override
    public void show(int timeout) {
        // Requires an anchor that is attached to a window (non-null token); otherwise nothing is
        // displayed, but the timers below still run.
        if (!mShowing && mAnchor != null && mAnchor.getWindowToken() != null) {
            if (mPauseButton != null) {
                mPauseButton.requestFocus();
            }
            if (mFromXml) {
                setVisibility(View.VISIBLE);
            } else {
                int[] location = new int[2];

                int widthSpec = MeasureSpec.makeMeasureSpec(0,
                        MeasureSpec.UNSPECIFIED);
                int heightSpec = MeasureSpec.makeMeasureSpec(0,
                        MeasureSpec.UNSPECIFIED);
                WindowManager windowManager = (WindowManager) mContext
                        .getSystemService(Context.WINDOW_SERVICE);
                int width = windowManager.getDefaultDisplay().getWidth();
                // The root is measured unconstrained only to read its natural height.
                mRoot.measure(widthSpec, heightSpec);
                int height = mRoot.getMeasuredHeight();
                mAnchor.getLocationOnScreen(location);
                Rect anchorRect = new Rect(location[0], location[1],
                        location[0] + mAnchor.getWidth(), location[1]
                        + mAnchor.getHeight() - height);

                // The popup takes the anchor's height and the full display width, and is placed at
                // the anchor's top-left corner on screen.
                mWindow.setHeight(mAnchor.getHeight());
                mWindow.setWidth(width);
                mWindow.setAnimationStyle(mAnimStyle);

                mWindow.showAtLocation(mAnchor, Gravity.NO_GRAVITY,
                        location[0], location[1]);
            }
            mShowing = true;
            if (mShownListener != null) {
                mShownListener.onShown();
            }
        }
        // This runs even when the overlay was already showing, so the icon stays in sync with play
        // state on every touch.
        updatePausePlay();
        mHandler.sendEmptyMessage(SHOW_PROGRESS);

        WindowManager.LayoutParams attributes = ((Activity) mContext)
                .getWindow().getAttributes();
        attributes.flags |= 0x00000400;
        ((Activity) mContext).getWindow().setAttributes(attributes);
        ((Activity) mContext)
                .getWindow()
                .addFlags(
                        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        // A zero timeout keeps the overlay up, though it does not cancel a fade already queued by
        // an earlier call. Removing the old FADE_OUT first means only the latest timeout counts.
        if (timeout != 0) {
            mHandler.removeMessages(FADE_OUT);
            mHandler.sendMessageDelayed(mHandler.obtainMessage(FADE_OUT),
                    timeout);
        }
    }

    public boolean isShowing() {
        return mShowing;
    }

    /**
     * Does nothing without an anchor or when not showing. It stops the progress loop and either
     * hides the view or dismisses the popup. An IllegalArgumentException during dismissal is
     * swallowed, so mShowing still resets and the hidden listener still fires.
     */
    @Override
    public void hide() {
        if (mAnchor == null) {
            return;
        }

        if (mShowing) {
            try {
                mHandler.removeMessages(SHOW_PROGRESS);
                if (mFromXml) {
                    setVisibility(View.GONE);
                } else if (mWindow != null && mWindow.isShowing()) {
                    mWindow.dismiss();
                }
            } catch (IllegalArgumentException ex) {

            }
            mShowing = false;

            if (mHiddenListener != null) {
                mHiddenListener.onHidden();
            }
        }
    }

    public void setOnShownListener(OnShownListener l) {
        mShownListener = l;
    }

    public void setOnFullScreenClickListener(OnFullScreenClickListener l) {
        mOnFullScreenClickListener = l;
    }

    public void setOnHiddenListener(OnHiddenListener l) {
        mHiddenListener = l;
    }

    @Override
    public void setLivePlay(boolean isLiveplay) {
        this.isLive = isLiveplay;

    }

    /**
     * Despite the parameter name, true makes the seek listener ignore drags; it does not call
     * SeekBar.setEnabled.
     */
    @Override
    public void disableProgress(boolean enabled) {
        mDisabeTouchProgress = enabled;
    }

    private View.OnClickListener mPauseListener = new BigPauseClickListener();

    private SeekBar.OnSeekBarChangeListener mSeekListener = new ProgressSeekBarListener();

    /**
     * Returns true for every event so touches on the extra panel do not reach views beneath it;
     * only ACTION_UP acts.
     */
    class HideOnTouchListener implements OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    break;
                case MotionEvent.ACTION_MOVE:
                    break;
                case MotionEvent.ACTION_UP:
                    extraRelativeLayout.setVisibility(GONE);
                    show(sDefaultTimeout);
                    break;
            }
            return true;
        }
    }

    /**
     * Drives seeking from the per-mille bar; each callback returns early while
     * mDisabeTouchProgress is set.
     */
    class ProgressSeekBarListener implements SeekBar.OnSeekBarChangeListener {
        public void onStartTrackingTouch(SeekBar bar) {
            // Without a player, the drag is not tracked at all, so mDragging stays false.
            if (mPlayer == null || mDisabeTouchProgress) {
                return;
            }
            // Marking the drag freezes setProgress and blocks FADE_OUT until onStopTrackingTouch
            // clears it.
            mDragging = true;
            show();
            System.out.println("拖动开始");
            // The SHOW_PROGRESS removal below stops the bar jumping back under the finger during
            // the drag.
            if (!mInstantSeeking)
                mPlayer.pause();
            mHandler.removeMessages(SHOW_PROGRESS);
        }

        public void onProgressChanged(SeekBar bar, int progress,
                                      boolean fromuser) {
            if (mDisabeTouchProgress) {
                return;
            }
            if (!fromuser) {
                return;
            }
            System.out.println("进度改变progress：" + progress);

        }

        public void onStopTrackingTouch(SeekBar bar) {
            if (mDisabeTouchProgress) {
                return;
            }
            System.out.println("拖动结束progress：" + bar.getProgress() + "/" + bar.getMax());
            // Only the non-instant mode seeks here, and only when a player exists; otherwise the
            // drag state is still cleared below.
            if (!mInstantSeeking) {
                if (mPlayer == null) {
                    return;
                }
                // Releasing at exactly 0 leaves the player paused from the drag start; any other
                // position resumes it.
                if (bar.getProgress() > 0)
                    mPlayer.start();
                // Integer division makes this one-percent resolution: progress 437 of 1000 gives
                // 43, so a duration of 200000 seeks to 86000.
                long newposition = (mDuration * (100 * bar.getProgress() / bar
                        .getMax())) / 100;
                mPlayer.seekTo(newposition);
                playTextView.setVisibility(GONE);
            }
            // Clearing the drag before setProgress lets the bar and labels refresh, and the new
            // show call restarts the fade timer.
            mDragging = false;
            setProgress();
            updatePausePlay();
            show(sDefaultTimeout);
        }
    };

    /**
     * Writes every change straight to the music stream volume, with no flags, so no system volume
     * UI appears.
     */
    private final class VolumeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
        public void onStopTrackingTouch(SeekBar bar) {

        }

        @Override
        public void onStartTrackingTouch(SeekBar bar) {

        }

        @Override
        public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            // fromUser is not checked, so setProgress's sync of this bar also writes the same
            // value back to the stream.
            if (mAM != null)
                mAM.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
        }
    }

    /**
     * Syncs the volume bar, then maps player position to the bar and labels, and returns the
     * position for the handler's scheduling.
     */
    final long setProgress() {
        if (mVolumn != null) {
            int currentProgress = mAM
                    .getStreamVolume(AudioManager.STREAM_MUSIC);
            mVolumn.setProgress(currentProgress);
        }
        // Returns 0 without a player or during a drag, so the handler then schedules nothing
        // because the drag check fails too.
        if (mPlayer == null || mDragging) {
            return 0;
        }
        long position = mPlayer.getCurrentPosition();
        long duration = mPlayer.getDuration();
        if (mProgress != null) {
            // A zero or unknown duration leaves the main progress untouched, while the buffer
            // progress is still updated.
            if (duration > 0) {
                // use long to avoid overflow
                long pos = 1000 * position / duration;
                // Values of 0 or 1 per mille are not written, so the bar keeps its previous value
                // near the start.
                if (pos > 1)
                    mProgress.setProgress((int) pos);
            }
            int percent = mPlayer.getBufferPercentage();
            // The buffer percentage times 10 converts it to the bar's per-mille scale, for example
            // 45% becomes 450.
            mProgress.setSecondaryProgress(percent * 10);
        }

        mDuration = duration;

        // Labels change only above 1000, so during the first second they keep whatever they showed
        // before.
        if (mEndTime != null && mDuration > 1000)
            mEndTime.setText(StringUtils.generateTime(mDuration));
        if (mCurrentTime != null && position > 1000)
            mCurrentTime.setText(StringUtils.generateTime(position));
        return position;
    }

    /**
     * Consumes every touch so it never falls through to views under the overlay.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    /**
     * Shows the controls but leaves the event unconsumed.
     */
    @Override
    public boolean onTrackballEvent(MotionEvent ev) {
        show(sDefaultTimeout);
        return false;
    }

    /**
     * Handles media and navigation keys before the children see them; only the keys listed return
     * true here.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        int keyCode = event.getKeyCode();
        final boolean uniqueDown = event.getRepeatCount() == 0;
        // Only the first press toggles playback; auto-repeats of these keys fall to the final
        // branch, which just shows the controls and dispatches normally.
        if (uniqueDown
                && (keyCode == KeyEvent.KEYCODE_HEADSETHOOK
                || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE
                || keyCode == KeyEvent.KEYCODE_SPACE)) {
            doPauseResume();
            show(sDefaultTimeout);
            if (mPauseButton != null) {
                mPauseButton.requestFocus();
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_MEDIA_STOP) {
            // Stop only pauses, and only if playing; it never resumes.
            if (mPlayer.isPlaying()) {
                mPlayer.pause();
                updatePausePlay();
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK
                || keyCode == KeyEvent.KEYCODE_MENU) {
            // Back and menu are consumed here after hiding, so while this view receives them they
            // do not reach the normal key handling.
            hide();
            return true;
        } else {
            show(sDefaultTimeout);
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Does nothing before the widgets are bound; afterwards it needs a non-null player.
     */
    final void updatePausePlay() {
        if (mRoot == null || mPauseButton == null)
            return;
        if (mPlayer.isPlaying()) {
            mPauseButton.setImageResource(R.mipmap.videoview_pause);
        } else {
            mPauseButton.setImageResource(R.mipmap.videoview_begin);
        }
    }

    @Override
    public boolean getUserPauseFlag() {
        return isUserClickedPause;
    }

    /**
     * Records whether the user paused, which OnSeekComplete and getUserPauseFlag read later.
     */
    final void doPauseResume() {
        if (mPlayer.isPlaying()) {
            mPlayer.pause();
            isUserClickedPause = true;
        } else {
            mPlayer.start();
            isUserClickedPause = false;
        }
        updatePausePlay();
    }

    /**
     * After a seek, playback restarts with the stream unmuted unless the user had paused it.
     */
    @Override
    public void OnSeekComplete() {
        if (!isUserClickedPause) {// 用户操作中途更新play/pause按钮
            // Dropping pending refreshes before the one-second restart keeps a single
            // SHOW_PROGRESS chain running.
            mHandler.removeMessages(SHOW_PROGRESS);
            mAM.setStreamMute(AudioManager.STREAM_MUSIC, false);
            mPlayer.start();
            mHandler.sendEmptyMessageDelayed(SHOW_PROGRESS, 1000);
        }
    }

    /**
     * Enables or disables the pause button, the seek bar and this view together.
     */
    @Override
    public void setEnabled(boolean enabled) {
        if (mPauseButton != null) {
            mPauseButton.setEnabled(enabled);
        }
        if (mProgress != null) {
            mProgress.setEnabled(enabled);
        }
        disableUnsupportedButtons();
        super.setEnabled(enabled);
    }

    /**
     * These nested interfaces hide the same-named ones inherited from IMediaController, so the
     * setters in this class take these types, not the interface's.
     */
    public interface OnShownListener {
        void onShown();
    }

    public interface OnFullScreenClickListener {
        void OnFullScreenClicked(View view);
    }

    public interface OnHiddenListener {
        void onHidden();
    }

    String TAG = "VideoBigMediaController";

    public void showWaitingView() {
        Log.i(TAG, "开始拖动");
    }

    public void stopShowWaitingView() {
        Log.i(TAG, "拖动结束");

    }

    public void clearProgramList() {


    }

    /**
     * netError and netNormal rewire the same pause, program-list and share buttons, and set the
     * seek bar's enabled state.
     */
    public void netError() {
        // Taps show the brodcast_fail toast and seeking is turned off until netNormal restores
        // them.
        if (netErrorListener != null && mPauseButton != null) {
            mPauseButton.setOnClickListener(netErrorListener);
            porgramList.setOnClickListener(netErrorListener);
            share.setOnClickListener(netErrorListener);
            mProgress.setEnabled(false);
        }

    }

    /**
     * Each widget is null-checked, so calling this before binding does nothing.
     */
    public void netNormal() {
        if (mPauseButton != null) {
            mPauseButton.setOnClickListener(mPauseListener);
        }
        if (porgramList != null) {
            porgramList.setOnClickListener(mProgramListListener);
        }
        if (share != null) {
            share.setOnClickListener(mShareListener);
        }
        if (mProgress != null) {
            mProgress.setEnabled(true);
        }
    }

    /**
     * A negative argument raises the music stream one step and zero or more lowers it one step,
     * showing the system volume UI each time.
     */
    @Override
    public void setVolume(int ff_rew) {
        if (ff_rew < 0) {
            mAM.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                    AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
        } else {
            mAM.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                    AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
        }
        // Logs the resulting level as an integer percent, for example index 7 of 15 gives 46.
        PrintLog.printError(TAG, mAM.getStreamVolume(AudioManager.STREAM_MUSIC) * 100 / mAM.getStreamMaxVolume(AudioManager.STREAM_MUSIC) + "");
    }

    /**
     * Message 0 reposts itself every second until loadCompeleteShow has run and a current video is
     * set.
     */
    Handler startHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:

                    if (loadCompelete && currentVideo != null) {

                        return;
                    }

                    startHandler.sendEmptyMessageDelayed(0, 1000);
                    break;
                default:
                    break;
            }
        }

        ;
    };
    ;
    /**
     * Set once by loadCompeleteShow; it ends the startHandler polling loop.
     */
    private Boolean loadCompelete = false;

    @Override
    public void loadCompeleteShow() {
        loadCompelete = true;
    }

    @Override
    public void setPauseButton() {

    }
}
