/*
 * RecyclerView adapter that shows RecommendContentBean items, each with a remote image and three
 * text lines. The column count given to the constructor picks one of three item layouts when
 * holders are created. onBindViewHolder then fills the same four views whatever the layout, so
 * each layout must contain those view ids. Tapping an item's image fires a RecommendClickListener
 * built for this adapter.
 */
package com.ixtalor.qingkcloud.mvc.homepage.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.RecommendContentBean;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 控件定义，无业务处理
 */
public class RecommendAdapter extends RecyclerView.Adapter<RecommendAdapter.RecommendViewHolder> {

    /**
     * Package-visible so RecommendClickListener can read it through its adapter reference.
     */
    Context context;
    /**
     * Kept as the same list object, so binding and getItemCount see any later change to it.
     */
    private List<RecommendContentBean> mDatas;
    private int myColumnNum;//列数
    //构造方法
    public RecommendAdapter(Context context, List<RecommendContentBean> mDatas, int col_num) {

        this.context = context;
        this.mDatas = mDatas;
        this.myColumnNum = col_num;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public RecommendViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //创建ViewHolder
        RecommendViewHolder viewHolder = null;
        // 1 picks item_home and 2 picks the grid item. Every other value, including 0 or
        // negatives, falls through to the three-grid layout.
        if(myColumnNum==1) {
            viewHolder = new RecommendViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home, parent, false));
        }else if(myColumnNum==2){
            viewHolder = new RecommendViewHolder(LayoutInflater.from(context).inflate(R.layout.index_recommendbar_gridview_item, parent, false));
            // Lets the title in the two-column layout scroll when it is longer than its view.
            viewHolder.topText.setMovementMethod(ScrollingMovementMethod.getInstance());
        }else {
            viewHolder = new RecommendViewHolder(LayoutInflater.from(context).inflate(R.layout.index_recommendbar_threegridview_item, parent, false));
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecommendViewHolder holder, int position) {
        //绑定数据

        RecommendContentBean contentBean = mDatas.get(position);
        // RGB_565 stores each pixel in two bytes instead of four and drops transparency.
        Picasso.with(context).load(contentBean.getFlagImg()).config(Bitmap.Config.RGB_565).into(holder.leftImage);
        holder.topText.setText(contentBean.getProgramName());
        holder.middleText.setText(contentBean.getColumnName());
        holder.bottomText.setText(contentBean.getPublishTime());
        // A new listener is made on every bind, and it carries no position, so every image click
        // does the same thing.
        holder.leftImage.setOnClickListener(new RecommendClickListener(this));
    }

    @Override
    public int getItemCount() {
        //返回item总数
        return mDatas.size();
    }

    class RecommendViewHolder extends RecyclerView.ViewHolder{
        ImageView leftImage;
        TextView topText;
        TextView middleText;
        TextView bottomText;

        public RecommendViewHolder(View itemView) {
            super(itemView);
            // A missing id here leaves the field null, and binding would then throw.
            leftImage = (ImageView)itemView.findViewById(R.id.tvDemand_left_Img);
            topText = (TextView)itemView.findViewById(R.id.tvDemand_center_top);
            middleText = (TextView)itemView.findViewById(R.id.tvDemand_center_middle);
            bottomText = (TextView)itemView.findViewById(R.id.tvDemand_center_bottom);
            Class<Hack> hackClass = Hack.class;
        }
    }
}
