/*
 * Custom RelativeLayout for the intro and comment area of a live broadcast page. initView inflates
 * the layout and adds a CommentLayout to it. When the comment layout has a header, an IntroView
 * and a hidden PlayBackView are placed inside that header. setBeanData then fills the intro text,
 * the playback view and the comments for the broadcast's modern id. showErrorLayout overlays a
 * NetErrorLayout whose retry runs through IntroRefreshListener.
 */
package com.ixtalor.qingkcloud.mvc.livebroadcast.presenter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.LiveBroadBean;
import com.ixtalor.qingkcloud.general.baseactivity.BaseDetailActivity;
import com.ixtalor.qingkcloud.general.commonview.CommentLayout;
import com.ixtalor.qingkcloud.general.commonview.IntroView;
import com.ixtalor.qingkcloud.general.commonview.NetErrorLayout;
import com.ixtalor.qingkcloud.mvc.livebroadcast.view.PlayBackView;
import com.zhy.autolayout.utils.AutoUtils;

public class LiveBroadIntroCommentPresent extends RelativeLayout {
    /**
     * Package-visible so IntroRefreshListener can reach it. Both casts to BaseDetailActivity in
     * this package assume it is that activity.
     */
    Context context;
    private LiveBroadBean liveBroadBean;
    private LayoutInflater inflater;
    private RelativeLayout liveBroadIntroCommentLayout;
    private IntroView introView;
    private CommentLayout commentLayout;
    private PlayBackView playBackView;

    public LiveBroadIntroCommentPresent(Context context) {
        super(context);
        this.context = context;
        inflater = LayoutInflater.from(context);
        initView();
    }

    public LiveBroadIntroCommentPresent(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflater = LayoutInflater.from(context);
        initView();
    }

    private void initView() {
        inflater.inflate(com.ixtalor.qingkcloud.R.layout.livevbroadintrocommentview, this);
        AutoUtils.auto(this);
        liveBroadIntroCommentLayout = (RelativeLayout) findViewById(R.id.liveBroadIntroCommentLayout);
        introView = new IntroView(context);
        // The fixed id lets the BELOW rule further down place the playback view under the intro.
        // It must match the value passed to addRule.
        introView.setId(10000);
        playBackView = new PlayBackView(context);
        commentLayout = new CommentLayout(context);
        // Without a header layout, neither the intro nor the playback view is added to the screen,
        // though setBeanData still fills them.
        if(commentLayout.getOtherHeadLayout()!=null){
            commentLayout.getOtherHeadLayout().addView(introView);
            playBackView.setVisibility(GONE);
            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            layoutParams.addRule(RelativeLayout.BELOW, 10000);
            commentLayout.getOtherHeadLayout().addView(playBackView, layoutParams);
        }
        liveBroadIntroCommentLayout.addView(commentLayout);
    }
    public void showErrorLayout(Boolean status) {

        // status true means there is no content: the tip becomes the no-content string and the
        // loading image is hidden. false keeps the error layout's own tip and image.
        NetErrorLayout error_layout = new NetErrorLayout(context, new IntroRefreshListener(this));
        if (status) {
            error_layout.setErrorTips(context.getResources().getString(R.string.nocontent_video));
            error_layout.hiddLoadImg();
        }
        liveBroadIntroCommentLayout.addView(error_layout);
        ((BaseDetailActivity)context).onNetError();
    }

    /**
     * liveBroadBean must not be null. Comments load with its modern id and the fixed type
     * "modern".
     */
    public void setBeanData(LiveBroadBean liveBroadBean) {
        this.liveBroadBean = liveBroadBean;
        setIntroViewData();
        playBackView.setData(liveBroadBean);
        setCommentData(liveBroadBean.getModernId(),"modern");

    }

    private void setCommentData(String videoId,String type) {
        commentLayout.initData(videoId,type);
    }

    private void setIntroViewData() {
        // The label is followed by start and end joined by " - ". For example, start 10:00 and end
        // 11:00 give the label and then "10:00 - 11:00".
        String time = "直播时间： " + liveBroadBean.getModernStartTime() + " - " + liveBroadBean.getModernEndTime();
        introView.setData(liveBroadBean.getModernTitle(), time, liveBroadBean.getContent());
    }
    public CommentLayout getCommentLayout(){
        return commentLayout;
    }

    public PlayBackView getPlayBackView() {
        return playBackView;
    }
}
