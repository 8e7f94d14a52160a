/*
 * Adapter for the avatar grid in HotHeadActivity with single selection. setResultList marks the
 * item whose image id equals selectHotImg and records it in checkedBean; a tap moves the selection
 * and redraws. HotHeadConfirmClickListener reads checkedBean when the user confirms.
 */
package com.ixtalor.qingkcloud.mvc.personal.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.ImgBean;
import com.ixtalor.qingkcloud.general.baseadpater.IPullToRefreshListAdapter;
import com.ixtalor.qingkcloud.helper.CommonUtils;

import java.util.List;

/**
 * 热门头像：点击选中一个头像（单选），打开时选中编号为 selectHotImg 的头像
 */
public class HotHeadAdapter extends IPullToRefreshListAdapter<ImgBean> {
    /**
     * Image id chosen before the screen opened; it is only compared against, never changed.
     */
    private String selectHotImg;
    /** 当前选中的头像 */
    public ImgBean checkedBean;

    public HotHeadAdapter(Context context, String selectHotImg) {
        super(context);
        this.selectHotImg = selectHotImg;
    }

    /**
     * Each item's flag is rewritten on every call, so a new list never carries an old selection.
     * For example, with selectHotImg "3" and ids 1 to 5, only item 3 is selected and becomes
     * checkedBean; if two items share that id, the last one is recorded.
     */
    @Override
    public void setResultList(List<ImgBean> list) {
        super.setResultList(list);
        for (ImgBean bean : list) {
            bean.setSelected(bean.getImage_id().equals(selectHotImg));
            if (bean.isSelected()) {
                checkedBean = bean;
            }
        }
    }

    /**
     * The id is just the position, as in the other list adapters here.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.hot_head_item, parent, false);
            holder = new ViewHolder();
            holder.imgView = (ImageView) view.findViewById(R.id.hotHead_imgView);
            holder.checkView = (ImageView) view.findViewById(R.id.hotHead_checkView);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final ImgBean bean = getItem(position);
        holder.imgView.setImageResource(bean.getDrawableId());
        // Both branches set visibility because a recycled row may still show the previous item's
        // check mark.
        if (bean.isSelected()) {
            holder.checkView.setVisibility(View.VISIBLE);
            CommonUtils.setThemeCheckViewBackground(context, holder.checkView);
        } else {
            holder.checkView.setVisibility(View.GONE);
        }
        // A new listener is set on each bind so it captures the bean now at this position and not
        // the one a recycled row showed before.
        holder.imgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the old flag first keeps exactly one item selected: tapping item 5
                // while item 3 is selected clears 3 and selects 5.
                if (checkedBean != null) {
                    checkedBean.setSelected(false);
                }
                bean.setSelected(true);
                checkedBean = bean;
                // Redraws every row so the check marks match the flags.
                notifyDataSetChanged();
            }
        });
        return view;
    }

    static class ViewHolder {
        ImageView imgView, checkView;
    }
}
