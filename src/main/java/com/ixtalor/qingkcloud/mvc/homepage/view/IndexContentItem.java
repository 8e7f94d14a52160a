/*
 * Builds one horizontal row of recommended content. For each entry in the list it makes a vertical
 * cell with a fixed-size picture on top and a one-line dark-grey name below. Every cell gets an
 * equal share of the row's width and a click listener built with this row. A picture is fetched by
 * Picasso only when the entry has an image address; otherwise the slot stays blank at its fixed
 * size.
 */
package com.ixtalor.qingkcloud.mvc.homepage.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtalor.qingkcloud.bean.RecommendBar;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 首页推荐内容的一排：每条内容显示图片和名称
 */
public class IndexContentItem extends LinearLayout {
    Context context;
    List<RecommendBar.Content> contentList;

    public IndexContentItem(Context context, List<RecommendBar.Content> contentList) {
        super(context);
        this.context = context;
        this.contentList = contentList;
        setOrientation(HORIZONTAL);
        for (RecommendBar.Content content : contentList) {
            LinearLayout item = new LinearLayout(context);
            item.setOrientation(VERTICAL);
            item.setGravity(Gravity.CENTER_HORIZONTAL);
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // Skipping the load leaves the 100x60 dp image slot empty, so rows stay the same
            // height whether or not an entry has a picture.
            if (!CommonUtils.isEmpty(content.getImg())) {
                // RGB_565 stores two bytes per pixel instead of the four of ARGB_8888, which
                // halves the memory each thumbnail uses but drops transparency.
                Picasso.with(context).load(content.getImg()).config(Bitmap.Config.RGB_565).into(imageView);
            }
            // FIT_XY stretches every picture to exactly 100x60 dp, so images with other aspect
            // ratios are distorted rather than cropped.
            item.addView(imageView, new LayoutParams(CommonUtils.dip2px(context, 100), CommonUtils.dip2px(context, 60)));
            TextView textView = new TextView(context);
            textView.setSingleLine(true);
            textView.setTextColor(Color.parseColor("#333333"));
            textView.setText(content.getName());
            item.addView(textView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            item.setOnClickListener(new IndexContentItemClickListener(this));
            // Width 0 with weight 1 splits the row evenly. With three entries, each cell gets a
            // third of the width however long its name is.
            addView(item, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
