package com.ixtalor.qingkcloud.bean;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jiajixin.nuwa.Hack;

/**
 * 公共item的viewHolder
 */
public class BaseListViewHolder {
    /*公共*/
	public LinearLayout noContentView;//没有数据布局
	/**
	 * Image shown inside noContentView when the list has no data.
	 */
	public ImageView zanwuImg;//暂无资料img
    public ViewGroup contentPart;//内容布局
    public View lineView;// 分割线
	public View spaceView;//间隔空
	public View secondspaceView;//间隔空
    public View bottomView;// 最底部分割线
    public ImageView delView;// 删除按钮
    public ImageView imgView;//图片
    /**
     * Label drawn over the large image for live items.
     */
    public TextView liveIcon;//大图直播图片上的
    public TextView firstNameView;// 栏目标题
	public TextView secondView;//二级标题
	public TextView thirdView;//三级标题
	public TextView timeView;//时间
	public ImageView modernStatusImgView;
	
	public ImageView campaignImgView; //活动
	
	public RelativeLayout frameLayout; 
	public ImageView collectTypeImg;//收藏类型
	public ImageView annImgView;//公告是否可用
	
	public RelativeLayout columnTotalLayout;

	/**
	 * Plain field holder with no logic; every field starts null and is filled by whoever inflates
	 * the item view.
	 */
	public BaseListViewHolder() {
		// references the hotfix Hack class
		Class<Hack> c = Hack.class;
	}
}
