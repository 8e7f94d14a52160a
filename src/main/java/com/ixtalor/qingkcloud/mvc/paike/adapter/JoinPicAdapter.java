/*
 * Grid adapter for the pictures chosen for an entry. Each cell shows a square thumbnail with a
 * delete mark, and the first real picture also gets a cover mark. An add-flagged item in the last
 * position becomes the add button instead. Pictures not yet uploaded show a spinning loading
 * overlay while online; offline they show a failed image, whose id is saved on the item.
 * Thumbnails load either from app-private files by name or through Picasso from a file path.
 * Clicks go to AddPicClickListener and DeletePicClickListener, which both receive this adapter.
 */
package com.ixtalor.qingkcloud.mvc.paike.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.ImgBean;
import com.ixtalor.qingkcloud.general.baseadpater.IPullToRefreshListAdapter;
import com.ixtalor.qingkcloud.general.commonview.PhotoDialog;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.PicassoRoundTransform;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.squareup.picasso.Picasso;
import com.zhy.autolayout.utils.AutoUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class JoinPicAdapter extends IPullToRefreshListAdapter<ImgBean> {
    /**
     * This constructor leaves dialog and animation unset; only the two-argument constructor loads
     * the loading animation.
     */
    public JoinPicAdapter(Context context){
        super(context);
    }
    private Animation animation;

    //修改照片张数的回调
    public interface IChangeImgNum{
        //修改照片张数
        public void imgNumCallBack(int imgNum);
    }
    private  static  final  String TAG="joinAdapter--" ;
    IChangeImgNum changePicNum;
    PhotoDialog dialog;

    //构造函数
    public JoinPicAdapter(Context context,PhotoDialog dialog){
        super(context);
        this.dialog=dialog;
        // The tip animation is loaded once per adapter, and a linear interpolator makes it run at
        // a constant rate.
        animation = AnimationUtils.loadAnimation(context,R.anim.addimg_tip);
        LinearInterpolator lin = new LinearInterpolator();
        animation.setInterpolator(lin);
    }
    @Override
    public long getItemId(int i) {
        // Positions double as item ids.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        //定义一个初始值为空的viewHolder
        JoinPicViewHolder viewHolder=null;
        // Child views are looked up only when a row is first inflated; recycled rows get their
        // holder back from the tag. Because recycled rows keep the previous row's state, every
        // visibility, image and listener below is set again on each bind.
        if (view==null){
            viewHolder=new JoinPicViewHolder();
            view=inflater.inflate(R.layout.join_piclayout,null);
            //获取控件
            viewHolder.imgView=(ImageView)view.findViewById(R.id.joinPic_imgView);
            viewHolder.delView=(ImageView)view.findViewById(R.id.joinPic_delView);
            viewHolder.coverView=(ImageView)view.findViewById(R.id.joinPic_fengMian);
            viewHolder.loadingImg=(ImageView)view.findViewById(R.id.joinLoading_img);
            viewHolder.loadingLayout=(LinearLayout)view.findViewById(R.id.loading_bgLayout);
            view.setTag(viewHolder);
            //初始化
            AutoUtils.autoSize(view);

        }else {
            viewHolder=(JoinPicViewHolder)view.getTag();
        }
        //获取每个Item
        final  ImgBean itemObj=getItem(i);
        //是要显示封面标识
        if (i==0&& !itemObj.isAddFlag()){
            viewHolder.coverView.setVisibility(View.VISIBLE);
        }else {
            viewHolder.coverView.setVisibility(View.GONE);
        }
        //设置图片宽高(根据每个item 除以屏幕宽度）
        ViewGroup.LayoutParams linearParams = viewHolder.imgView.getLayoutParams();
        // The cell side is a quarter of the screen width after a 72 px margin. For example, a 1080
        // px screen gives (1080-72)/4 = 252 px. The loading overlay is sized to the same square.
        int ImgWidth= (CommonUtils.getScreenWidth(context)-72)/4;
        linearParams.width = ImgWidth;
        linearParams.height = ImgWidth;
        viewHolder.imgView.setLayoutParams(linearParams);
        //设置加载照片的LAYOUT的大小
        ViewGroup.LayoutParams linearParams0 = viewHolder.loadingLayout.getLayoutParams();
        linearParams0.width = ImgWidth;
        linearParams0.height = ImgWidth;
        viewHolder.loadingLayout.setLayoutParams(linearParams0);

        //如果是最后一个并且不是图片，表现为添加图片功能
        if ( i==(viewList.size()-1) && itemObj.isAddFlag()){//添加照片的view
            Log.e("JOINaDAPTER","----ZUIHOU YIXIANG ");
            viewHolder.imgView.setImageDrawable(context.getResources().getDrawable(R.mipmap.bt_fabu_piczengjia));
            viewHolder.imgView.setBackgroundResource(R.mipmap.bt_fabu_piczengjia);
            viewHolder.delView.setVisibility(View.GONE);
            viewHolder.imgView.setOnClickListener(new AddPicClickListener(this));
            viewHolder.loadingLayout.setVisibility(View.GONE);
            // Clearing the animation stops any spin left over from the row this view showed
            // before.
            viewHolder.loadingImg.clearAnimation();

        }else { //设置文件resource

            // The click listener is removed so a recycled add cell does not keep its add action
            // while showing a picture.
            viewHolder.imgView.setOnClickListener(null);
            viewHolder.imgView.setBackgroundResource(R.drawable.add_img_bg);
            viewHolder.delView.setVisibility(View.VISIBLE);
            viewHolder.loadingLayout.setVisibility(View.VISIBLE);

            // With no thumbnail path, the failed image is shown. Otherwise the checks run in
            // order: a positive drawable id wins, then finished uploads load normally, and pending
            // uploads depend on the network.
            if (!CommonUtils.isEmpty(itemObj.getThumbnails_img())){//推荐、缩略图是不是有啊啊
                if (itemObj.getDrawableId()>0){//使用已经选好的图片
                    viewHolder.imgView.setImageResource(itemObj.getDrawableId());
                    viewHolder.loadingLayout.setVisibility(View.GONE);
                }else {
                    if (itemObj.isUploadComplete()){//照片上传成功了的
                        setImage(itemObj.getThumbnails_img(),viewHolder.imgView,ImgWidth,itemObj.getImgName());
                        viewHolder.loadingLayout.setVisibility(View.GONE);
                        if (animation!=null){
                            viewHolder.loadingImg.clearAnimation();
                        }
                    }else {
                        // When offline, the pending picture is marked failed by storing the failed
                        // drawable id. Later binds then take the drawable-id branch and show it
                        // without loading again.
                        if (CommonUtils.isNetOk(context)){
                            setImage(itemObj.getThumbnails_img(), viewHolder.imgView, ImgWidth, itemObj.getImgName());
                            viewHolder.loadingImg.startAnimation(animation);
                        }else {
                            viewHolder.loadingLayout.setVisibility(View.GONE);
                            viewHolder.imgView.setImageResource(R.mipmap.pic_fabu_scshibai);
                            itemObj.setDrawableId(R.mipmap.pic_fabu_scshibai);
                        }
                    }
                }
            }else {
                viewHolder.imgView.setImageResource(R.mipmap.pic_fabu_scshibai);
                viewHolder.loadingLayout.setVisibility(View.GONE);
            }
        }
        //设置删除功能监听（删除功能的位置有可能发生变化，要注意）
        viewHolder.delView.setOnClickListener(new DeletePicClickListener(this, i));
        return view;
    }

    public  void setChangePicNum(IChangeImgNum changePicNum){
        this.changePicNum=changePicNum;
    }

    
    
    
    /**
     * Holds a cell's views so recycled rows skip the findViewById lookups.
     */
    static  class JoinPicViewHolder{
        //每个大图片，删除图片标识、封面标识
        ImageView imgView,delView,coverView,loadingImg;
        LinearLayout loadingLayout;
    }

    /**
     * 设置图片
     * @param imgPath
     * @param viewImg
     * @param height
     *
     */
    private void setImage(String imgPath,ImageView viewImg,int height,String fileName){
        if (imgPath.contains("data/data")){//设置私有空间的照片
            PrintLog.printDebug(TAG, "imgPath:==" + imgPath+" fileName ===  " +fileName);
            FileInputStream fis = null;
            try {
                fis = context.openFileInput(fileName);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            Bitmap bitmap = BitmapFactory.decodeStream(fis);
            // The stream is closed after decoding, whether or not decoding produced a bitmap; a
            // missing file only prints its exception above.
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            PrintLog.printDebug("----"+TAG, "----获取bitmao----" + bitmap);
            viewImg.setImageBitmap(bitmap);
        }else {//验证图片是否显示
            Picasso.with(context)
                    .load(new File(imgPath))
                    .placeholder(R.mipmap.paike_listdefault)
                    .error(R.mipmap.paike_listdefault)
                    .config(Bitmap.Config.RGB_565)
                    .resize(height,height)
                    .centerCrop()
                    .transform(new PicassoRoundTransform(10,0))
                    .into(viewImg);
        }

    }
}
