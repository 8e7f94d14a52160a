/*
 * Wraps a RecyclerView row and forwards taps on the whole row to an ItemClickListener together
 * with the row's position.
 */
package com.ixtalor.qingkcloud.bean;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.general.listener.ItemClickListener;

/**
 * 列表点击事件
 *
 */
public class BaseViewHolder extends RecyclerView.ViewHolder implements  View.OnClickListener{
	private ItemClickListener myItemClickListener;

	/**
	 * Registers no click handler, so rows built this way never reach onClick.
	 */
	public BaseViewHolder(View itemView) {
		super(itemView);
		// references the hotfix Hack class
		Class<Hack> c = Hack.class;
	}

	public BaseViewHolder(View v, ItemClickListener ic) {
		super(v);
		v.setOnClickListener(this);
		myItemClickListener = ic;
		Class<Hack> c = Hack.class;
	}


	@Override
	public void onClick(View v) {
		if (myItemClickListener != null) {
			// The position is read at tap time through getPosition.
			myItemClickListener.onItemClick(v, getPosition());
		}
	}

	private void setOnItemClickListener(View v) {
		this.onClick(v);
	}
}
