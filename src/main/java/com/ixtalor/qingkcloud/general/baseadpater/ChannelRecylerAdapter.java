/*
 * Feeds a RecyclerView with one row per ProgramTypeBean, showing its items name and marking the
 * row whose index equals curForcused. The marked row takes a color read from SharedPreUtils under
 * "statusColor", falling back to a resource color when that reads 0, and shows the selectView bar.
 * Every other row gets the not-selected color with the bar hidden. Both setters for curForcused
 * only store the index, so the caller must notify the adapter to redraw.
 */
package com.ixtalor.qingkcloud.general.baseadpater;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.BaseViewHolder;
import com.ixtalor.qingkcloud.bean.ProgramTypeBean;
import com.ixtalor.qingkcloud.general.listener.ItemClickListener;
import com.ixtalor.qingkcloud.helper.SharedPreUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class ChannelRecylerAdapter extends RecyclerView.Adapter<ChannelRecylerAdapter.TestViewHolder> {
    /**
     * May stay null with the first and third constructors; getItemCount then reports 0 rows, so no
     * row is ever bound against a null list.
     */
    private List<ProgramTypeBean> dataList;
    private LayoutInflater mInflater;
    private Context context;
    /**
     * Defaults to 0, so the first row is marked until a setter changes it; a value outside
     * 0..size-1 marks no row.
     */
    private int curForcused;
    private String pageType;
    private ItemClickListener myItemClickListener;

    public void setDataList(List<ProgramTypeBean> dataList) {
        this.dataList = dataList;
    }

    public List<ProgramTypeBean> getDataList() {
        return dataList;
    }

    public int getCurForcused() {
        return curForcused;
    }

    public void setCurForcused(int curForcused) {
        this.curForcused = curForcused;
    }

    /**
     * The listener is handed to holders in onCreateViewHolder, so set it before the list first
     * lays out; this adapter does not give it to holders built earlier.
     */
    public void setMyItemClickListener(ItemClickListener myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }

    public ChannelRecylerAdapter(Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    public ChannelRecylerAdapter(Context context, List<ProgramTypeBean> dataList) {
        this.context = context;
        this.dataList = dataList;
        mInflater = LayoutInflater.from(context);
    }

    public ChannelRecylerAdapter(Context context, String pageType) {
        this.context = context;
        this.pageType = pageType;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public TestViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = mInflater.inflate(R.layout.channel_view_layout, parent, false);
        TestViewHolder vh = new TestViewHolder(v, myItemClickListener);
        AutoUtils.autoSize(v);
        return vh;
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public void onBindViewHolder(TestViewHolder holder, int position) {
        ProgramTypeBean programTypeBean = dataList.get(position);
        // Both branches set color and visibility because holders are recycled; without the else
        // branch a reused row would keep the previous highlight.
        if (curForcused == position) {
            int statusColor = SharedPreUtils.getPreIntInfo(context, "statusColor");
            // A stored 0, which is fully transparent black, counts as unset and is replaced by
            // common_sort_text_sel.
            if (statusColor == 0) {
                statusColor = context.getResources().getColor(R.color.common_sort_text_sel);
            }
            holder.nameView.setTextColor(statusColor);
            holder.selectView.setBackgroundColor(statusColor);
            holder.selectView.setVisibility(View.VISIBLE);
        } else {
            holder.nameView.setTextColor(context.getResources().getColor(R.color.channel_color_not_select));
            holder.selectView.setVisibility(View.GONE);
        }
        holder.nameView.setText(programTypeBean.getItemsName());
    }

    public void setForcused(int curForcused) {
        this.curForcused = curForcused;
    }

    static class TestViewHolder extends BaseViewHolder {
        TextView nameView;
        View selectView;

        public TestViewHolder(View v, ItemClickListener myItemClickListener) {
            super(v, myItemClickListener);
            nameView = (TextView) v.findViewById(R.id.text_nameView);
            selectView = v.findViewById(R.id.text_selected);
        }
    }
}
