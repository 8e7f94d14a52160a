/*
 * Screen for playing back a live broadcast's videos. It reads a broadcast id from the intent and
 * requests its detail through ApiRequest; DetailCallback then fills liveBroadBean and feeds the
 * video presenter and the intro/comment presenter. Most playback callbacks (next, selected video,
 * watch time, bad URL, loading) are forwarded to the video presenter's play view after null
 * checks. Playing the next item takes two steps: the play view advances, then 200 ms later
 * NextVideoDetailTask asks the server for the next video, and NextVideoCallback updates the player
 * and the playback list. currentVideoId and programId are shared with these callbacks and follow
 * the video that is playing.
 */
package com.ixtalor.qingkcloud.mvc.livebroadcast;

import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.CommentBean;
import com.ixtalor.qingkcloud.bean.LiveBroadBean;
import com.ixtalor.qingkcloud.bean.VideoBean;
import com.ixtalor.qingkcloud.general.baseactivity.BaseDetailActivity;
import com.ixtalor.qingkcloud.general.datasource.ApiRequest;
import com.ixtalor.qingkcloud.general.okhttp.OkHttpUtils;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.FixAdjustPan;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.ixtalor.qingkcloud.mvc.livebroadcast.presenter.LiveBroadIntroCommentPresent;
import com.ixtalor.qingkcloud.mvc.livebroadcast.presenter.LiveViewBroadVideoPresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * 先直播-视频回放
 */
public class LiveVideoBroadDetailActivity extends BaseDetailActivity{


    //--------------------------------UI-------------------------------------------------

    @Bind(R.id.liveBroadTotalLayout)
    RelativeLayout liveBroadTotalLayout;

    /**
     * 视频部分布局
     */
    @Bind(R.id.liveViewBroadVideoLayout)
    LiveViewBroadVideoPresenter liveViewBroadVideoPresenter;


    /**
     * 导播布局和评论
     */
    @Bind(R.id.liveViewBroadIntroCommentLayout)
    LiveBroadIntroCommentPresent liveBroadIntroCommentPresent;

    /**
     * Id of the video being played; it is set from the detail response, a selected video or the
     * next-video response, and sent as videoId when asking for the following one.
     */
    String currentVideoId;


    private String TAG = "LiveVideoBroadDetailActivity";
    private String liveBroadId;

    //获取到的视频回放直播详情的数据
    LiveBroadBean liveBroadBean;
    /**
     * Static, so the one-second window is shared by every instance of this screen in the process.
     */
    private static long lastClickTime;

    public LiveVideoBroadDetailActivity() {
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onClick(View v) {
    }

    /*
	 * 初始化相关视图
	 */
    @Override
    protected boolean hasToolBar() {
        return false;
    }

    @Override
    protected boolean hasBackButton() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_video_broad_detail;
    }

    @Override
    protected void onBeforeSetContentLayout() {
        // FLAG_TRANSLUCENT_STATUS is added only on API 19 and above, and before the content layout
        // is set.
        if (Build.VERSION.SDK_INT >= 19) {
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    public void initView() {
        if (Build.VERSION.SDK_INT >= 19) {
            FixAdjustPan.assistActivity(this);
        }
        // The loading view is shown only when the network is available; initData handles the
        // offline case with error layouts instead.
        if (CommonUtils.isNetOk(this)) {
            this.showLoadingView(true,liveBroadIntroCommentPresent);
        }
    }

    @Override
    public void initData() {
        liveBroadId = getIntent().getStringExtra("liveVidoBroadId");
        // programId starts as the broadcast id with type "modern"; once the detail or a video
        // loads, programId switches to that video's id.
        programId=liveBroadId;
        programType="modern";
        if (!CommonUtils.isNetOk(this)) {
            // Offline, no request is sent: initCommentLayout sees a null bean and calls
            // showErrorLayout(false), the video presenter shows its network error, and the comment
            // area is then forced to showErrorLayout(true).
            initCommentLayout();
            liveViewBroadVideoPresenter.onNetError();
            liveBroadIntroCommentPresent.showErrorLayout(true);
        } else {
            // The play view gets the root layout before the detail request, because DetailCallback
            // passes the bean straight to the presenter.
            liveViewBroadVideoPresenter.getPlayVideoView().setRootLayout(liveBroadTotalLayout);
            getDetail();
        }

    }


    /**
     * 判断导播和评论布局显示
     */
    final void initCommentLayout(){
        // Three cases: a null bean (no response yet or nothing parsed) gives
        // showErrorLayout(false), a bean without a modern id gives showErrorLayout(true), and a
        // bean with a modern id leaves the comment layout as it is.
        if(liveBroadBean==null){
            liveBroadIntroCommentPresent.showErrorLayout(false);
        }else if(liveBroadBean!=null&& CommonUtils.isEmpty(liveBroadBean.getModernId())){
            liveBroadIntroCommentPresent.showErrorLayout(true);
        }
    }


    /******************************************
     *       网络请求
     *****************************************/
    final void getDetail(){
        Map<String,String> paramsMap=new HashMap<>();
        paramsMap.put("model", "modern");
        paramsMap.put("method", "detail");
        paramsMap.put("modernId", liveBroadId);
        ApiRequest request = new ApiRequest<>(paramsMap, LiveVideoBroadDetailActivity.this);
        // The tag is the class's simple name, and onDestroy cancels by the same tag; the
        // next-video request sets no tag.
        request.setRequestTag(getClass().getSimpleName());
        request.loadData(new DetailCallback(LiveVideoBroadDetailActivity.this));
    }

    /**
     * 判断是否快速点击
     * @return
     */
    private synchronized boolean isFastClick() {
        long time = System.currentTimeMillis();
        // Example: clicks at 0 ms and 600 ms make the second return true and leave lastClickTime
        // at 0; a click at 1200 ms returns false and moves the window to 1200.
        if ( time - lastClickTime < 1000) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * 去掉加载的dialog
     */
    @Override
    public void removeLoadingView(){
        if(liveViewBroadVideoPresenter!=null) {
            if (liveViewBroadVideoPresenter != null && liveViewBroadVideoPresenter.getPlayVideoView() != null) {
                liveViewBroadVideoPresenter.getPlayVideoView().removeLoadingView();
            }
        }
    }


    /**
     * 自动播放下一个
     */
    @Override
    public void playNextVideo() {
        if (liveViewBroadVideoPresenter!=null&&liveViewBroadVideoPresenter.getPlayVideoView()!=null){
            liveViewBroadVideoPresenter.getPlayVideoView().playNextVideo();
        }
        // The 200 ms delay lets the play view advance before the request for the next video's
        // detail goes out.
        Handler myHandler = new Handler();
        myHandler.postDelayed(new NextVideoDetailTask(this),200);
    }

    final void getNextVideoDetail(){
        Map<String,String> paramsMap=new HashMap<>();
        paramsMap.put("model", "modern");
        paramsMap.put("method", "playBackNextVideo");
        paramsMap.put("videoId", currentVideoId);
        // liveBroadBean must already be set by a detail response, because its modern id is read
        // here.
        paramsMap.put("modernId", liveBroadBean.getModernId());
        ApiRequest request=new ApiRequest<>(paramsMap,this);
        request.loadData(new NextVideoCallback(LiveVideoBroadDetailActivity.this));
    }

    /**
     * 自动播放选择的视频
     */
    @Override
    public void loadSelectedVideo(VideoBean videoBean) {
        // The selected video is tagged modernVideo and becomes both the current video and the
        // program id before the play view loads it.
        videoBean.setProgramType("modernVideo");
        currentVideoId=videoBean.getVideoId();
        programId=videoBean.getVideoId();
        if (liveViewBroadVideoPresenter!=null&&liveViewBroadVideoPresenter.getPlayVideoView()!=null){
            liveViewBroadVideoPresenter.getPlayVideoView().loadSelectedVideo(videoBean);
        }
    }

    /**
     * 显示观看时长
     * @param time
     */
    @Override
    public void showWatchTime(String time) {
        if (liveViewBroadVideoPresenter!=null&&liveViewBroadVideoPresenter.getPlayVideoView()!=null){
            liveViewBroadVideoPresenter.getPlayVideoView().showWatchTime(time);
        }
    }

    /**
     * 隐藏观看时长
     */
    @Override
    public void hiddenWatchTime() {
        if (liveViewBroadVideoPresenter!=null&&liveViewBroadVideoPresenter.getPlayVideoView()!=null){
            liveViewBroadVideoPresenter.getPlayVideoView().hiddenWatchTime();
        }
    }

    /**
     * 地址异常
     */
    @Override
    public void onReachErrorUrl() {
        if (liveViewBroadVideoPresenter!=null&&liveViewBroadVideoPresenter.getPlayVideoView()!=null){
            liveViewBroadVideoPresenter.getPlayVideoView().onReachErrorUrl();
        }
    }

    @Override
    public void onNetError() {
        // Hiding the dialog is wrapped so that any exception is logged under TAG instead of
        // escaping this callback.
        try {
            this.showLoadingDialog(false);
        }catch (Exception ex){
            PrintLog.printError(TAG, ex.getMessage());
        }
    }

    @Override
    public void onRefresh() {
        // Refresh shows the loading view at once and asks the video presenter to refresh; the
        // detail is requested again 200 ms later through DetailTask.
        this.showLoadingView(true, liveBroadIntroCommentPresent);
        Handler myHandler = new Handler();
        myHandler.postDelayed(new DetailTask(this),200);
        liveViewBroadVideoPresenter.onRefresh();
    }

    /******************************************
     *             回复处理
     *****************************************/

    @Override
    public void replayAction(CommentBean commentBean) {
        PrintLog.printDebug("LiveVideoDetailActivity:","点击了回复。");
        // The reply input is attached above the keyboard inside the root layout, with the
        // intro/comment presenter's comment layout as its target.
        this.addViewOnKeyBoard(this, liveBroadTotalLayout,commentBean, liveBroadIntroCommentPresent.getCommentLayout(), null);
    }

    //--------------------生命周期------------------------------------------

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        // Only when the play view exists is the fullscreen flag cleared and the change forwarded
        // to the presenter; the base class is told about the change in every case.
        if(liveViewBroadVideoPresenter!=null && liveViewBroadVideoPresenter.getPlayVideoView()!=null){
            if(configuration.orientation == Configuration.ORIENTATION_LANDSCAPE){
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }else{
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
            liveViewBroadVideoPresenter.onConfigurationChanged(configuration);
        }
        super.onConfigurationChanged(configuration);
    }

    @Override
    public void onResume() {
        super.onResume();
        if(liveViewBroadVideoPresenter!=null){
            liveViewBroadVideoPresenter.onResume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels requests tagged with this class's simple name, which is the tag that getDetail
        // sets.
        OkHttpUtils.getInstance().cancelTag(getClass().getSimpleName());
        PrintLog.printDebug(TAG, "onDestroy");
        if(liveViewBroadVideoPresenter!=null){
            liveViewBroadVideoPresenter.onDestroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        this.liveViewBroadVideoPresenter.getPlayVideoView().onPause();
    }

    @Override
    public void activityOnKeyDown() {
        if(liveViewBroadVideoPresenter!=null){
            liveViewBroadVideoPresenter.onKeyDown();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @Bind fields are filled through the generated view binder by this call.
        ButterKnife.bind(this);
    }

    /**
     * 显示loading
     */
    @Override
    public void showLoadingKView() {
        this.showLoadingDialog(true);
    }

    /**
     * 取消loading
     */
    @Override
    public void removeLoadingKView() {
        this.showLoadingDialog(false);
    }
}
