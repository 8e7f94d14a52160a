/*
 * Screen that plays a video in PlayVideoView with a detail panel below it, for either a live video
 * or an on-demand video. initView reads the intent to choose the type and ids, then posts a loader
 * runnable that runs 10 ms later. initDetailLayout builds the panel on its first call and updates
 * it afterwards, using liveVideoProgramBean, videoBean and getData. Lifecycle, configuration, key
 * and loading events are passed on to playVideoView, and requests tagged with the simple class
 * name are cancelled in onDestroy.
 */
package com.ixtalor.qingkcloud.mvc.livevideo;

import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.CommentBean;
import com.ixtalor.qingkcloud.bean.LiveProgramBean;
import com.ixtalor.qingkcloud.bean.VideoBean;
import com.ixtalor.qingkcloud.general.baseactivity.BaseDetailActivity;
import com.ixtalor.qingkcloud.general.commonview.PlayVideoView;
import com.ixtalor.qingkcloud.general.listener.PageLoadListener;
import com.ixtalor.qingkcloud.general.okhttp.OkHttpUtils;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.FixAdjustPan;
import com.ixtalor.qingkcloud.helper.InputMethodUtils;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.ixtalor.qingkcloud.mvc.video.VideoDetailInfoLayout;

/**
 * 视频播放和视频列表详情
 */
public class VideoPlayerDetailActivity extends BaseDetailActivity {
    final String TAG = getClass().getName();

    /**
     * 没有内容显示图片
     */
    @Bind(R.id.noContentImg)
    ImageView noContentImg;
    /**
     * 没有内容显示文字
     */
    @Bind(R.id.list_noContentText)
    TextView listNoContentText;
    @Bind(R.id.liveVideoLine_bar)
    View liveVideoLineBar;
    /**
     * 播放视图
     */
    @Bind(R.id.playVideoView)
    PlayVideoView playVideoView;
    /**
     * 视频播放页背景遮罩
     */
    @Bind(R.id.live_singlevideo_disable)
    RelativeLayout liveSinglevideoDisable;
    /**
     * 视频播放父视图
     */
    @Bind(R.id.live_video_layout)
    RelativeLayout liveVideoLayout;
    /**
     * Live program data; when it is present and getIsShow() is false, initDetailLayout shows its
     * description on the live panel.
     */
    LiveProgramBean liveVideoProgramBean;
    /**
     * On-demand data that gives the column id, channel id and month time; when it is null, the
     * panel gets -1 ids and an error layout.
     */
    VideoBean videoBean;
    /**
     * Taken from the componentId extra, and set only in the liveVideo branch of initView.
     */
    String positionID;
    Boolean isGetDetail = false;
    Boolean isGetMonthData = false;
    Boolean isGetBroadItem = false;
    /**
     * Passed to showErrorLayout; for a new live panel, false is the only case that shows the error
     * layout.
     */
    Boolean getData = true;
    DetailInfoLayout detailInfoLayout;
    VideoDetailInfoLayout videoDetailInfoLayout;
    BaseDetailActivity.BaseDetailCallBack baseDetailCallBack = new VideoPlayerDetailCallBack(this);
    /**
     * Shared by both panel types as their load-finished listener.
     */
    private PageLoadListener loadCompeleteBack = new VideoPlayerDataListener(this);
    Boolean isClickBeforeDetail = false;//用于判断是普通点播获取播放entity 还是 从推荐列表中事件 获取播放entity

    public VideoPlayerDetailActivity() {
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    protected boolean hasToolBar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_video;
    }

    @Override
    protected boolean hasBackButton() {
        return false;
    }


    /**
     * FLAG_TRANSLUCENT_STATUS exists from API 19 (KitKat), so older devices keep an opaque status
     * bar.
     */
    @Override
    protected void onBeforeSetContentLayout() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }


    @Override
    public void initView() {
        // With no network, the loading dialog is not shown at all.
        if (CommonUtils.isNetOk(this)) {
            showLoadingDialog(true);
        }

        //适用于大版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            FixAdjustPan.assistActivity(this);
        }


        isGetDetail = false;
        isClickBeforeDetail = false;
        // A missing or empty videoType extra counts as liveVideo, so only an explicit other type
        // takes the on-demand branch.
        programType = getIntent().getStringExtra("videoType");
        if (CommonUtils.isEmpty(programType)) {
            programType = "liveVideo";
        }
        if (programType.equals("liveVideo")) {
            programId = getIntent().getStringExtra("liveVideoID");
            positionID = getIntent().getStringExtra("componentId");
            Handler handler = new Handler();
            // The load is posted 10 ms later on this thread's looper, so it runs after initView
            // has returned.
            handler.postDelayed(new PlayerDetailWithPositionLoader(this), 10);
            // Null extras are concatenated as the text null.
            PrintLog.printInfor("LiveVideoDetailActivity:", programId + getIntent().getStringExtra("liveVideoType") + getIntent().getStringExtra("liveVideoIMG"));
        } else {
            programId = getIntent().getStringExtra("videoID");
            Handler handler = new Handler();
            handler.postDelayed(new PlayerDetailLoader(this), 10);
            PrintLog.printInfor("LiveVideoDetailActivity:", programId + getIntent().getStringExtra("liveVideoType") + getIntent().getStringExtra("liveVideoIMG"));
        }

    }


    /**
     * Creates the detail panel on the first call and only refreshes it on later calls. The branch
     * follows programType, and each new panel is added to liveVideoLayout below playVideoView,
     * with full width and wrapped height.
     */
    final void initDetailLayout() {
        if (programType.equals("liveVideo")) {
            if (detailInfoLayout == null) {
                // Any exception while building or adding the live panel is logged and not
                // rethrown.
                try {
                    detailInfoLayout = new DetailInfoLayout(this, programId, programType, loadCompeleteBack);
                    detailInfoLayout.setHttpTag(getClass().getSimpleName());
                    if (liveVideoProgramBean != null) {
                        if (!liveVideoProgramBean.getIsShow()) {
                            //无播放权限
                            showLoadingDialog(false);//初始化播放的时候会显示播放器加载状态，这里需要取消显示
                            detailInfoLayout.showDescription(liveVideoProgramBean.getDesc());
                        }
                    }
                    RelativeLayout.LayoutParams drp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    drp.addRule(RelativeLayout.BELOW, R.id.playVideoView);
                    if (!getData) {
                        detailInfoLayout.showErrorLayout(getData);
                    }
                    liveVideoLayout.addView(detailInfoLayout, drp);
                } catch (Exception e) {
                    PrintLog.printError(TAG, e.getMessage());
                }
            } else {
                // On later calls, showErrorLayout(getData) runs whenever the bean is null, not
                // only when getData is false.
                if (liveVideoProgramBean != null) {
                    if (!liveVideoProgramBean.getIsShow()) {
                        //无播放权限
                        showLoadingDialog(false);//初始化播放的时候会显示播放器加载状态，这里需要取消显示
                        // The program id is refreshed only on this no-permission path.
                        detailInfoLayout.setProgramID(programId);
                        detailInfoLayout.showDescription(liveVideoProgramBean.getDesc());
                    }
                } else {
                    detailInfoLayout.showErrorLayout(getData);
                }
            }
        } else {
            // Both ids default to -1 when videoBean is null, and VideoDetailInfoLayout receives
            // them that way.
            String columnId = "-1";
            String channelId = "-1";
            if (videoBean != null) {
                columnId = videoBean.getColumnId();
                channelId = videoBean.getChannelId();
            }

            if (videoDetailInfoLayout == null) {
                videoDetailInfoLayout = new VideoDetailInfoLayout(this, programId, programType, columnId, channelId, loadCompeleteBack);
                videoDetailInfoLayout.setHttpTag(getClass().getSimpleName());
                RelativeLayout.LayoutParams drp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                drp.addRule(RelativeLayout.BELOW, R.id.playVideoView);
                liveVideoLayout.addView(videoDetailInfoLayout, drp);
            } else {
                // An existing on-demand panel gets only the new column id; its channel id stays as
                // first given.
                videoDetailInfoLayout.setColumnId(columnId);
            }
            // A bean sets the panel's month; a null bean shows the panel's error layout.
            if (videoBean != null) {
                videoDetailInfoLayout.setNowMonthTime(videoBean.getMonthTime());
            } else {
                videoDetailInfoLayout.showErrorLayout(getData);
            }
        }

    }


    /**
     * 点播已下线，无播放权限
     */
    final void singleLiveVideoDisable() {
        showLoadingDialog(false);//初始化播放的时候会显示播放器加载状态，这里需要取消显示
    }


    @Override
    public void removeLoadingView() {
        // This and the player delegates below do nothing while playVideoView is null.
        if (playVideoView != null) {
            playVideoView.removeLoadingView();
        }
    }

    @Override
    public void playNextVideo() {
        if (playVideoView != null) {
            playVideoView.playNextVideo();
        }
        // Set before posting, so VideoPlayerNextLoader sees true when it runs 200 ms later.
        isClickBeforeDetail = true;
        Handler handler = new Handler();
        handler.postDelayed(new VideoPlayerNextLoader(this), 200);
    }

    @Override
    public void loadSelectedVideo(VideoBean videoBean) {
        if (playVideoView != null) {
            playVideoView.loadSelectedVideo(videoBean);
        }
    }

    @Override
    public void showWatchTime(String watchTime) {
        if (playVideoView != null) {
            playVideoView.showWatchTime(watchTime);
        }
    }

    @Override
    public void hiddenWatchTime() {
        if (playVideoView != null) {
            playVideoView.hiddenWatchTime();
        }
    }

    @Override
    public void replayAction(CommentBean commentBean) {
        PrintLog.printDebug("LiveVideoDetailActivity:", "点击了回复。");
        // Attaches the reply box to the comment layout of the panel for the current type; that
        // panel must already exist.
        if (programType.equals("liveVideo")) {
            super.addViewOnKeyBoard(this, liveVideoLayout, commentBean, detailInfoLayout.getCommentLayout(), null);
        } else {
            super.addViewOnKeyBoard(this, liveVideoLayout, commentBean, videoDetailInfoLayout.getCommentLayout(), null);
        }
    }


    @Override
    public void onRefresh() {
        // playVideoView must be bound here. The player refreshes at once, while
        // VideoPlayerPositionLoader runs 200 ms later.
        showLoadingDialog(true);
        Handler handler = new Handler();
        handler.postDelayed(new VideoPlayerPositionLoader(this), 200);
        playVideoView.onRefresh();
    }

    @Override
    public void onNetError() {
        // Exceptions from dismissing the dialog or from the player are logged, not rethrown.
        try {
            showLoadingDialog(false);
            playVideoView.onNetError();
        } catch (Exception e) {
            PrintLog.printError(TAG, e.getMessage());
        }
    }

    @Override
    public void onReachErrorUrl() {
        playVideoView.onReachErrorUrl();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding follows super.onCreate, which has to have set the layout; every bound view is
        // required, so a missing id fails here.
        ButterKnife.bind(this);
    }


    //横竖屏切换时清除全屏标志，并通知播放视图
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        PrintLog.printError(TAG, "---执行 ：onConfigurationChanged ");
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // The player hears of the change before super.onConfigurationChanged runs.
        playVideoView.onConfigurationChanged(newConfig);
        super.onConfigurationChanged(newConfig);
    }


    @Override
    public void onPause() {
        super.onPause();
        if (playVideoView != null) {
            playVideoView.onPause();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        if (playVideoView != null) {
            playVideoView.onResume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels pending requests tagged with the simple class name, the same tag each panel was
        // given through setHttpTag.
        OkHttpUtils.getInstance().cancelTag(getClass().getSimpleName());
        PrintLog.printDebug(TAG, "onDestroy");
        if (playVideoView != null) {
            playVideoView.onDestroy();
        }

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Presses within 1000 ms of the last accepted one are ignored, for every key. A back press
        // closes the emoji panel first; otherwise it closes the share popup; otherwise it goes to
        // the player.
        if (!isFastClick()) {
            if (keyCode == KeyEvent.KEYCODE_BACK) { //点击返回按钮
                Log.e(TAG, "DIANJIFANHUIDIAN" + "点击返回按钮 ");
                if (isShowEmoj) {
                    // Closing the emoji panel removes the comment view and the face fragment,
                    // re-enables the comment text view and restores adjust-resize input.
                    // isShowEmoj stays true if rootView or cListLayout is null.
                    if (rootView != null && cListLayout != null) {
                        rootView.removeView(commentLayout);
                        editTextShow = false;
                        Log.e(TAG, "点击返回按钮  ");
                        cListLayout.commentContentTextview.setClickable(true);
                        getSupportFragmentManager().beginTransaction().remove(faceFragment).commit();
                        InputMethodUtils.updateSoftInputMethod(this, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                        isShowEmoj = false;
                    }
                } else {
                    if (sharePop != null && sharePop.isShowing()) {
                        sharePop.dismiss();
                        // Nulled after dismiss, so the next back press goes straight to the
                        // player.
                        sharePop = null;
                    } else {
                        playVideoView.onKeyDown();
                    }
                }

            }
        }
        // Returns false for every key, reporting none as consumed.
        return false;
    }

    /**
     * Static, so the one-second window is shared by all instances of this activity.
     */
    private static long lastClickTime;

    /**
     * Example: after a press is accepted at 5000 ms, a press at 5600 ms gives 600 < 1000 and is
     * rejected without moving lastClickTime. A press at 6100 ms then gives 1100 and is accepted.
     * The first call sees lastClickTime 0 and passes.
     */
    private synchronized boolean isFastClick() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < 1000) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    @Override
    public void showLoadingKView() {
        // showLoadingKView and removeLoadingKView only show and hide the loading dialog.
        showLoadingDialog(true);
    }

    @Override
    public void removeLoadingKView() {
        showLoadingDialog(false);
    }
}
