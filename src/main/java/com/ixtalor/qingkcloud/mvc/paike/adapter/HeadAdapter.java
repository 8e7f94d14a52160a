/*
 * Horizontal RecyclerView adapter for the avatars of users who liked a work: each row inflates
 * works_head_item and loads one URL from headUrls into its image through
 * CommonUtils.setUserHeadImg.
 */
package com.ixtalor.qingkcloud.mvc.paike.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.helper.CommonUtils;

import java.util.List;

/**
 * 作品详情中喜欢的人的头像列表（横向）
 */
public class HeadAdapter extends RecyclerView.Adapter<HeadAdapter.HeadHolder> {
    private final Context context;
    /**
     * May be null; getItemCount then reports zero rows, so onBindViewHolder is never asked to read
     * it.
     */
    private List<String> headUrls;

    public HeadAdapter(Context context, List<String> headUrls) {
        this.context = context;
        this.headUrls = headUrls;
    }

    /**
     * Only swaps the list reference; the caller must notify the adapter for the RecyclerView to
     * redraw.
     */
    public void setHeadUrls(List<String> headUrls) {
        this.headUrls = headUrls;
    }

    @Override
    public HeadHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the item view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.works_head_item, parent, false);
        return new HeadHolder(view);
    }

    @Override
    public void onBindViewHolder(HeadHolder holder, int position) {
        CommonUtils.setUserHeadImg(context, holder.headImg, headUrls.get(position));
    }

    @Override
    public int getItemCount() {
        return headUrls == null ? 0 : headUrls.size();
    }

    static class HeadHolder extends RecyclerView.ViewHolder {
        ImageView headImg;

        HeadHolder(View itemView) {
            super(itemView);
            // The image view is looked up once per holder and reused on every bind.
            headImg = (ImageView) itemView.findViewById(R.id.worksHead_img);
        }
    }
}
