/*
 * Adapts a list of VideoBean items to RecyclerView rows for related programs. onCreateViewHolder
 * inflates the program-item layout, scales it with AutoUtils and wraps it in a BroadcastHolder,
 * whose constructor binds the annotated views. onBindViewHolder lets the base adapter run first,
 * then fills the row from the bean at that position in the data list held by BaseRecyclerAdapter.
 */
package com.ixtalor.qingkcloud.mvc.video.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.VideoBean;
import com.ixtalor.qingkcloud.general.baseadpater.BaseRecyclerAdapter;
import com.squareup.picasso.Picasso;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * 相关节目适配器
 */
public class DemandRelativeAdapter extends BaseRecyclerAdapter<VideoBean, DemandRelativeAdapter.BroadcastHolder> {
    public DemandRelativeAdapter(Context context, List<VideoBean> data) {
        super(context, data);

    }

    @Override
    public BroadcastHolder onCreateViewHolder(ViewGroup parent, int viewTypes) {
        // Passing the parent with attachToRoot false gives the row layout params from the
        // RecyclerView, while leaving the attaching itself to the RecyclerView.
        View itemView = layoutInflater.inflate(R.layout.demand_detail_program_item, parent, false);
        AutoUtils.auto(itemView);
        return new BroadcastHolder(itemView);
    }

    @Override
    public void onBindViewHolder(BroadcastHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.bindData(data.get(position));
    }

    public class BroadcastHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tvDemand_rightImg)
        ImageView tvDemandRightImg;
        @Bind(R.id.tvDemand_centerTop)
        TextView tvDemandCenterTop;
        @Bind(R.id.tvDemand_centerMiddle)
        TextView tvDemandCenterMiddle;
        @Bind(R.id.tvDemand_centerBottom)
        TextView tvDemandCenterBottom;
        @Bind(R.id.tvdemand_content_layout)
        RelativeLayout tvdemandContentLayout;

        public BroadcastHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(VideoBean programBean) {
            // Images decode as RGB_565, which uses two bytes per pixel instead of four. The same
            // default picture shows while loading and on failure. Only the image, the top text and
            // the middle text are filled here.
            Picasso.with(mContext).load(programBean.getVideoImg()).placeholder(R.mipmap.singlepicdefault).config(Bitmap.Config.RGB_565).error(R.mipmap.singlepicdefault).into(tvDemandRightImg);
            tvDemandCenterTop.setText(programBean.getVideoName());
            tvDemandCenterMiddle.setText(programBean.getPlayTime());
        }
    }

}
