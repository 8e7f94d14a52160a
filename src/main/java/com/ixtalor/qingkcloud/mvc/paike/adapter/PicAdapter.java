/*
 * Adapter for a three-column picture chooser. Each cell shows a square image and a check mark that
 * reflects the item's selected flag. Tapping the image is handled by PicCheckListener, which gets
 * the adapter, the item and the holder. checkedNum and checkedList are public selection state.
 * pageType and checkCallBack are only stored in this class. currentSelect ends up holding the last
 * selected item that was bound.
 */
package com.ixtalor.qingkcloud.mvc.paike.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.ImgBean;
import com.ixtalor.qingkcloud.general.baseadpater.IPullToRefreshListAdapter;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.squareup.picasso.Picasso;
import com.zhy.autolayout.utils.AutoUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PicAdapter extends IPullToRefreshListAdapter<ImgBean> {
    /**
     * This constructor leaves pageType and checkCallBack null.
     */
    public PicAdapter(Context context){
        super(context);
    }

    //记录已选的照片张数和列表
    public int checkedNum=0;
    public List<ImgBean> checkedList=new ArrayList<>();
    String pageType;
    CheckCallBack checkCallBack;

    //构造函数
    public PicAdapter(Context context,String pageType,CheckCallBack checkCallBack){
        super(context);
        this.pageType=pageType;
        this.checkCallBack=checkCallBack;
    }

    /**
     * Passed in through the constructor; this class never calls it.
     */
    public interface CheckCallBack{
        public void callBack();
    }
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int i, View view, ViewGroup parent) {
        //定义一个初始值为空的viewHolder
        PicViewHolder viewHolder=null;
        // Child views are looked up only on inflation; recycled rows reuse the holder stored in
        // the tag.
        if (view==null){
            viewHolder=new PicViewHolder();
            view=inflater.inflate(R.layout.pic_layout_items,null);
            viewHolder.imgView=(ImageView)view.findViewById(R.id.choosePic_imgView);
            viewHolder.checkView=(ImageView)view.findViewById(R.id.choosePic_checkView);
            view.setTag(viewHolder);

            //初始化
            AutoUtils.autoSize(view);
        }else {
            viewHolder=(PicViewHolder)view.getTag();
        }
        //获取每一个Item
        final  ImgBean itemObj=getItem(i);
        //改变checkView view的显示内容
        if (itemObj.isSelected()){
            viewHolder.checkView.setImageDrawable(context.getResources().getDrawable(R.mipmap.zt_paike_checked));
            CommonUtils.setThemeCheckViewBackground(context,viewHolder.checkView);
            currentSelect=itemObj;
        }else{
            viewHolder.checkView.setImageDrawable(context.getResources().getDrawable(R.mipmap.bt_paike__unchecked));
            //设置主题边框模式
            CommonUtils.setThemeCheckViewBackground(context,viewHolder.checkView,0);
        }
        //改变Imgview 的宽高
        ViewGroup.LayoutParams linearParams = viewHolder.imgView.getLayoutParams();
        // Three columns with an 8 px margin; integer division gives (1080-8)/3 = 357 px on a 1080
        // px screen.
        int width= (CommonUtils.getScreenWidth(context)-8)/3;
        linearParams.width = width;
        linearParams.height = width;
        viewHolder.imgView.setLayoutParams(linearParams);
        //设置ImageView
        if (itemObj.getDrawableId()>0){//没有图片的时候
            Picasso.with(context).cancelRequest(viewHolder.imgView);
            viewHolder.imgView.setImageResource(itemObj.getDrawableId());
        }else {

            Picasso.with(context)
                    .load(new File(itemObj.getThumbnails_img()))
                    .placeholder(R.mipmap.paike_listdefault)
                    .error(R.mipmap.paike_listdefault)
                    .resize(width, width)
                    .centerCrop()
                    .config(Bitmap.Config.RGB_565)
                    .into(viewHolder.imgView);
        }

        //设置监听器
        viewHolder.imgView.setOnClickListener(new PicCheckListener(this, itemObj, viewHolder));
        return view;
    }

    static  class PicViewHolder{
        ImageView imgView ,checkView;
    }

    //正在被处理的
    ImgBean currentSelect;
}
