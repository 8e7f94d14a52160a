/*
 * Custom RelativeLayout that shows the video player and the praise, view-count and status controls
 * of one live broadcast. Each constructor creates a LiveViewBroadModel, then inflates and binds
 * the layout. setBeanData must run before prise, because both it and setInteractData read the
 * stored bean. setBeanData copies the bean into a VideoBean for PlayVideoView, then fills the
 * counts and status. A praise tap goes through the model, and PriseLoadCallback updates the count
 * and icon when the reply arrives. The lifecycle and error methods forward to PlayVideoView.
 */
package com.ixtalor.qingkcloud.mvc.livebroadcast.presenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.LiveBroadBean;
import com.ixtalor.qingkcloud.bean.VideoBean;
import com.ixtalor.qingkcloud.general.commonview.PlayVideoView;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.mvc.livebroadcast.model.LiveViewBroadModel;
import com.ixtalor.qingkcloud.mvc.livebroadcast.model.LoadLiveVideoBroadDetailCallBack;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoLayoutHelper;
import com.zhy.autolayout.utils.AutoUtils;

/**
 * 视频展示Mvc
 **/
public class LiveViewBroadVideoPresenter extends RelativeLayout {

    /**
     * Bound by ButterKnife.bind in initView, so these fields stay null until the layout is
     * inflated.
     */
    @Bind(R.id.videostatus)
    Button videostatus;
    @Bind(R.id.priseImage)
    ImageView priseImage;
    @Bind(R.id.priseNum)
    TextView priseNumTextView;
    @Bind(R.id.priseLayout)
    RelativeLayout priseLayout;
    @Bind(R.id.watchImage)
    ImageView watchImage;
    @Bind(R.id.watchNum)
    TextView watchNum;
    @Bind(R.id.watchLayout)
    RelativeLayout watchLayout;
    @Bind(R.id.interactLayout)
    RelativeLayout interactLayout;
    @Bind(R.id.playVideoView)
    PlayVideoView playVideoView;
    @Bind(R.id.liveStatusview)
    ImageView liveStatusview;
    @Bind(R.id.liveStatusLayout)
    RelativeLayout liveStatusLayout;
    /**
     * Scales the children's layout params before each measure, working with the params type
     * returned by generateLayoutParams.
     */
    private final AutoLayoutHelper mHelper = new AutoLayoutHelper(this);
    private LiveBroadBean liveBroadBean;
    private LayoutInflater inflater;
    /**
     * Package-visible so PriseLoadCallback can show toasts with it.
     */
    Context context;
    /**
     * Created by the field initialisers before any constructor body runs, and the same instance is
     * passed to every praise request.
     */
    private LoadLiveVideoBroadDetailCallBack loadLiveVideoBroadDetailCallBack = new PriseLoadCallback(this);
    private Boolean hasPrise = false;
    private LiveViewBroadModel liveViewBroadModel;

    public LiveViewBroadVideoPresenter(Context context) {
        super(context);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        liveViewBroadModel = new LiveViewBroadModel(context);
        initView();

    }

    public LiveViewBroadVideoPresenter(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        liveViewBroadModel = new LiveViewBroadModel(context);
        initView();
    }

    @SuppressLint("NewApi")
    public LiveViewBroadVideoPresenter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        liveViewBroadModel = new LiveViewBroadModel(context);
        initView();
    }

    @Override
    public AutoRelativeLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Children inflated from XML get AutoRelativeLayout params, which the helper reads in
        // onMeasure.
        return new AutoRelativeLayout.LayoutParams(getContext(), attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // In the layout editor the children are measured without the helper's adjustment.
        if (!isInEditMode()) {
            mHelper.adjustChildren();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void initView() {
        // Inflation must come before ButterKnife.bind, because bind looks up ids among the
        // inflated children.
        inflater.inflate(R.layout.livevideobroadvideoview, this);
        ButterKnife.bind(this);
        AutoUtils.auto(this);
    }

    public void setBeanData(LiveBroadBean liveBroadBean) {
        this.liveBroadBean = liveBroadBean;

        // The live modern id is the default. For status playBack, the programme type becomes
        // modernVideo and the bean's video id replaces the modern id. For example, playBack with
        // videoId v1 plays v1 as modernVideo, while processing keeps the modern id as modern.
        VideoBean videoBean = new VideoBean();
        videoBean.setVideoName(liveBroadBean.getModernTitle());
        videoBean.setVideoId(liveBroadBean.getModernId());
        videoBean.setType("modern");
        videoBean.setFlagImg(liveBroadBean.getSmallImg());
        videoBean.setPlatformUrl(liveBroadBean.getPlatformUrl());
        //点播
        if(!CommonUtils.isEmpty(liveBroadBean.getModernStatus())&&liveBroadBean.getModernStatus().equals("playBack")){
            videoBean.setProgramType("modernVideo");
            videoBean.setVideoId(liveBroadBean.getVideoId());
        } else {
            videoBean.setProgramType("modern");
        }

        videoBean.setCollectId("");
        playVideoView.initData(videoBean);

        // setInteractData reads the bean stored above. addVisit runs after the player and views
        // are set up.
        setInteractData();
        liveViewBroadModel.addVisit();
    }

    /**
     * Builds the same VideoBean as setBeanData but only hands it to the player for sharing. It
     * does not store the bean, update any views or call addVisit.
     */
    public void setShareData(LiveBroadBean liveBroadBean) {
        VideoBean videoBean = new VideoBean();
        videoBean.setVideoName(liveBroadBean.getModernTitle());
        videoBean.setVideoId(liveBroadBean.getModernId());
        videoBean.setType("modern");
        videoBean.setFlagImg(liveBroadBean.getSmallImg());
        videoBean.setPlatformUrl(liveBroadBean.getPlatformUrl());
        //点播
        if(!CommonUtils.isEmpty(liveBroadBean.getModernStatus())&&liveBroadBean.getModernStatus().equals("playBack")){
            videoBean.setProgramType("modernVideo");
            videoBean.setVideoId(liveBroadBean.getVideoId());
        } else {
            videoBean.setProgramType("modern");
        }
        videoBean.setCollectId("");

        playVideoView.setShareBean(videoBean);
    }

    @OnClick(R.id.priseLayout)
    public void prise() {
        // Uses the liveBroadBean stored by setBeanData, so a tap before a bean is set throws
        // NullPointerException.
        liveViewBroadModel.pushPrise(liveBroadBean.getModernId(), "modern", loadLiveVideoBroadDetailCallBack);
    }

    private void setInteractData() {
        // The raw praise count is shown first. Only when already praised is it replaced by the
        // numFormat version below.
        priseNumTextView.setText(liveBroadBean.getPraiseNum());
        // Only a showPv of exactly "1" shows the formatted play count. Any other value, null
        // included, hides both the count and its icon.
        if ("1".equals(liveBroadBean.getShowPv())) {
            watchNum.setText(CommonUtils.numFormat(liveBroadBean.getPlayNum()) + "人观看");

        } else {
            watchNum.setVisibility(View.GONE);
            watchImage.setVisibility(View.GONE);
        }
        playVideoView.setVideoViewBackground(liveBroadBean.getModernImg());
        playVideoView.showCollection(false);
        // Already-praised beans start with the greyed count and the praised icon, the same look
        // PriseLoadCallback sets after a successful tap.
        if (!CommonUtils.isEmpty(liveBroadBean.getIsPraise()) && "true".equals(liveBroadBean.getIsPraise())) {
            hasPrise = true;
            priseNumTextView.setText(CommonUtils.numFormat(liveBroadBean.getPraiseNum()));
            priseNumTextView.setTextColor(Color.parseColor("#909499"));
            priseImage.setBackgroundResource(R.mipmap.ic_spzb_yizan);
        } else {
            hasPrise = false;
        }
        // A switch on a String throws NullPointerException when the status is null. Unknown
        // statuses leave the button and views as they were.
        switch (liveBroadBean.getModernStatus()) {
            // noStart hides the whole watch layout. end keeps the watch layout and only swaps the
            // status image.
            case "noStart":
                videostatus.setText("未开始");
                videostatus.setBackgroundColor(Color.parseColor( "#70795C88" ));
                liveStatusview.setVisibility(VISIBLE);
                playVideoView.setNoStartLivevideoBroadStatus();
                watchLayout.setVisibility(GONE);
                break;
            case "processing":
                videostatus.setText("直播中");
                videostatus.setBackgroundColor(Color.parseColor( "#70924140" ));
                liveStatusview.setVisibility(GONE);
                playVideoView.setVisibility(VISIBLE);
                playVideoView.setIsLive(true);
                break;
            case "end":
                liveStatusview.setBackgroundResource(R.mipmap.ic_spzb_yijieshu);
                liveStatusview.setVisibility(VISIBLE);
                playVideoView.setNoStartLivevideoBroadStatus();
                videostatus.setText("已结束");
                videostatus.setBackgroundColor(Color.parseColor( "#706c7079" ));
                break;
            case "playBack":
                videostatus.setText("回放");
                videostatus.setBackgroundColor(Color.parseColor( "#70995E40" ));
                playVideoView.setIsLive(false);
                liveStatusview.setVisibility(GONE);
                playVideoView.setVisibility(VISIBLE);
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        playVideoView.onConfigurationChanged(newConfig);
    }

    /**
     * onRefresh and onNetError mirror each other: one shows and the other hides the status button
     * and the watch and praise layouts, then each forwards to the player.
     */
    public void onRefresh() {
        videostatus.setVisibility(VISIBLE);
        watchLayout.setVisibility(VISIBLE);
        priseLayout.setVisibility(VISIBLE);
        if(playVideoView!=null){
            playVideoView.onRefresh();
        }
    }
    public void onNetError() {
        videostatus.setVisibility(GONE);
        watchLayout.setVisibility(GONE);
        priseLayout.setVisibility(GONE);
        if(playVideoView!=null){
            playVideoView.onNetError();
        }
    }
    public void onResume() {
        if(playVideoView!=null){
            playVideoView.onResume();
        }
    }
    public void onDestroy() {
        if(playVideoView!=null){
            playVideoView.onDestroy();
        }
    }
    /**
     * Returns false whatever the player does with the key.
     */
    public boolean onKeyDown () {
        if(playVideoView!=null){
            playVideoView.onKeyDown();
        }
        return false;
    }
    public PlayVideoView getPlayVideoView(){
        return playVideoView;
    }
}
