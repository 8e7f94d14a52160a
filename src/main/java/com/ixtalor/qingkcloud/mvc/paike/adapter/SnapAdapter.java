/*
 * List adapter for snap items, each a large image with a title, an optional time range and an
 * optional participant count. getView reuses the row view through a BaseListViewHolder kept in its
 * tag, reads the Snap at the position from the parent IPullToRefreshListAdapter, and hides any
 * line whose data is empty. Images load through Picasso, with a default picture as both
 * placeholder and error image.
 */
package com.ixtalor.qingkcloud.mvc.paike.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.BaseListViewHolder;
import com.ixtalor.qingkcloud.bean.Snap;
import com.ixtalor.qingkcloud.general.baseadpater.IPullToRefreshListAdapter;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.squareup.picasso.Picasso;

/**
 * 抓拍（拍客）列表：单排大图，图上是标题，下面是活动时间和参与人数。
 */
public class SnapAdapter extends IPullToRefreshListAdapter {

    public SnapAdapter(Context context) {
        super(context);
        //热修复框架要求引用Hack类
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public long getItemId(int i) {
        // The row id is simply its position.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        BaseListViewHolder holder;
        // A new row is inflated only when there is no recycled view; the holder stores the four
        // findViewById results for later reuse.
        if (view == null) {
            holder = new BaseListViewHolder();
            view = inflater.inflate(R.layout.snap_list_item, null);
            holder.imgView = (ImageView) view.findViewById(R.id.snap_item_imgView);
            holder.firstNameView = (TextView) view.findViewById(R.id.snap_item_titleView);
            holder.secondView = (TextView) view.findViewById(R.id.snap_item_timeView);
            holder.thirdView = (TextView) view.findViewById(R.id.snap_item_numView);
            view.setTag(holder);
        } else {
            holder = (BaseListViewHolder) view.getTag();
        }
        Snap snap = (Snap) getItem(position);
        holder.firstNameView.setText(snap.getSnapTitle());
        // The time line is hidden only when both ends are empty; with one end set it still shows,
        // e.g. begin "a" and end empty become fixnull("a") + "至" + fixnull of the empty end.
        if (CommonUtils.isEmpty(snap.getBeginTime()) && CommonUtils.isEmpty(snap.getEndTime())) {
            holder.secondView.setVisibility(View.GONE);
        } else {
            holder.secondView.setText(CommonUtils.fixnull(snap.getBeginTime()) + "至" + CommonUtils.fixnull(snap.getEndTime()));
            // Visibility is set on both branches because a recycled row keeps the state of the
            // item it showed before.
            holder.secondView.setVisibility(View.VISIBLE);
        }
        if (CommonUtils.isEmpty(snap.getSnapNum())) {
            holder.thirdView.setVisibility(View.GONE);
        } else {
            // A count of "12" displays as "12人参与".
            holder.thirdView.setText(snap.getSnapNum() + "人参与");
            holder.thirdView.setVisibility(View.VISIBLE);
        }
        if (!CommonUtils.isEmpty(snap.getSnapImg())) {
            // RGB_565 uses two bytes per pixel instead of four, halving the memory of each bitmap.
            Picasso.with(context).load(snap.getSnapImg())
                    .placeholder(R.mipmap.singlepicdefault)
                    .error(R.mipmap.singlepicdefault)
                    .config(Bitmap.Config.RGB_565)
                    .into(holder.imgView);
        } else {
            // Cancelling first stops an earlier load for this recycled row from landing after the
            // default image is set.
            Picasso.with(context).cancelRequest(holder.imgView);
            holder.imgView.setImageResource(R.mipmap.singlepicdefault);
        }
        return view;
    }
}
