/*
 * Shows rows of recent playback history in a pull-to-refresh list, with each VideoBean's play time
 * and name in a historylistcell row. Views are found once for each newly inflated row and kept in
 * a ViewHolder on the row's tag; later calls read them back from the tag.
 */
package com.ixtalor.qingkcloud.mvc.video.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.VideoBean;
import com.ixtalor.qingkcloud.general.baseadpater.IPullToRefreshListAdapter;
import com.zhy.autolayout.utils.AutoUtils;

/**
 * 边看边听 最近播放记录
 */
public class VideoPopupWindowAdapter extends IPullToRefreshListAdapter<VideoBean> {
    private String programType;
    private String curProgramID;

    public VideoPopupWindowAdapter(Context context) {
        super(context);
    }

    @Override
    public long getItemId(int position) {
        // Item ids are simply positions, so they do not follow an item when the data changes.
        return position;
    }

    public void setProgramType(String programType) {
        this.programType = programType;
    }

    public void setProgramID(String curProgramID) {
        this.curProgramID = curProgramID;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.historylistcell, null);
            holder = new ViewHolder();
            holder.playTime = (TextView) convertView.findViewById(R.id.playtime);
            holder.videoName = (TextView) convertView.findViewById(R.id.videoname);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        VideoBean video = viewList.get(position);
        AutoUtils.auto(convertView);
        // A null entry is tolerated; the row keeps whatever texts it showed before.
        if (video != null) {
            holder.playTime.setText(video.getPlayTime());
            holder.videoName.setText(video.getVideoName());
        }
        // Left gravity is applied on every bind, whether or not the bean was null.
        holder.videoName.setGravity(Gravity.LEFT);
        return convertView;
    }

    static class ViewHolder {
        public TextView playTime;
        public TextView videoName;
    }

}
