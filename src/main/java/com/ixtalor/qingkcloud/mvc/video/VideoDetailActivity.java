/*
 * Shows a video-on-demand detail screen whose widgets are filled in by ButterKnife. initView sends
 * the share, collection, back and play clicks to this activity's onClick. It also reads the
 * program id from the launching intent and fixes the type to "video". initData sets the title and
 * asks the base class to fetch the program details, handing the results to VideoDetailCallBack.
 * initData uses the id and type, so initView must run first. Tapping play runs prePlay, which
 * hides the overlay controls and points the VideoView at a path; back closes the screen.
 */
package com.ixtalor.qingkcloud.mvc.video;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.CommentBean;
import com.ixtalor.qingkcloud.bean.LiveProgramBean;
import com.ixtalor.qingkcloud.general.baseactivity.BaseDetailActivity;
import com.ixtalor.qingkcloud.helper.PrintLog;

/**
 * 视频点播详情页
 */
public class VideoDetailActivity extends BaseDetailActivity {
    @Bind(R.id.livevideoview)
    VideoView livevideoview;
    @Bind(R.id.livevideoviewBackground)
    ImageView livevideoviewBackground;
    @Bind(R.id.backButton)
    ImageView backButton;
    @Bind(R.id.leftTitleTextView)
    TextView leftTitleTextView;
    @Bind(R.id.detail_share)
    ImageButton detailShare;
    @Bind(R.id.detail_collection)
    ImageButton detailCollection;
    @Bind(R.id.broadCastPlay)
    ImageButton broadCastPlay;
    @Bind(R.id.ld_top_control_fullscreen)
    ImageView ldTopControlFullscreen;
    @Bind(R.id.liveVideoViewLayout)
    RelativeLayout liveVideoViewLayout;
    @Bind(R.id.video_layout)
    RelativeLayout videoLayout;
    @Bind(R.id.livevideo_detail_header)
    RelativeLayout livevideoDetailHeader;
    @Bind(R.id.mediacontroller_seekbar_big)
    SeekBar mediacontrollerSeekbarBig;
    @Bind(R.id.big_mediacontroller_time_current)
    TextView bigMediacontrollerTimeCurrent;
    @Bind(R.id.big_mediacontroller_time_total)
    TextView bigMediacontrollerTimeTotal;
    @Bind(R.id.detail_seekbar_layout)
    RelativeLayout detailSeekbarLayout;
    @Bind(R.id.livevideo_detail_footer)
    RelativeLayout livevideoDetailFooter;


    LiveProgramBean liveVideoProgramBean;

    /**
     * The callback is built with this activity when the instance is created, so the detail results
     * are delivered to an object tied to this screen.
     */
    private BaseDetailCallBack baseDetailCallBack = new VideoDetailCallBack(this);

    public VideoDetailActivity() {
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * The base class is told not to add its own toolbar; this layout supplies its own title text
     * view.
     */
    @Override
    protected boolean hasToolBar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_detail;
    }

    /**
     * No back button is added by the base class, because the layout's backButton is bound and
     * handled in onClick.
     */
    @Override
    protected boolean hasBackButton() {
        return false;
    }

    @Override
    public void initView() {
        detailShare.setOnClickListener(this);
        detailCollection.setOnClickListener(this);
        backButton.setOnClickListener(this);
        broadCastPlay.setOnClickListener(this);

        // getStringExtra returns null when the "liveVideoID" extra is absent, and that null is
        // then passed unchanged to the detail lookup. The type and image extras are read only for
        // the log line.
        programId = getIntent().getStringExtra("liveVideoID");
        PrintLog.printInfor("VideoDetailActivity:", programId + getIntent().getStringExtra("liveVideoType") + getIntent().getStringExtra("liveVideoIMG"));
        programType = "video";
    }

    @Override
    public void initData() {
        leftTitleTextView.setText("电视点播");
        // This relies on initView having already set programId and programType.
        super.getBeanDetailInfoByID(programId, programType, null, baseDetailCallBack);
    }


    @Override
    public void replayAction(CommentBean replayc) {
        PrintLog.printDebug("LiveVideoDetailActivity:", "点击了回复。");
    }

    /**
     * Hides the share, collection and play buttons, the seek bar row, the background image and the
     * title before the video path is set.
     */
    private void prePlay() {
        detailCollection.setVisibility(View.GONE);
        detailShare.setVisibility(View.GONE);
        broadCastPlay.setVisibility(View.GONE);
        detailSeekbarLayout.setVisibility(View.GONE);
        livevideoviewBackground.setVisibility(View.GONE);
        leftTitleTextView.setVisibility(View.GONE);
        livevideoview.setVideoPath("");
    }

    @Override
    public void onClick(View v) {
        // Share and collection clicks also reach this method, but no case matches their ids, so
        // they do nothing here.
        switch (v.getId()) {
            case R.id.backButton:
                finish();
                break;

            case R.id.broadCastPlay:
                prePlay(); //播放
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The annotated fields stay null until this call. It searches this activity's view tree,
        // so the layout must already be in place when it runs.
        ButterKnife.bind(this);
    }

}
