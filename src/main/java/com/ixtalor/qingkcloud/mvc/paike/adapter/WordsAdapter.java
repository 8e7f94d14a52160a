/*
 * Two-column adapter for work entries. Each cell shows a square cover with the customer name, head
 * image, like count and picture count. Picasso loads the cover from the work's image URL, and a
 * default drawable is shown when that URL is empty.
 */
package com.ixtalor.qingkcloud.mvc.paike.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.WorksBean;
import com.ixtalor.qingkcloud.general.baseadpater.IPullToRefreshListAdapter;
import com.ixtalor.qingkcloud.general.commonview.RoundImageView;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.squareup.picasso.Picasso;
import com.zhy.autolayout.utils.AutoUtils;

public class WordsAdapter extends IPullToRefreshListAdapter<WorksBean> {
    public WordsAdapter(Context context){
        super(context);
    }
    @Override
    public long getItemId(int position) {
        // Every item reports id 0, so ids cannot tell rows apart.
        return 0;
    }
    @Override
    public View getView(int i, View view, ViewGroup parent) {
        WordsViewHolder viewHolder;
        // Child views are looked up only when a row is first inflated; recycled rows get their
        // holder back from the tag.
        if (view==null){
            view=inflater.inflate(R.layout.works_layout,null);
            viewHolder=new WordsViewHolder();
            viewHolder.imgView = (ImageView) view.findViewById(R.id.works_img);
            viewHolder.headImg = (RoundImageView) view.findViewById(R.id.work_headImg);
            viewHolder.picNumView = (TextView) view.findViewById(R.id.works_picNum);
            viewHolder.titleView = (TextView) view.findViewById(R.id.work_title);
            viewHolder.loveNumView = (TextView) view.findViewById(R.id.work_loveNum);
            viewHolder.imgPart = (RelativeLayout) view.findViewById(R.id.works_imgPart);
            view.setTag(viewHolder);
            //初始化
            AutoUtils.autoSize(view);
        }else {
            viewHolder=(WordsViewHolder)view.getTag();
        }
        //设置高度
        ViewGroup.LayoutParams linearParams = viewHolder.imgPart.getLayoutParams();
        // The cell side is half the screen width after a 72 px margin. For example, (1080-72)/2 =
        // 504 px on a 1080 px screen. It sizes the image part and is the resize target for Picasso
        // below.
        int width = (CommonUtils.getScreenWidth(context) - 72) / 2;
        linearParams.width =width;
        linearParams.height = width;
        viewHolder.imgPart.setLayoutParams(linearParams);
        WorksBean bean = getItem(i);
        //设置数据
        viewHolder.titleView.setText(bean.getCustomerName());
        viewHolder.loveNumView.setText(bean.getLikeNum());
        CommonUtils.setUserHeadImg(context,viewHolder.headImg,bean.getHeadImg());
        viewHolder.picNumView.setText(bean.getImgNum());
        if (!CommonUtils.isEmpty(bean.getWorksImg())){
            Picasso.with(context)
                    .load(bean.getWorksImg())
                    .placeholder(R.mipmap.paike_listdefault)
                    .error(R.mipmap.paike_listdefault)
                    .resize(width,width)
                    .centerCrop()
                    .config(Bitmap.Config.RGB_565)
                    .into(viewHolder.imgView);
        }else{
            // With no cover URL, any pending load for this recycled view is cancelled before the
            // default is set, so an earlier row's cover cannot appear late.
            Picasso.with(context).cancelRequest(viewHolder.imgView);
            viewHolder.imgView.setImageResource(R.mipmap.paike_listdefault);
        }
        return view;
    }


    /**
     * Caches a work cell's views so recycled rows skip the findViewById lookups.
     */
    static class WordsViewHolder{
        ImageView imgView ;
        TextView titleView ,loveNumView,picNumView;
        RoundImageView headImg;
        RelativeLayout imgPart;
    }
}
