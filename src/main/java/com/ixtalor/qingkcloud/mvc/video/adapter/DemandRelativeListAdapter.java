/*
 * Builds list rows for related programs in a pull-to-refresh list, showing each VideoBean as
 * either an audio entry or a video entry depending on programType. Callers set programType, the
 * current program id and the showPV flag. getView reads all three each time it is called, so a
 * change shows only after the list redraws. Rows reuse a ViewHolder stored in the view tag, and
 * the entry whose id matches the current program is highlighted with theme styling.
 */
package com.ixtalor.qingkcloud.mvc.video.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.VideoBean;
import com.ixtalor.qingkcloud.general.baseadpater.IPullToRefreshListAdapter;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.squareup.picasso.Picasso;
import com.zhy.autolayout.utils.AutoUtils;

/**
 * 相关节目Adapter
 */
public class DemandRelativeListAdapter extends IPullToRefreshListAdapter<VideoBean> {
    /**
     * Id of the program now playing. Audio rows compare it with getAudioId and video rows with
     * getVideoId; while it is null, no row is highlighted.
     */
    private String curProgramID;
    /**
     * Only the exact value "audio" selects audio rows; null or any other value gives video rows.
     */
    private String programType;
    private Context context;

    private int curForcused = 0;

    public DemandRelativeListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    public void setProgramType(String programType) {
        this.programType = programType;
    }

    public void setProgramID(String curProgramID) {
        this.curProgramID = curProgramID;
    }

    public String getShowPV() {
        return showPV;
    }

    public void setShowPV(String showPV) {
        this.showPV = showPV;
    }

    /**
     * Play counts and their icon are shown only when this equals "1"; null hides them.
     */
    private String showPV;

    @Override
    public long getItemId(int position) {
        // Item ids are simply positions, so the same id maps to a different item after the data
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A recycled row already carries its holder in its tag, so findViewById runs only when a
        // new row is inflated.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.demand_detail_program_item, null);
            viewHolder = new ViewHolder();
            viewHolder.contentLayout = (RelativeLayout) convertView.findViewById(R.id.tvdemand_content_layout);
            viewHolder.rightImage = (ImageView) convertView.findViewById(R.id.tvDemand_rightImg);
            viewHolder.imageLayout = (RelativeLayout) convertView.findViewById(R.id.imageLayout);
            viewHolder.centerTop = (TextView) convertView.findViewById(R.id.tvDemand_centerTop);
            viewHolder.centerMiddle = (TextView) convertView.findViewById(R.id.tvDemand_centerMiddle);
            viewHolder.centerBottom = (TextView) convertView.findViewById(R.id.tvDemand_centerBottom);
            viewHolder.playIcon = (TextView) convertView.findViewById(R.id.play_button_icon);
            viewHolder.playCount = (TextView) convertView.findViewById(R.id.playcountnum);
            viewHolder.coverBackground = (ImageView) convertView.findViewById(R.id.zhezhaoBackground);
            viewHolder.playCountImage = (ImageView) convertView.findViewById(R.id.playcountimg);
            viewHolder.audioPlayingIcon = (TextView) convertView.findViewById(R.id.audio_playingicon);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        AutoUtils.auto(convertView);
        VideoBean video = viewList.get(position);
        if ("audio".equals(programType)) {
            if (curProgramID != null && curProgramID.equals(video.getAudioId())) {
                CommonUtils.setThemeTextViewBackground(context, viewHolder.centerTop);
                CommonUtils.setThemeTextIconBackgroud(context, viewHolder.audioPlayingIcon);
                viewHolder.audioPlayingIcon.setVisibility(View.VISIBLE);
            } else {
                viewHolder.audioPlayingIcon.setVisibility(View.GONE);
                viewHolder.centerTop.setTextColor(Color.parseColor("#1a1a1a"));
            }
            viewHolder.imageLayout.setVisibility(View.GONE);
            viewHolder.centerTop.setText(video.getAudioName());
            viewHolder.centerTop.setSingleLine(true);
            viewHolder.centerTop.setEllipsize(TextUtils.TruncateAt.END);
            // Audio rows hide the thumbnail and fix the content height at getPercentHeight1px
            // times 138, truncated to an int; for example, a factor of 0.5 gives 69 px.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) (AutoUtils.getPercentHeight1px()
                    * 138.0f));
            viewHolder.contentLayout.setLayoutParams(layoutParams);
        } else {
            // Video rows mark the current program with a theme background on the thumbnail, a
            // cover overlay and a play icon. Other rows hide both overlays and get a fixed
            // background colour.
            if (curProgramID != null && curProgramID.equals(video.getVideoId())) {
                CommonUtils.setThemeLayoutViewBackground(context, viewHolder.rightImage);
                viewHolder.playIcon.setText(context.getResources().getString(R.string.videoplay_icon));
                viewHolder.coverBackground.setVisibility(View.VISIBLE);
                viewHolder.playIcon.setVisibility(View.VISIBLE);
                CommonUtils.setThemeTextIconBackgroud(context, viewHolder.playIcon);
            } else {
                viewHolder.coverBackground.setVisibility(View.GONE);
                viewHolder.playIcon.setVisibility(View.GONE);
                CommonUtils.setThemeLayoutViewBackground(context, viewHolder.rightImage, "#efeff4");
            }

            Picasso.with(context).load(video.getVideoImg()).placeholder(R.mipmap.singlepicdefault).error(R.mipmap.singlepicdefault).into(viewHolder.rightImage);
            viewHolder.centerTop.setText(video.getVideoName());
        }
        viewHolder.centerMiddle.setText(video.getPlayTime());
        // With the flag on, an empty play count shows "0"; any other count goes through
        // CommonUtils.numFormat.
        if ("1".equals(showPV)) {
            viewHolder.playCount.setVisibility(View.VISIBLE);
            viewHolder.playCountImage.setVisibility(View.VISIBLE);
            if (!CommonUtils.isEmpty(video.getPlayCount())) {
                viewHolder.playCount.setText(CommonUtils.numFormat(video.getPlayCount()));
            } else {
                viewHolder.playCount.setText("0");
            }
        } else {
            viewHolder.playCount.setVisibility(View.GONE);
            viewHolder.playCountImage.setVisibility(View.GONE);
        }
        return convertView;
    }

    public void setForcused(int curForcused) {
        this.curForcused = curForcused;
    }

    /**
     * Caches a row's child views so that recycled rows skip repeated lookups.
     */
    static class ViewHolder {
        ImageView rightImage;// 右侧缩略图
        TextView centerTop;// 标题
        TextView centerMiddle;// 播放时间
        TextView centerBottom;
        RelativeLayout contentLayout;// 布局
        RelativeLayout imageLayout;
        TextView playIcon;//播放图标
        TextView playCount;//播放数量
        ImageView coverBackground;
        ImageView playCountImage;
        TextView audioPlayingIcon;
    }

}
