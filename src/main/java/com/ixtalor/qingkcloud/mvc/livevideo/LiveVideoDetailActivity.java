/*
 * Runs a detail screen that plays a program in playVideoView and shows its information below it in
 * intractLayout. initView reads the program type from the intent, defaulting to liveVideo, and 10
 * ms later runs one of three loader tasks. A live program gets a DetailInfoLayout, and video and
 * categoryVideo programs get a VideoDetailInfoLayout; initDetailLayout builds that layout once and
 * updates it in place on later calls. Player, network and lifecycle events are forwarded to
 * playVideoView, and package-private fields and flags are left for the helper objects that are
 * constructed with this activity.
 */
package com.ixtalor.qingkcloud.mvc.livevideo;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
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
import com.ixtalor.qingkcloud.general.datasource.ApiRequest;
import com.ixtalor.qingkcloud.general.listener.PageLoadListener;
import com.ixtalor.qingkcloud.general.okhttp.OkHttpUtils;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.FixAdjustPan;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.ixtalor.qingkcloud.mvc.livevideo.adapter.BroadcastAdapter;
import com.ixtalor.qingkcloud.mvc.video.VideoDetailInfoLayout;

/**
 * 直播视频详情
 */
public class LiveVideoDetailActivity extends BaseDetailActivity {

    /**
     * The log tag uses the fully qualified class name, while HTTP requests are tagged and
     * cancelled with getSimpleName().
     */
    final String TAG = getClass().getName();

    /*直播视频*/
    @Bind(R.id.playVideoView)
    PlayVideoView playVideoView;//视频播放层
    @Bind(R.id.intractLayout)
    RelativeLayout intractLayout;//详情
    @Bind(R.id.noContentImg)
    ImageView noContentImg;//没有数据
    @Bind(R.id.list_noContentText)
    TextView listNoContentText;//显示文本
    @Bind(R.id.live_singlevideo_disable)
    RelativeLayout liveSinglevideoDisable;//禁用
    @Bind(R.id.live_video_layout)
    RelativeLayout liveVideoLayout;// 电视直播整体
    @Bind(R.id.liveVideoLine_bar)
    View liveVideoLineBar;

    /*广播详情*/
    private BroadcastAdapter broadcastAdapter;//广播列表适配器

    LiveProgramBean liveVideoProgramBean;//直播节目数据
    VideoBean videoBean;
    String positionID;//预加载的
    String platformUrl;//栏目播放地址

    /**
     * Which of these two layouts initDetailLayout builds depends on programType.
     */
    DetailInfoLayout detailInfoLayout;
    VideoDetailInfoLayout videoDetailInfoLayout;


    /**
     * getData starts true and decides whether initDetailLayout shows the error layouts.
     * isGetDetail is cleared in initView and playNextVideo and set in loadSelectedVideo.
     */
    Boolean isGetDetail = false;
    Boolean isGetMonthData = false;
    Boolean isGetBroadItem = false;
    Boolean getData = true;

    /**
     * Both objects are constructed with this activity, and loadCompeleteBack is passed to
     * whichever info layout gets built.
     */
    BaseDetailCallBack baseDetailCallBack = new LiveVideoDetailCallBack(this);
    private ApiRequest mDataSource;

    private PageLoadListener loadCompeleteBack = new LiveVideoDataListener(this);
    /**
     * playNextVideo sets isClickBeforeDetail and stores the programId it is leaving in
     * beforeProgramId.
     */
    Boolean isPlayNext = false;
    Boolean isClickBeforeDetail = false;
    String beforeProgramId;

    public LiveVideoDetailActivity() {
        Class<Hack> clz = Hack.class;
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

    @Override
    protected void onBeforeSetContentLayout() {
        // On API 19+ the status bar becomes translucent, so the layout extends under it;
        // setStatusColorM later fills that strip with liveVideoLineBar.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    public void initView() {
        // A loading view covers the info area until a loader or initDetailLayout hides it.
        showLoadingView(true, intractLayout);//加载数据
        if (Build.VERSION.SDK_INT >= 19) {
            FixAdjustPan.assistActivity(this);//处理键盘
        }
        isGetDetail = false;
        isClickBeforeDetail = false;
        programType = getIntent().getStringExtra("videoType");//栏目类型
        // A missing or empty videoType falls back to liveVideo, so programType is never null in
        // the equals checks below or elsewhere in the class.
        if (CommonUtils.isEmpty(programType)) {
            programType = "liveVideo";
        }
        // Each type reads its ID from a different extra. Each task is posted to the main looper
        // and runs 10 ms after initView returns, and an unrecognised type posts no task.
        if (programType.equals("liveVideo")) {
            programId = getIntent().getStringExtra("liveVideoID");//直播id
            positionID = getIntent().getStringExtra("componentId");//预加载的id
            new Handler().postDelayed(new LoadDetailWithPositionTask(this), 10);
        } else if (programType.equals("video")) {
            programId = getIntent().getStringExtra("videoID");//当前视频id
            new Handler().postDelayed(new LoadDetailTask(this), 10);
        } else if (programType.equals("categoryVideo")) {
            programId = getIntent().getStringExtra("categoryVideoID");//当前栏目视频id
            new Handler().postDelayed(new LoadCategoryVideoTask(this), 10);
        }

        // Any missing extra is concatenated as the text "null".
        PrintLog.printInfor("LiveVideoDetailActivity:", programId + getIntent().getStringExtra("liveVideoType") + getIntent().getStringExtra("liveVideoIMG"));
    }

    /*初始化单个 直播视频禁用*/
    final void singleLiveVideoDisable() {
        showLoadingDialog(false);//隐藏加载数据按钮
    }


    /*显示详情--带ID*/
    final void initDetailLayout() {
        // The first call builds the info layout for the current type and adds it to intractLayout;
        // later calls only update that existing layout.
        if (programType.equals("liveVideo")) {
            if (detailInfoLayout == null) {
                try {
                    detailInfoLayout = new DetailInfoLayout(this, programId, programType, loadCompeleteBack);
                    detailInfoLayout.setHttpTag(getClass().getSimpleName());
                    if (liveVideoProgramBean != null) {
                        if (liveVideoProgramBean.getShowPv() != null) {
                        }
                        // A program with isShow false gets its loading view hidden and only its
                        // description shown; otherwise the loading view is left as it is.
                        if (!liveVideoProgramBean.getIsShow()) {//节目是否禁用
                            PrintLog.printError(TAG, "加载详情数据");
                            showLoadingView(false, intractLayout);//隐藏加载数据按钮
                            detailInfoLayout.showDescription(liveVideoProgramBean.getDesc());
                        }
                    }
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    if (getData && CommonUtils.isEmpty(videoBean.getVideoId())) {
                        detailInfoLayout.showErrorLayout(getData);
                    }
                    // The layout spans the full width and wraps its height.
                    intractLayout.addView(detailInfoLayout, params);
                } catch (Exception e) {
                    // A failure while building is only logged.
                    PrintLog.printError(TAG, e.getMessage());
                }
            } else {
                //当预加载时，获取的当前节目为空时
                if (liveVideoProgramBean == null || CommonUtils.isEmpty(liveVideoProgramBean.getLiveVideoId())) {
                    detailInfoLayout.showErrorLayout(getData);
                } else {
                    if (!liveVideoProgramBean.getIsShow()) {
                        showLoadingView(false, intractLayout);//隐藏加载数据按钮
                        detailInfoLayout.setProgramID(programId);
                        detailInfoLayout.showDescription(liveVideoProgramBean.getDesc());
                    }
                }
            }
        } else {
            // These defaults are used when no videoBean has been loaded yet.
            String columnId = "-1";
            String channelId = "-1";
            String showPv = "1";
            if (videoBean != null) {
                columnId = videoBean.getColumnId();
                channelId = videoBean.getChannelId();
                showPv = videoBean.getShowPv();
            }
            if (videoDetailInfoLayout == null) {
                videoDetailInfoLayout = new VideoDetailInfoLayout(this, programId, programType, columnId, channelId, loadCompeleteBack);
                videoDetailInfoLayout.setHttpTag(getClass().getSimpleName());
                videoDetailInfoLayout.setShowPV(showPv);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                // For example, with getData true and videoBean null, the loading view is hidden
                // and the error layout is shown, but the layout is still added.
                if (getData && (videoBean == null || CommonUtils.isEmpty(videoBean.getVideoId()))) {
                    showLoadingView(false);//隐藏加载数据按钮
                    videoDetailInfoLayout.showErrorLayout(getData);
                }
                intractLayout.addView(videoDetailInfoLayout, params);
            } else {
                // An existing layout only gets its column ID refreshed; the channel ID and showPv
                // are not applied again.
                videoDetailInfoLayout.setColumnId(columnId);
            }

            // Without a videoBean, the error layout is shown again on every call, not only the
            // first.
            if (videoBean != null)
                videoDetailInfoLayout.setNowMonthTime(videoBean.getMonthTime());
            else {
                showLoadingView(false);//隐藏加载数据按钮
                videoDetailInfoLayout.showErrorLayout(getData);
            }

        }
    }


    @Override
    public void removeLoadingView() {
        if (playVideoView != null)
            playVideoView.removeLoadingView();
    }

    @Override
    public void playNextVideo() {
        // The player switches first; then the flags are reset and the ID being left is stored
        // before LiveVideoNextLoader is posted to run 200 ms later.
        if (playVideoView != null)
            playVideoView.playNextVideo();
        isGetDetail = false;
        isClickBeforeDetail = true;
        beforeProgramId = programId;
        new Handler().postDelayed(new LiveVideoNextLoader(this), 200);
    }

    @Override
    public void loadSelectedVideo(VideoBean videoBean) {
        // The chosen episode is marked as a video program.
        videoBean.setProgramType("video");//使用视频的数据组件
        try {
            // The new URL is built by replacing every occurrence of the current programId inside
            // the current URL with the episode's ID, so "a/123/b" with programId 123 and episode
            // 456 gives "a/456/b". If this.videoBean or its URL is null, the error is logged and
            // the episode keeps its own URL.
            platformUrl = this.videoBean.getPlatformUrl().replace(programId, videoBean.getVideoId());
            videoBean.setPlatformUrl(platformUrl);
        } catch (Exception e) {
            PrintLog.printError(TAG, e.getMessage());
        }
        // The grouping flag is carried over from the previous video before that video is replaced.
        if (this.videoBean != null && this.videoBean.getIsGrouping() != null)
            videoBean.setIsGrouping(this.videoBean.getIsGrouping());
        // programId may only change after the URL replacement above, because that step searches
        // for the old ID.
        this.videoBean = videoBean;//更新当前视频数据（分集）
        programId = videoBean.getVideoId();//更新programid
        // A page view is counted under the new programId.
        addProgramPageView(getClass().getSimpleName(), programId,
                programType);//增加播放量
        isGetDetail = true;
        // This line needs videoDetailInfoLayout to have been built by initDetailLayout already.
        videoDetailInfoLayout.setCurProgramID(videoBean.getVideoId());//设置相关视频的id

        if (playVideoView != null)
            playVideoView.loadSelectedVideo(videoBean);
    }


    /*展示时长*/
    @Override
    public void showWatchTime(String nextProgramName) {
        if (playVideoView != null)
            playVideoView.showWatchTime(nextProgramName);
    }

    @Override
    public void hiddenWatchTime() {//隐藏时长
        if (playVideoView != null)
            playVideoView.hiddenWatchTime();
    }

    @Override
    public void replayAction(final CommentBean bean) {
        PrintLog.printDebug("LiveVideoDetailActivity:", "点击了回复。");
        // The reply box attaches to the comment layout of whichever info layout matches
        // programType.
        if (programType.equals("liveVideo")) {
            addViewOnKeyBoard(this, liveVideoLayout, bean, detailInfoLayout.getCommentLayout(), null);
        } else {
            addViewOnKeyBoard(this, liveVideoLayout, bean, videoDetailInfoLayout.getCommentLayout(), null);
        }
    }

    /**
     * 刷新重造数据
     */
    @Override
    public void onRefresh() {
        showLoadingView(true, intractLayout);
        // RefreshTask runs 200 ms later, while the player refreshes at once.
        new Handler().postDelayed(new RefreshTask(this), 200);
        playVideoView.onRefresh();
    }

    /**
     * 网络错误
     */
    @Override
    public void onNetError() {
        try {
            showLoadingView(false);
            playVideoView.onNetError();
        } catch (Exception e) {
            PrintLog.printError(TAG, e.getMessage());
        }
    }

    /**
     * 网络好了，播放过程中以为400或500发生
     */

    @Override
    public void onReachErrorUrl() {
        if (playVideoView != null)
            playVideoView.onReachErrorUrl();
    }


    /**
     * 生命周期
     */

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This fills the @Bind fields through the generated LiveVideoDetailActivity$$ViewBinder.
        ButterKnife.bind(this);
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {//横竖屏切换
        PrintLog.printError(TAG, "---执行 ：onConfigurationChanged ");
        // The player adapts to the new orientation before the base class handles the change.
        playVideoView.onConfigurationChanged(configuration);
        super.onConfigurationChanged(configuration);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (playVideoView != null)
            playVideoView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (playVideoView != null)
            playVideoView.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This cancels pending requests that carry the simple class name, the same tag given to
        // the info layouts.
        OkHttpUtils.getInstance().cancelTag(getClass().getSimpleName());
        PrintLog.printDebug(TAG, "onDestroy");
        if (playVideoView != null)
            playVideoView.onDestroy();
    }

    @Override
    public void activityOnKeyDown() {
        //解决_互动状态下 控制条一直显示 当点击返回的时候
        playVideoView.onKeyDown(); //Activity中onKeyDown方法调用的时
    }


    /******显示加载页面*****/
    @Override
    public void showLoadingKView() {
        showLoadingDialog(true);
    }

    @Override
    public void setStatusColorM() {
        // On API 21+ the bar is shown at the status bar's height in half-transparent black, since
        // alpha 0x7f is about 50%.
        if (Build.VERSION.SDK_INT >= 21) {
            liveVideoLineBar.setVisibility(View.VISIBLE);
            int statusBarHeight = CommonUtils.getStatusBarHeight(this);
            ViewGroup.LayoutParams lp = liveVideoLineBar.getLayoutParams();
            lp.height = statusBarHeight;
            liveVideoLineBar.setLayoutParams(lp);
            liveVideoLineBar.setBackgroundColor(Color.parseColor("#7f000000"));
        }
    }

    /**
     * 移除加载页面
     */
    @Override
    public void removeLoadingKView() {
        showLoadingDialog(false);
    }
}
