/*
 * Supplies list cells that each show one program type's flag image, sized to a share of the screen
 * width. getView reuses cells through a holder stored as the view tag. On every bind it recomputes
 * the image size from numClomns, then either loads the image path with Picasso or shows a fallback
 * drawable. Calling setNumClomns before the list is drawn changes the width that every later bind
 * uses.
 */
package com.ixtalor.qingkcloud.mvc.newsblog.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.BaseListViewHolder;
import com.ixtalor.qingkcloud.bean.ProgramTypeBean;
import com.ixtalor.qingkcloud.general.baseadpater.IPullToRefreshListAdapter;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.squareup.picasso.Picasso;
import com.zhy.autolayout.utils.AutoUtils;

public class ProgramAdapter extends IPullToRefreshListAdapter<ProgramTypeBean> {

    /**
     * Number of columns the usable screen width is divided by; defaults to 2 and must not be zero,
     * because getView divides by it.
     */
    private int numClomns = 2;

    public void setNumClomns(int numClomns) {
        this.numClomns = numClomns;
    }

    public ProgramAdapter(Context context) {
        super(context);
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseListViewHolder holder;
        if (convertView == null) {
            holder = new BaseListViewHolder();

            // Inflated without a parent, and AutoUtils.autoSize rescales it once here, so recycled
            // cells keep the already scaled sizes.
            convertView = inflater.inflate(R.layout.program_layout, null);
            holder.imgView = (ImageView) convertView.findViewById(R.id.website_imgView);
            convertView.setTag(holder);

            AutoUtils.autoSize(convertView);

        } else {
            holder = (BaseListViewHolder) convertView.getTag();
        }
        //0.图片
        ViewGroup.LayoutParams params = holder.imgView.getLayoutParams();

        String picPath = getItem(position).getFlagImg();

        // Screen width minus 50 scaled one-pixel units, split evenly across the columns; e.g.
        // width 1080, a unit of 1.0 and 2 columns gives (1080 - 50) / 2 = 515 px.
        params.width = (int) ((CommonUtils.getScreenWidth(context) - AutoUtils.getPercentWidth1px() * 50) / numClomns);
        // Keeps a 330:236 width-to-height ratio; 515 px wide gives 515 * 236 / 330 = 368 px, since
        // integer division truncates.
        params.height = params.width * 236 / 330;

        holder.imgView.setLayoutParams(params);

        // Cancels any pending load on a recycled ImageView so an image requested for an earlier
        // row cannot land in this one after scrolling.
        Picasso.with(context).cancelRequest(holder.imgView);
        if (!CommonUtils.isEmpty(picPath))
            Picasso.with(context)
                    .load(picPath)
                    .resize(params.width, params.height)
                    .placeholder(R.mipmap.singlepicdefault)
                    .error(R.mipmap.singlepicdefault)
                    .config(Bitmap.Config.RGB_565)
                    .into(holder.imgView);

        else holder.imgView.setImageResource(R.mipmap.twopicdefault);


        return convertView;
    }


}
