/*
 * A RelativeLayout control panel for one audio item that drives a single static MediaPlayer shared
 * by every instance of the view. It shows a blurred background, a title, a seek bar, time labels,
 * a play button and a loading spinner. setData stores the AudioBean and resets the progress
 * display. play() then either starts an already-prepared player or calls prepareNewMusic, which
 * requests audio focus and posts a request for the play URL handled by PlayUrlCallback. toPlay
 * pauses the system music player and releases the old player on a new thread, and playAudio builds
 * a fresh player and prepares it asynchronously. okToPlay and errorPlay move the view into the
 * playing or failed state. The flags isPause, isPrepared and isPrepareing together track that
 * state, while a connectivity receiver and audio-focus changes pause, release or re-enable
 * playback.
 */
package com.ixtalor.qingkcloud.mvc.liveaudio;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.AudioBean;
import com.ixtalor.qingkcloud.general.okhttp.OkHttpUtils;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.ixtalor.qingkcloud.helper.SharedPreUtils;
import com.ixtalor.qingkcloud.helper.ToaskShow;
import com.ixtalor.qingkcloud.mvc.liveaudio.tranformation.BlurTransformation;
import com.squareup.picasso.Picasso;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 音频自定义控制面板
 */
public class MusicMediaPlayerView extends RelativeLayout implements AudioManager.OnAudioFocusChangeListener {
    /**
     * Data source that playAudio parses; a bad value ends in errorPlay through the catch there.
     */
    String playUrl;
    SeekBar progress;
    TextView releasedTime;
    AfterAudioCompletListener afterAudioCompletListener;
    AudioBean myAudioBean;
    private static final int CONNECTION_TIME_OUT = 1000 * 10;
    private Animation animation;
    private TextView totalTime;
    private LayoutInflater inflater;
    String TAG = this.getClass().getSimpleName();
    Context context;
    private final int processLong = 100;
    /**
     * Set to true only when a transient focus loss paused active playback, so that regaining focus
     * resumes it.
     */
    private boolean isPlayed = false;
    private AudioManager audioManager;
    private RelativeLayout seekBarLayout;
    private String postTag;
    ImageView play;
    /**
     * Background image of this view; setData loads the blurred program image into it.
     */
    private ImageView musicBackground;
    private BroadcastReceiver receiver;
    private String audioPlayUrl;
    private boolean isNetUse;
    String audioType;
    private ImageView musicLoading;
    private TextView audioTitle;
    /**
     * Static, so all instances share one player; playAudio replaces it and errorPlay sets it to
     * null.
     */
    public static MediaPlayer mMediaPlayer;
    /**
     * Starts true; play() clears it, and pause, errorPlay and errorStop set it again.
     */
    boolean isPause = true;
    /**
     * True only between okToPlay and the next setData, getPlayUrl, release or error; play() starts
     * the player directly only when it is set.
     */
    boolean isPrepared;
    long pos;
    Handler handler = new MediaPlayerHandler(this);
    @SuppressWarnings("deprecation")
    Boolean newMusicLoad = true;
    Runnable runnable = new ProgressUpdateTask(this);
    private long lastClickTimePlay = 0;
    /**
     * True from toPlay with a non-null URL until okToPlay or a preparation failure; while set,
     * play() and pause() return immediately.
     */
    Boolean isPrepareing = false;
    private boolean mHardwareDecoder = false;

    private MediaPlayer.OnPreparedListener onPreparedListen = new MediaPreparedListener(this);
    private MediaPlayer.OnErrorListener onErrorListener = new MediaErrorListener(this);
    private MediaPlayer.OnCompletionListener onCompleteListener = new MediaCompletionListener(this);
    private MediaPlayer.OnInfoListener onInfoListener = new MediaBufferingListener(this);

    Handler mi2PlayHandler = new Handler();
    Runnable updateThread = new PlaybackStartChecker(this);
    Handler releaseHandler = new PlayAudioHandler(this);

    public MusicMediaPlayerView(Context context) {
        super(context);
        this.context = context;
        // Inflation must come first, because initMediaPlayer looks up views in the inflated
        // layout.
        initPlayerView();
        initMediaPlayer();
    }

    public MusicMediaPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initPlayerView();
        initMediaPlayer();
    }

    public MusicMediaPlayerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initPlayerView();
        initMediaPlayer();
    }

    public AudioBean getData() {
        return myAudioBean;
    }

    /**
     * Creates the network receiver; it is registered with the application context while this
     * view is attached to a window.
     */
    private void initPlayerView() {
        // Clears any children so the layout is inflated exactly once into this view.
        removeAllViews();
        inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.music_player, this);
        musicBackground = (ImageView) findViewById(R.id.music_player_background);
        musicLoading = (ImageView) findViewById(R.id.music_player_play_load);
        audioTitle = (TextView) findViewById(R.id.program_name);
        seekBarLayout = (RelativeLayout) findViewById(R.id.seekbar_layout);
        receiver = new NetworkRecever();
        animation = AnimationUtils.loadAnimation(context, R.anim.round_loading);
        musicLoading.setVisibility(INVISIBLE);

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        // Registered with the application context and paired with unregistration on detach;
        // unregistering a receiver that was never registered throws IllegalArgumentException.
        context.getApplicationContext().registerReceiver(receiver, intentFilter);
    }

    @Override
    protected void onDetachedFromWindow() {
        context.getApplicationContext().unregisterReceiver(receiver);
        super.onDetachedFromWindow();
    }

    private void initMediaPlayer() {
        isNetUse = true;//默认使用网络状态正常
        totalTime = (TextView) findViewById(R.id.big_mediacontroller_time_total);
        releasedTime = (TextView) findViewById(R.id.big_mediacontroller_time_current);
        progress = (SeekBar) findViewById(R.id.mediacontroller_seekbar_big);
        progress.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        progress.setThumbOffset(0);//里边小球的偏移值
        // Max stays 0 until prepareNewMusic switches the bar to a 0–100 scale.
        progress.setMax(0);
        //设置主线色
        int statusColor = SharedPreUtils.getPreIntInfo(context, "statusColor");
        CommonUtils.changeSeekbarColor(progress, statusColor);
        // audioType is still null when the constructors reach this point, so the seek listener is
        // always attached; live items instead get the bar disabled in setData.
        if (!"liveAudio".equals(audioType)) {
            progress.setOnSeekBarChangeListener(new ProgressSeekListener(MusicMediaPlayerView.this));
        }
        play = (ImageView) findViewById(R.id.music_player_play);
        play.setOnClickListener(new PlayPauseButtonListener(this));
    }

    /**
     * 播放完成后通知监听者播放下一个，没有监听者则暂停
     */
    final void autoToPlayNext() {
        // The listener receives the finished bean; with no listener the static player must still
        // exist, or pause throws.
        if (afterAudioCompletListener != null) {
            afterAudioCompletListener.onAfterAudioCompletListener(myAudioBean);
            releasedTime.setText("00:00");
        } else {
            releasedTime.setText("00:00");
            mMediaPlayer.pause();
        }
    }

    /**
     * 隐藏播放暂停按钮
     */
    public void hidePlayButton() {
        seekBarLayout.setVisibility(GONE);
        play.setVisibility(GONE);
        audioTitle.setVisibility(GONE);
    }

    /**
     * 显示播放暂停按钮
     */
    public void showPlayButton() {
        seekBarLayout.setVisibility(VISIBLE);
        play.setVisibility(VISIBLE);
        audioTitle.setVisibility(VISIBLE);
    }

    /**
     * 设置音频数据并重置播放进度
     */
    public void setData(AudioBean audioBean, AfterAudioCompletListener afterAudioCompletListener) {
        // A null bean is ignored; otherwise the content type becomes audioType.
        if (audioBean != null) {
            myAudioBean = audioBean;
            progress.setProgress(0);//小球回到起点
            progress.setSecondaryProgress(0);
            audioType = myAudioBean.getContentType();

            // Stops the current track before switching, and resets the click timestamp.
            if (mMediaPlayer != null && (!isPause)) {
                pause();
                lastClickTimePlay = 0;
            }
            // Forces the next play() to fetch a new URL instead of resuming the old player.
            isPrepared = false;
            // A null listener keeps whatever listener was set before.
            if (afterAudioCompletListener != null) {//自动播放下一个
                this.afterAudioCompletListener = afterAudioCompletListener;
            }
            releasedTime.setText("00:00");
        }
    }


    //用于设置控件的透明度
    @SuppressLint("NewApi")
    private void setAlphaForView(View v, float alpha) {
        // A zero-length AlphaAnimation with fillAfter keeps the view drawn at the given alpha
        // after it ends.
        AlphaAnimation alphaAnimation = new AlphaAnimation(alpha, alpha);
        alphaAnimation.setDuration(0);
        alphaAnimation.setFillAfter(true);
        v.startAnimation(alphaAnimation);
    }

    public void play() {
        // Ignored while the network is marked down or a preparation is running, so repeated taps
        // cannot start a second load.
        if (!isNetUse||isPrepareing) {
            return;
        }
        if (myAudioBean != null) {
            CommonUtils.addVisitHistory(context, myAudioBean.getAudioId(), myAudioBean.getAudioName(), audioType, myAudioBean.getAudioImg(), Calendar.getInstance().getTime().getTime()+"");
        }
        lastClickTimePlay = System.currentTimeMillis();
        play.setImageDrawable(getResources().getDrawable(R.mipmap.detail_paused_normal));
        isPause = false;
        // A prepared player is resumed; otherwise a new URL is fetched and prepared.
        if (isPrepared) {
            mMediaPlayer.start();
        } else if (!isPrepareing) {//没有加载完成为第一次加载
            prepareNewMusic();
        }
    }

    private void prepareAsyncAndSetListeners(String pu) {
        Log.i(TAG, "添加mediaplayer监听");
        // A null URL does nothing and leaves isPrepareing false, so play() can retry.
        if (pu != null) {
            isPrepareing = true;
            //先停掉系统播放组件
            Intent i = new Intent("com.android.music.musicservicecommand");
            i.putExtra("command", "pause");
            context.sendBroadcast(i);
            // Passing false keeps the audio focus that prepareNewMusic just requested.
            release(false);
        }
    }

    final void playAudio() {
        // The listeners belong to this instance, so callbacks from the shared player reach
        // whichever view created it last.
        mMediaPlayer = new MediaPlayer();
        // 实例化MediaPlayer并添加监听
        mMediaPlayer.setOnPreparedListener(onPreparedListen);
        mMediaPlayer.setOnCompletionListener(onCompleteListener);
        mMediaPlayer.setOnErrorListener(onErrorListener);
        mMediaPlayer.setOnInfoListener(onInfoListener);
        // If setDataSource or prepareAsync throws, it is logged and the preparing state is cleared
        // through errorPlay, so later play() calls can retry.
        try {
            mMediaPlayer.setDataSource(context, Uri.parse(playUrl));
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            PrintLog.printError(TAG, "播放错误" + e.getMessage());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    isPrepareing = false;
                    errorPlay();
                }
            });
        }
    }

    /**
     * 播放新的音频
     */
    public void prepareNewMusic() {

        // Audio focus is requested on every new track and given back in release(true);
        // onAudioFocusChange reacts to losses.
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // This view receives later focus changes in onAudioFocusChange.
        audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        addAnimation();
        // Live streams have no elapsed position, so the current time shows "--:--".
        if (audioType != null && "liveAudio".equals(audioType)) {
            releasedTime.setText("--:--");
        } else {
            releasedTime.setText("00:00");
        }
        totalTime.setText("--:--");
        try {
            progress.setMax(100);
            progress.setProgress(0);
            progress.setSecondaryProgress(0);
            getPlayUrl();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getPlayUrlAndAddVisit() {
    }

    /**
     * 获取播放地址
     */
    private void getPlayUrl() {
        // Cleared again because a new URL means the old player state no longer applies.
        isPrepared = false;
        //请求参数
        Map<String, String> params = new HashMap<>();
        params.put("model", "mediaPlayer");
        params.put("method", "getPlayerUrl");
        params.put("programId", myAudioBean.getAudioId());
        params.put("programType", myAudioBean.getProgramType());
        params.put("sign", "true");
        // On API levels below 19 the request adds an mp3 flag.
        if (Build.VERSION.SDK_INT < 19) {
            params.put("mp3Flag", "1");
        }
        OkHttpUtils
                .post()
                .tag((Object) "musicPost")
                .params(params)
                .build()
                .execute(new PlayUrlCallback(MusicMediaPlayerView.this));
    }

    final void toPlay(String pu) {
        prepareAsyncAndSetListeners(pu);
    }

    final void okToPlay() {
        // Posts the playback start check before the flags are updated.
        mi2PlayHandler.post(updateThread);//检测
        isPrepareing = false;
        isPause = false;
        isPrepared = true;
        // Duration in milliseconds, shown only for non-live items.
        int duration = mMediaPlayer.getDuration();
        if (!"liveAudio".equals(audioType)) {
            progress.setEnabled(true);
            totalTime.setText(toTime(duration));
            //播放进度条
            handler.postDelayed(runnable, 1000);
            long watchTime = 0;
            Log.d("查看播放时长：watchTime:: ", watchTime + "");
            if ("audio".equals(myAudioBean.getContentType())) {

            }
            newMusicLoad = true;
        } else {
            releasedTime.setText("--:--");
            totalTime.setText("--:--");

        }
    }

    /**
     * Shows a toast, cancels progress updates and releases the shared player, then leaves the view
     * paused with isPrepared false so the next play() starts a fresh load.
     */
    final void errorPlay() {
        PrintLog.printError(TAG, "播放异常了。");
        removeAnimation();
        ToaskShow.showToast(context, "播放异常", 0);
        try {
            // The player may already be null if it was released earlier.
            if (mMediaPlayer != null) {
                mMediaPlayer.pause();
                handler.removeCallbacks(runnable);
                mMediaPlayer.release();
                mMediaPlayer = null;
            }
        } catch (Exception e) {
            PrintLog.printError(TAG, "errorPlay:" + e.getMessage());
        }
        isPrepared = false;
        play.setImageDrawable(getResources().getDrawable(R.mipmap.detail_play_normal));
        isPause = true;
    }

    private void errorStop() {
        PrintLog.printError(TAG, "播放异常了。");
        isPrepared = false;
        play.setImageDrawable(getResources().getDrawable(R.mipmap.detail_play_normal));
        isPause = true;
        if (mMediaPlayer != null) {
            release(true);
        }
    }

    /**
     * 音频播放暂停
     */
    public void pause() {
        // Returns if already paused, still preparing, or no player exists.
        if (isPause | isPrepareing || mMediaPlayer == null) {
            return;
        }
        // For non-live items the player is paused only when it reports a duration above 100 ms;
        // otherwise just the view's state and icon change.
        if (mMediaPlayer.getDuration() > 100 || "liveAudio".equals(audioType)) {
            mMediaPlayer.pause();
        }
        if (isPrepared) {
            removeAnimation();
        }
        isPause = true;
        play.setImageDrawable(getResources().getDrawable(R.mipmap.detail_play_normal));
        savePlayLong();
    }

    /**
     * 输出续播时间
     */
    final void savePlayLong() {
        // Only logs the resume position, and only for "audio" content past 100 ms.
        if (mMediaPlayer != null && "audio".equals(myAudioBean.getContentType()) && mMediaPlayer.getCurrentPosition() > 100) {
            PrintLog.printError(TAG, "续播时间：" + mMediaPlayer.getCurrentPosition());
        }
    }

    /**
     * Releasing always clears isPrepared and disables seeking; the actual player release runs on a
     * new thread through ReleasePlayerTask.
     */
    public void release(Boolean isReleasePlayer) {
        isPrepared = false;
        // Boolean.TRUE.equals treats a null argument as false, so focus is given up only for an
        // explicit true.
        if (Boolean.TRUE.equals(isReleasePlayer) && audioManager != null) {
            audioManager.abandonAudioFocus(this); //释放焦点
        }
        progress.setEnabled(false);
        new Thread(new ReleasePlayerTask(this, isReleasePlayer)).start();
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                PrintLog.printError(TAG, "监听音频焦点变化：已获得了音频焦点");
                // Resumes only if a transient loss had paused playback.
                if (mMediaPlayer != null) {
                    if (isPlayed) {
                        play();
                    }
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
                PrintLog.printInfor(TAG, "监听音频焦点变化：必须停止所有的音频播放");
                // A permanent loss releases the player and gives up focus.
                release(true);
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                if (mMediaPlayer != null) {
                    if (isPrepared && mMediaPlayer.isPlaying()) {
                        // The player is paused directly first, because pause() may skip the player
                        // call for short durations.
                        mMediaPlayer.pause();
                        pause();
                        isPlayed = true;
                        break;
                    }
                    // Nothing was playing at the loss, so regaining focus will not resume.
                    isPlayed = false;
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                PrintLog.printInfor(TAG, "临时性的丢掉了音频焦点，但是你被允许继续以低音量播放");
                // Ducking is treated as a full pause, but isPlayed is not set, so regaining focus
                // does not resume.
                if (mMediaPlayer != null && isPrepared && mMediaPlayer.isPlaying()) {
                    pause();
                }
                break;
        }
    }

    public void netPause() {
        isNetUse = false;
        pause();
        // While offline, taps on the button go to NetFailClickListener instead of toggling
        // playback.
        play.setOnClickListener(new NetFailClickListener(this));
    }

    public void netResume() {
        isNetUse = true;
        // Does not resume playback by itself; the user must tap again.
        play.setOnClickListener(new PlayPauseClickListener(this));
    }

    /**
     * @param milsecond 将毫秒转换成00:00:00格式
     * @return 返回格式化之后的时分钟字符串
     */
    final String toTime(long milsecond) {
        String timeStr;
        if (milsecond < 0) {
            timeStr = "--:--";
        } else {
            int hour = 0;
            int minute = 0;
            int second = 0;
            second = (int) milsecond / 1000;
            minute = second / 60;
            hour = minute / 60;
            second = second % 60;
            minute = minute % 60;
            if (hour > 0) {
                timeStr = String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, second);
            } else {
                timeStr = String.format(Locale.CHINA, "%02d:%02d", minute, second);
            }
        }
        return timeStr;
    }

    public class NetworkRecever extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (TextUtils.equals(intent.getAction(), "android.net.conn.CONNECTIVITY_CHANGE")) {
                // No active network, or one that is not available, counts as offline.
                if (getActiveNetwork(context) == null || !getActiveNetwork(context).isAvailable()) {
                    PrintLog.printError(TAG, "网络不可用");
                    netPause();
                } else {
                    PrintLog.printError(TAG, "网络可用");
                    netResume();
                }
            }
        }

        public NetworkInfo getActiveNetwork(Context context) {
            // A null context or a missing ConnectivityManager yields null, which onReceive treats
            // as offline.
            if (context == null)
                return null;
            ConnectivityManager manager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (manager == null)
                return null;
            return manager.getActiveNetworkInfo();
        }
    }

    /**
     * @return the isNetUse
     */
    public boolean isNetUse() {
        return isNetUse;
    }

    /**
     * 设置音频数据、背景图及标题，并重置播放进度
     */
    public void setData(AudioBean audioBean, AfterAudioCompletListener afterAudioCompletListener, String playType) {
        // Unlike the two-argument overload, audioType comes from playType rather than the bean's
        // content type.
        if (audioBean != null) {
            audioType = playType;
            myAudioBean = audioBean;
            if (!CommonUtils.isEmpty(myAudioBean.getAudioImg())) {
                // The program image is blurred with radius 5 and decoded as RGB_565; without an
                // image a default background gets the same treatment.
                Picasso.with(context)
                        .load(myAudioBean.getAudioImg())
                        .transform(new BlurTransformation(5))//设置高斯模糊值为5
                        .config(Bitmap.Config.RGB_565)
                        .into(musicBackground);
            } else {
                Picasso.with(context)
                        .load(R.mipmap.livevideo_videoviewbg)
                        .transform(new BlurTransformation(5))
                        .config(Bitmap.Config.RGB_565)
                        .into(musicBackground);
            }
            // Live programs get no title here; setLiveAudioBroadcastProgram supplies it.
            if ("liveAudio".equals(myAudioBean.getProgramType())) {
                progress.setEnabled(false);
            } else {
                audioTitle.setText(myAudioBean.getAudioName());
            }


            progress.setProgress(0);//小球回到起点
            progress.setSecondaryProgress(0);


            if (mMediaPlayer != null && (!isPause)) {
                pause();
                lastClickTimePlay = 0;
            }
            isPrepared = false;
            if (afterAudioCompletListener != null) {//自动播放下一个
                this.afterAudioCompletListener = afterAudioCompletListener;
            }
            // Seeking stays off until okToPlay enables it for non-live items.
            progress.setEnabled(false);
            progress.setClickable(false);
            releasedTime.setText("--:--");
            totalTime.setText("--:--");
        }
    }

    /**
     * 设置直播电台节目
     */
    public void setLiveAudioBroadcastProgram(String title) {
        audioTitle.setText(title);
    }

    public interface AfterAudioCompletListener {
        void onAfterAudioCompletListener(AudioBean audioBean);
    }

    public void removeAnimation() {
        // Stopping the animation also hides the spinner.
        if (animation != null) {
            animation.cancel();
            musicLoading.setVisibility(INVISIBLE);
            musicLoading.clearAnimation();
        }
    }

    public void addAnimation() {
        if (animation != null) {
            musicLoading.setVisibility(VISIBLE);
            musicLoading.startAnimation(animation);
        }
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px
     */
    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 rounds the result: 10 dp at density 2.625 gives 26.25 + 0.5 = 26.75, which
        // truncates to 26 px.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
