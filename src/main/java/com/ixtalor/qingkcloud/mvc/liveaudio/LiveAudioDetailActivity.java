/*
 * Shows the detail page for an audio item, either a live broadcast ("liveAudio", the default type)
 * or an on-demand item, with a MusicMediaPlayerView on top and an info layout below it. initView
 * reads ids from the intent and requests the detail through the base class with
 * baseDetailCallBack. initDetailLayout builds DetailInfoLayout for live audio or
 * VideoDetailInfoLayout otherwise and places it under the player. isGetDetail and
 * isClickBeforeDetail decide whether a play request runs now or is only recorded. Back releases
 * the player, and onDestroy cancels requests tagged with the class name.
 */
package com.ixtalor.qingkcloud.mvc.liveaudio;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.AudioBean;
import com.ixtalor.qingkcloud.bean.BroadcastProgramRealation;
import com.ixtalor.qingkcloud.bean.CommentBean;
import com.ixtalor.qingkcloud.bean.LiveProgramBean;
import com.ixtalor.qingkcloud.bean.VideoBean;
import com.ixtalor.qingkcloud.general.baseactivity.BaseDetailActivity;
import com.ixtalor.qingkcloud.general.datasource.ApiRequest;
import com.ixtalor.qingkcloud.general.listener.PageLoadListener;
import com.ixtalor.qingkcloud.general.okhttp.OkHttpUtils;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.FixAdjustPan;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.ixtalor.qingkcloud.mvc.livevideo.DetailInfoLayout;
import com.ixtalor.qingkcloud.mvc.video.VideoDetailInfoLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 *音频直播详情
 */
public class LiveAudioDetailActivity extends BaseDetailActivity{
    private final String TAG=LiveAudioDetailActivity.class.getSimpleName();
    /**
     * Static reference to the running page; it is set in initView and cleared only on the back-key
     * path of onKeyDown.
     */
    public static LiveAudioDetailActivity liveAudioDetailActivityInstance;
    private String liveAudioId;
    private String positionID;
    @Bind(R.id.liveaudio_detail_player_view)
    MusicMediaPlayerView liveaudioDetailPlayerView;
    @Bind(R.id.live_audio_layout)
    RelativeLayout liveAudioLayout;
    @Bind(R.id.backButton)
    ImageView backButton;
    @Bind(R.id.leftTitleTextView)
    TextView leftTitleTextView;
    @Bind(R.id.detail_share)
    ImageButton detailShare;
    @Bind(R.id.detail_collection)
    ImageButton detailCollection;
    @Bind(R.id.live_singlevideo_disable)
    RelativeLayout liveSinglevideoDisable;
    @Bind(R.id.detailheader)
    RelativeLayout liveAudioDetailHeader;
    @Bind(R.id.intractLayout)
    RelativeLayout intractLayout;
    DetailInfoLayout detailInfoLayout;
    VideoDetailInfoLayout videoDetailInfoLayout;

    /**
     * isGetDetail gates playing in firstLoadVitamioAndPlay, and isClickBeforeDetail records a play
     * request made while it was false; initView, playNextVideo and loadSelectedVideo all reset
     * both to false.
     */
    Boolean isCompeletePlay=false;
    Boolean isGetDetail=false;
    Boolean isGetMonthData=false;
    Boolean isGetBroadItem=false;
    Boolean isClickBeforeDetail=false;
    LiveProgramBean liveProgramBean;
    AudioBean audioBean;
    /**
     * Passed to showErrorLayout, and also gates the empty-audio-id error check in
     * initDetailLayout.
     */
    Boolean getData=true;

    /**
     * A single callback instance reused for every detail, collect and uncollect request this page
     * sends.
     */
    BaseDetailCallBack baseDetailCallBack=new DetailCallBack(this);
    private PageLoadListener loadCompeleteBack=new DetailLoadTracker(this);
    private Boolean isFirstLoadVitamio=false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_audio;
    }

    @Override
    protected boolean hasToolBar() {
        return false;
    }


    @Override
    protected boolean hasBackButton() {
        return false;
    }

    @Override
    protected void onBeforeSetContentLayout() {
        // Runs before the content view is set. On KitKat and above the status bar becomes
        // translucent, which is why initView pushes the header down by the status bar height.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT){
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    public void initView() {
        // The loading view is shown only when the network is up; otherwise nothing covers the
        // interaction layout at this point.
        if(CommonUtils.isNetOk(this)){
            showLoadingView(true, intractLayout);
        }
        liveAudioDetailActivityInstance=this;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Header height is 70 design units scaled by AutoUtils.getPercentHeight1px, and its
            // top margin is the status bar height plus 6 units. For example, with a factor of 1.5
            // and a 60px status bar, the header is 105px tall with a 69px margin (60 + 9).
            RelativeLayout.LayoutParams detailHeaderParams = new RelativeLayout.LayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (70.0f*AutoUtils.getPercentHeight1px())));
            detailHeaderParams.topMargin = CommonUtils.getStatusBarHeight(liveAudioDetailActivityInstance) + (int) (6.0f*AutoUtils.getPercentHeight1px());
            detailHeaderParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            liveAudioDetailHeader.setLayoutParams(detailHeaderParams);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                FixAdjustPan.assistActivity(this);
            }
        }
        isGetDetail=false;
        isCompeletePlay=false;
        isClickBeforeDetail=false;
        detailShare.setOnClickListener(this);
        detailCollection.setOnClickListener(this);
        backButton.setOnClickListener(this);
        // A missing or empty videoType falls back to "liveAudio"; any other value takes the
        // on-demand path.
        programType=getIntent().getStringExtra("videoType");
        if(CommonUtils.isEmpty(programType)){
            programType="liveAudio";
        }

        if(programType.equals("liveAudio")) {

            // Live audio accepts its id under liveVideoID first and falls back to liveAudioID;
            // componentId is sent with the detail request only in this branch.
            programId = getIntent().getStringExtra("liveVideoID");
            if(CommonUtils.isEmpty(programId)){
                programId=getIntent().getStringExtra("liveAudioID");
            }
            positionID=getIntent().getStringExtra("componentId");
            // 获取详情
            super.getBeanDetailInfoByID(programId, programType,positionID, baseDetailCallBack);
        }else{
            programId = getIntent().getStringExtra("audioID");
            super.getBeanDetailInfoByID(programId, programType, null, baseDetailCallBack);
        }
    }

    @Override
    public void initData() {
    }
    /**
     * 初始化信息页面
     */
    final void initDetailLayout(){
        // Builds the info layout on the first call and only updates it on later calls, so repeated
        // detail loads never add a second layout to intractLayout.
        if(programType.equals("liveAudio")){
            if(detailInfoLayout==null){
                detailInfoLayout = new DetailInfoLayout(this, programId,programType,loadCompeleteBack);
                detailInfoLayout.setHttpTag(this.getClass().getSimpleName());
                // A live program whose isShow flag is false gets its description shown in place of
                // the loading view.
                if(liveProgramBean != null && !liveProgramBean.getIsShow()){
                    showLoadingView(false);
                    detailInfoLayout.showDescription(liveProgramBean.getDesc());
                }
                RelativeLayout.LayoutParams params =new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.BELOW,R.id.liveaudio_detail_player_view);
                // When getData is set and the audio bean has an empty audio id, the loading view
                // is dropped and the error layout is shown instead.
                if(getData&&CommonUtils.isEmpty(audioBean.getAudioId())){
                    showLoadingView(false);
                    detailInfoLayout.showErrorLayout(getData);
                }
                intractLayout.addView(detailInfoLayout, params);
            }else{
                // On reuse, a live program with a non-empty live video id updates the layout only
                // when its isShow flag is false; a missing program or an empty id shows the error
                // layout.
                if(liveProgramBean != null && !CommonUtils.isEmpty(liveProgramBean.getLiveVideoId())){
                    if(!liveProgramBean.getIsShow()){
                        showLoadingView(false);
                        detailInfoLayout.setProgramID(programId);
                        detailInfoLayout.showDescription(liveProgramBean.getDesc());
                    }
                }else{
                    detailInfoLayout.showErrorLayout(getData);
                }
            }
        }else{
            // Defaults used when no audio bean is loaded: column and channel are "-1" and the
            // page-view setting is "1".
            String columnID="-1";
            String channelId="-1";
            String showPV="1";
            if(audioBean!=null){
                columnID=audioBean.getColumnId();
                channelId=audioBean.getChannelId();
                showPV=audioBean.getShowPv();
            }
            if(videoDetailInfoLayout==null){
                videoDetailInfoLayout=new VideoDetailInfoLayout(this, programId,programType,columnID,channelId,loadCompeleteBack);
                videoDetailInfoLayout.setHttpTag(this.getClass().getSimpleName());
                videoDetailInfoLayout.setShowPV(showPV);
                RelativeLayout.LayoutParams params =new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.BELOW,R.id.liveaudio_detail_player_view);
                if(getData&&audioBean!=null&&CommonUtils.isEmpty(audioBean.getAudioId())){
                    showLoadingView(false);
                    videoDetailInfoLayout.showErrorLayout(getData);
                }
                intractLayout.addView(videoDetailInfoLayout, params);

            }else{
                // An existing layout only receives the new column id; the program id and channel
                // are not pushed to it here.
                videoDetailInfoLayout.setColumnId(columnID);
            }
            // A null audio bean means no detail was loaded, so the loading view is replaced by the
            // error layout.
            if(audioBean!=null){
                videoDetailInfoLayout.setNowMonthTime(audioBean.getMonthTime());
            }else{
                showLoadingView(false);
                videoDetailInfoLayout.showErrorLayout(getData);
            }
        }
    }

    /**
     * 直播不可用状态
     */
    final void singleLiveVideoDisable(){
        // Hides share, collection and the play button, the same state onNetError sets; onRefresh
        // restores all three.
        showLoadingView(false);
        detailShare.setVisibility(View.GONE);
        detailCollection.setVisibility(View.GONE);
        liveaudioDetailPlayerView.hidePlayButton();
    }
    public void setLiveAudioProgram(List<BroadcastProgramRealation> broadItems) {
        // Only the first item's program name is shown, so the list must not be empty: get(0)
        // throws on an empty list.
        liveaudioDetailPlayerView.setLiveAudioBroadcastProgram(broadItems.get(0).getProgramName());
    }
    /**
     * 已获取详情则播放，否则记录详情前的点击
     */
    @Override
    public void firstLoadVitamioAndPlay() {
        // With the detail already loaded, the pending flag is cleared and playback starts;
        // otherwise the flag alone records the click.
        if(isGetDetail){
            isClickBeforeDetail=false;
            liveaudioDetailPlayerView.play();
        }else{
            isClickBeforeDetail=true;
        }
    }

    @Override
    public void onRefresh() {
        // Resends the same detail request as initView, with componentId only for live audio, and
        // undoes the hidden state left by onNetError or singleLiveVideoDisable.
        showLoadingView(true,intractLayout);
        if(programType.equals("liveAudio")){
            super.getBeanDetailInfoByID(programId, programType,positionID, baseDetailCallBack);
        }else{
            super.getBeanDetailInfoByID(programId, programType,null, baseDetailCallBack);
        }
        detailShare.setVisibility(View.VISIBLE);
        detailCollection.setVisibility(View.VISIBLE);
        liveaudioDetailPlayerView.showPlayButton();

    }

    /**
     * 网络错误
     */
    @Override
    public void onNetError() {
        showLoadingView(false);
        detailShare.setVisibility(View.GONE);
        detailCollection.setVisibility(View.GONE);
        liveaudioDetailPlayerView.hidePlayButton();
    }

    @Override
    public void playNextVideo() {
        // Resets the play flags as for a new item, starts the player animation, and posts
        // NextDetailLoader 200 ms later on a Handler bound to the calling thread's looper.
        isCompeletePlay=true;
        isGetDetail=false;
        isClickBeforeDetail=false;
        liveaudioDetailPlayerView.addAnimation();
        Handler handler = new Handler();
        handler.postDelayed(new NextDetailLoader(this), 200);


    }

    @Override
    public void loadSelectedVideo(VideoBean videoBean) {
        // Requires videoDetailInfoLayout, which is built only for non-live types, so this path
        // serves on-demand audio. The page view is counted before the new detail is requested.
        isCompeletePlay=true;
        isGetDetail=false;
        isClickBeforeDetail=false;
        programId=videoBean.getAudioId();
        videoDetailInfoLayout.setCurProgramID(programId);
        liveaudioDetailPlayerView.addAnimation();
        //执行一次播放量的添加
        addProgramPageView(this.getClass().getSimpleName(), programId, programType);
        getBeanDetailInfoByID(videoBean.getAudioId(),programType,null,baseDetailCallBack);
    }

    /**
     * 点击对评论进行回复
     */
    @Override
    public void replayAction(CommentBean commentBean) {
        PrintLog.printDebug("LiveVideoDetailActivity:", "点击了回复。");
        // The reply view is attached to whichever info layout matches programType.
        if(programType.equals("liveAudio")){
            super.addViewOnKeyBoard(this,liveAudioLayout,commentBean,detailInfoLayout.getCommentLayout(),null);
        }else{
            super.addViewOnKeyBoard(this,liveAudioLayout,commentBean,videoDetailInfoLayout.getCommentLayout(),null);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backButton:
                // The player is released and its field nulled before finishing, so later code
                // finds no player to use.
                if(liveaudioDetailPlayerView!=null){
                    liveaudioDetailPlayerView.release(true);
                }
                liveaudioDetailPlayerView =null;
                finish();
                break;
            case R.id.detail_share:
                // Share and collect read audioBean, so they do nothing until the detail has
                // loaded.
                if(audioBean==null){
                    break;
                }
                String subject = "我在#星河频道#听《" + audioBean.getAudioName() + "》";
                super.shareAction(this,liveAudioLayout,audioBean.getAudioName(),subject,audioBean.getAudioImg(),audioBean.getPlatformUrl(),"liveAudioDetail");
                break;
            case R.id.detail_collection:
                if(audioBean==null){
                    break;
                }
                // An empty collect id means the item is not collected yet, so the click collects
                // it; otherwise the click removes the collection with that id.
                if(CommonUtils.isEmpty(audioBean.getCollectId())){
                    super.collectionAction(baseDetailCallBack);
                }else{
                    super.removeCollectionAction(audioBean.getCollectId(),baseDetailCallBack);
                }
                break;
        }
    }


    @Override
    public void onResume(){
        super.onResume();
    }

    private ApiRequest mDataSource;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cancels pending OkHttp requests tagged with the class's simple name, the same tag given
        // to the info layouts through setHttpTag.
        OkHttpUtils.getInstance().cancelTag(this.getClass().getSimpleName());
        PrintLog.printDebug("LiveAudioDetailActivity", "onDestroy");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode==KeyEvent.KEYCODE_BACK){
            // A back press first closes an open share popup and stays on the page. Only a back
            // press with no popup cancels "musicPost" requests, pauses and releases the player,
            // clears the static instance and finishes.
            if(keyCode == KeyEvent.KEYCODE_BACK && sharePop!=null && sharePop.isShowing()){
                sharePop.dismiss();
                sharePop=null;
            }else{
                OkHttpUtils.getInstance().cancelTag("musicPost");
                if(liveaudioDetailPlayerView!=null){
                    liveaudioDetailPlayerView.pause();
                    liveaudioDetailPlayerView.release(true);
                }
                liveaudioDetailPlayerView =null;
                liveAudioDetailActivityInstance=null;
                finish();
            }
        }
        // False is returned for every key, so no key is reported as consumed.
        return false;
    }

    @Override
    public void showLoadingKView() {
        showLoadingDialog(true);
    }

    @Override
    public void removeLoadingKView() {
        showLoadingDialog(false);
    }

}
