/*
 * Binds a list of BroadcastProgramRealation items to RecyclerView rows built from the
 * livevideo_broadcastview_item layout. onCreateViewHolder inflates and scales each row once.
 * onBindViewHolder looks up the item by position in the base class's data and passes it to the
 * holder, which sets the texts and decides which of two labels is shown.
 */
package com.ixtalor.qingkcloud.mvc.livevideo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.BroadcastProgramRealation;
import com.ixtalor.qingkcloud.general.baseadpater.BaseRecyclerAdapter;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * RecyclerView adapter for one day's broadcast schedule; each row shows name, time and either a
 * playing/next status label or the reservation label, never both.
 */
public class BroadcastAdapter extends BaseRecyclerAdapter<BroadcastProgramRealation, BroadcastAdapter.BroadcastHolder> {
    public BroadcastAdapter(Context c, List<BroadcastProgramRealation> list) {
        super(c, list);
    }

    @Override
    public BroadcastAdapter.BroadcastHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent to get its layout params but is not attached,
        // because RecyclerView adds the row itself.
        View v = layoutInflater.inflate(R.layout.livevideo_broadcastview_item, parent, false);
        AutoUtils.auto(v);
        return new BroadcastAdapter.BroadcastHolder(v);
    }


    @Override
    public void onBindViewHolder(BroadcastAdapter.BroadcastHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        BroadcastProgramRealation p = data.get(position);
        holder.bindData(p);
    }

    public static class BroadcastHolder extends RecyclerView.ViewHolder {
        private TextView proName;
        private TextView proTime;
        private TextView proStatus;
        private TextView isOrder;

        public BroadcastHolder(View itemView) {
            super(itemView);
            // The four views are looked up once per holder and reused each time the row is
            // rebound.
            proName = (TextView) itemView.findViewById(R.id.liveName);
            proStatus = (TextView) itemView.findViewById(R.id.livePlayStatus);
            proTime = (TextView) itemView.findViewById(R.id.liveTime);
            isOrder = (TextView) itemView.findViewById(R.id.live_pro_isOrder);
        }

        public void bindData(BroadcastProgramRealation data) {
            proName.setText(data.getProgramName());
            proTime.setText(data.getLiveTime());
            // Comparing against the literal stops a null flag from throwing, because null simply
            // counts as not true. The now-playing check runs first, so an item flagged as both now
            // and next shows as playing.
            if ("true".equals(data.getIsNowBroadcast())) {
                proStatus.setText("正在播放");
                proStatus.setVisibility(View.VISIBLE);
                isOrder.setVisibility(View.GONE);
            } else if ("true".equals(data.getIsNextBroadcast())) {
                proStatus.setText("即将播放");
                proStatus.setVisibility(View.VISIBLE);
                isOrder.setVisibility(View.GONE);
            } else {
                // Every branch sets both visibilities, so a recycled holder never keeps the label
                // from the item it showed before.
                proStatus.setVisibility(View.GONE);
                isOrder.setVisibility(View.VISIBLE);
            }
        }
    }
}
