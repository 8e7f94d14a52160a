/*
 * Handles a tap on one image in PicAdapter's grid by updating the selection state the adapter
 * holds in checkedList, checkedNum and currentSelect. When the adapter's pageType is
 * "addWorksPage", the tap toggles the image in a multi-select capped at six. It redraws only this
 * holder's check view and then runs the adapter's checkCallBack if one is set. On any other
 * pageType it acts as a single select: it swaps the previous currentSelect for this bean and
 * refreshes the whole adapter so the old row redraws too.
 */
package com.ixtalor.qingkcloud.mvc.paike.adapter;

import android.view.View;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.ImgBean;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.ToaskShow;

/**
 * PicAdapter图片选择监听
 */
class PicCheckListener implements View.OnClickListener {
    /**
     * These are fixed at construction: the tapped image's data, the holder whose check view is
     * redrawn, and the adapter whose shared selection fields are changed.
     */
    final ImgBean bean;
    final PicAdapter.PicViewHolder holder;
    final PicAdapter adapter;

    PicCheckListener(PicAdapter adapter, ImgBean b, PicAdapter.PicViewHolder h) {
        this.adapter=adapter;
        this.bean = b;
        this.holder = h;
    }

    @Override
    public void onClick(View v) {
        if("addWorksPage".equals(adapter.pageType)){//添加作品页面
            // Deselect path: checkedNum and checkedList are both shrunk here, keeping the count
            // equal to the list size.
            if(bean.isSelected()){
                holder.checkView.setImageDrawable(null);
                adapter.checkedNum--;
                adapter.checkedList.remove(bean);
                bean.setSelected(false);
                CommonUtils.setThemeCheckViewBackground(adapter.context, holder.checkView,0);
                holder.checkView.setImageDrawable(adapter.context.getResources().getDrawable(R.mipmap.bt_paike__unchecked));
            }else{
                // The cap is checked before adding. With 6 already chosen, a seventh tap only
                // shows a toast and leaves the state unchanged, while deselecting is never
                // blocked.
                if(adapter.checkedNum>=6){
                    ToaskShow.showToast(adapter.context,"最多只能选择6张图片",0);
                    return;
                }
                adapter.checkedList.add(bean);
                adapter.checkedNum++;
                holder.checkView.setImageDrawable(adapter.context.getResources().getDrawable(R.mipmap.zt_paike_checked));
                bean.setSelected(true);
                holder.checkView.setImageDrawable(adapter.context.getResources().getDrawable(R.mipmap.zt_paike_checked));
                CommonUtils.setThemeCheckViewBackground(adapter.context, holder.checkView);
            }
            // Runs after either toggle branch, so the adapter's owner sees the updated selection.
            // It is not reached when the cap toast returned early.
            if(adapter.checkCallBack!=null){
                adapter.checkCallBack.callBack();
            }
        }else{//其他页面：单选
            // Tapping the bean that is already selected removes it and adds it back, which leaves
            // checkedNum at 1.
            if (adapter.currentSelect != null) {
                adapter.currentSelect.setSelected(false);
                adapter.checkedList.remove(adapter.currentSelect);
                adapter.checkedNum--;
            }
            adapter.currentSelect = bean;
            adapter.checkedList.add(adapter.currentSelect);
            adapter.currentSelect.setSelected(true);
            adapter.checkedNum++;
            // Every row is redrawn because this listener has no reference to the previous
            // selection's holder.
            adapter.notifyDataSetChanged();
        }
    }
}
