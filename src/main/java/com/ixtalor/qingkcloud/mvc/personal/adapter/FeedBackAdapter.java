/*
 * List adapter for feedback entries. Each row shows the content and creation time, and a "回复："
 * reply line appears only when the entry has a reply. Rows reuse the converted view through a
 * ViewHolder kept in the view's tag.
 */
package com.ixtalor.qingkcloud.mvc.personal.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.FeedBack;
import com.ixtalor.qingkcloud.general.baseadpater.IPullToRefreshListAdapter;
import com.ixtalor.qingkcloud.helper.CommonUtils;

/**
 * 意见反馈列表：反馈内容、时间，有回复时显示回复内容
 */
public class FeedBackAdapter extends IPullToRefreshListAdapter<FeedBack> {

    public FeedBackAdapter(Context context) {
        super(context);
    }

    /**
     * The id is just the position, so it changes whenever entries are added or removed before a
     * row.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when there is none to reuse; the holder saves repeated
        // findViewById calls on recycled rows.
        if (view == null) {
            view = inflater.inflate(R.layout.feedback_list_item, parent, false);
            holder = new ViewHolder();
            holder.contentView = (TextView) view.findViewById(R.id.feedbackItem_content);
            holder.timeView = (TextView) view.findViewById(R.id.feedbackItem_time);
            holder.replyView = (TextView) view.findViewById(R.id.feedbackItem_reply);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        FeedBack feedBack = getItem(position);
        holder.contentView.setText(feedBack.getContent());
        holder.timeView.setText(feedBack.getCreateTime());
        // Both branches set visibility because a recycled row may still carry the state of the
        // entry it showed before.
        if (CommonUtils.isEmpty(feedBack.getReplyContent())) {
            holder.replyView.setVisibility(View.GONE);
        } else {
            holder.replyView.setVisibility(View.VISIBLE);
            // The prefix is added here, so the stored reply text must not carry it already.
            holder.replyView.setText("回复：" + feedBack.getReplyContent());
        }
        return view;
    }

    static class ViewHolder {
        TextView contentView, timeView, replyView;
    }
}
