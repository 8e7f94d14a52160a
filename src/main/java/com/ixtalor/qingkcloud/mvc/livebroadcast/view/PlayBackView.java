/*
 * Inflates its layout and keeps the video-name text view. setData decides visibility from a
 * LiveBroadBean's status and shows its modern title. refreshBackVideo later swaps in a VideoBean's
 * name without touching visibility.
 */
package com.ixtalor.qingkcloud.mvc.livebroadcast.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.LiveBroadBean;
import com.ixtalor.qingkcloud.bean.VideoBean;
import com.ixtalor.qingkcloud.helper.CommonUtils;

/**
 * 现场直播的回放部分：直播状态为回放（playBack）时显示，列出正在回放的视频；
 * 自动播放下一个视频后由 refreshBackVideo 换成新的视频。
 */
public class PlayBackView extends LinearLayout {
    private TextView videoNameView;

    public PlayBackView(Context context) {
        super(context);
        initView(context);
    }

    public PlayBackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        Class<Hack> hackClass = Hack.class;
        LayoutInflater.from(context).inflate(R.layout.playback_view, this);
        videoNameView = (TextView) findViewById(R.id.playback_videoName);
    }

    /**
     * 按直播详情显示：只有回放状态才显示，视频名称用栏目名称
     */
    public void setData(LiveBroadBean liveBroadBean) {
        // Only the exact, case-sensitive status "playBack" shows the view. A null bean or any
        // other status hides it with GONE so it takes no space.
        if (liveBroadBean != null && "playBack".equals(liveBroadBean.getModernStatus())) {
            videoNameView.setText(liveBroadBean.getModernTitle());
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }

    /**
     * 换成正在回放的视频
     */
    public void refreshBackVideo(VideoBean videoBean) {
        // A null bean or an empty name keeps the previous text rather than blanking it.
        if (videoBean != null && !CommonUtils.isEmpty(videoBean.getVideoName())) {
            videoNameView.setText(videoBean.getVideoName());
        }
    }
}
