/*
 * Binds CommentBean items to rows of a RecyclerView, building each row from general_comment_item.
 * Data and the inflater come from BaseRecyclerAdapter. onBindViewHolder runs the base handling
 * first and then CommentHolder.bindData, which fills the name, avatar, status layouts, replied
 * line, comment text and reply button. The holder's context must be set right after construction,
 * because bindData uses it for the avatar, the text rendering and the reply action.
 */
package com.ixtalor.qingkcloud.general.baseadpater;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.CommentBean;
import com.ixtalor.qingkcloud.general.comment.CommentModel;
import com.ixtalor.qingkcloud.general.baseactivity.BaseDetailActivity;
import com.ixtalor.qingkcloud.general.commonview.RoundImageView;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.tb.emoji.c;
import com.zhy.autolayout.utils.AutoUtils;

import java.io.IOException;

/**
 * Comment list adapter over BaseRecyclerAdapter; commentModel is static, so every instance shares
 * the last one built, while each adapter passes its own context to its holders.
 */
public class CommentAdapter extends BaseRecyclerAdapter<CommentBean, CommentAdapter.CommentHolder> {

    Context context;
    private static CommentModel commentModel;
    private static Boolean hasPrise = false;


    public CommentAdapter(Context context) {
        super(context);
        // Holders created by this adapter use this context.
        this.context = context;
        commentModel = new CommentModel(context);
    }

    @Override
    public CommentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = layoutInflater.inflate(R.layout.general_comment_item, parent, false);
        AutoUtils.auto(v);
        CommentHolder holder = new CommentHolder(v);
        // The holder constructor takes only the view, so the context is copied in here; a holder
        // left with a null context would pass null into each call in bindData that needs one.
        holder.context = context;
        return holder;
    }

    @Override
    public void onBindViewHolder(CommentHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // data is the list held by BaseRecyclerAdapter; position must be within its size.
        CommentBean commentBean = data.get(position);
        holder.bindData(commentBean);
    }

    public static class CommentHolder extends RecyclerView.ViewHolder {
        Context context;
        RoundImageView commentUserheadImageview;
        TextView commentUserName;
        TextView commentContent;
        TextView commentStatus;
        TextView commentTime;
        ImageView commentReply;
        RelativeLayout hasExamineLayout;
        RelativeLayout noExamineLayout;
        RelativeLayout priseLayout;
        ImageView priseImage;
        TextView priseNum;
        TextView commentDelete;
        TextView commentRepliedContent;

        public CommentHolder(View v) {
            super(v);
            commentUserheadImageview = (RoundImageView) v.findViewById(R.id.comment_userhead_imageview);
            commentUserName = (TextView) v.findViewById(R.id.comment_user_name);
            commentContent = (TextView) v.findViewById(R.id.comment_content);
            commentStatus = (TextView) v.findViewById(R.id.comment_status);
            commentTime = (TextView) v.findViewById(R.id.comment_time);
            commentReply = (ImageView) v.findViewById(R.id.comment_reply);
            hasExamineLayout = (RelativeLayout) v.findViewById(R.id.hasExamineLayout);
            noExamineLayout = (RelativeLayout) v.findViewById(R.id.noExamineLayout);
            priseLayout = (RelativeLayout) v.findViewById(R.id.priseLayout);
            priseImage = (ImageView) v.findViewById(R.id.priseImage);
            priseNum = (TextView) v.findViewById(R.id.priseNum);
            commentDelete = (TextView) v.findViewById(R.id.comment_delete);
            commentRepliedContent = (TextView) v.findViewById(R.id.comment_replied_content);
        }

        public void bindData(final CommentBean bean) {
            commentUserName.setText(bean.getCommentUserName());
            commentContent.setText(bean.getCommentContent());
            commentTime.setText(bean.getCommentTime());
            // Only status "1" shows noExamineLayout; any other value, null included, shows
            // hasExamineLayout instead, and both are set each time so a recycled row does not keep
            // the old state.
            if ("1".equals(bean.getStatus())) {
                noExamineLayout.setVisibility(View.VISIBLE);
                hasExamineLayout.setVisibility(View.GONE);
            } else {
                noExamineLayout.setVisibility(View.GONE);
                hasExamineLayout.setVisibility(View.VISIBLE);
            }
            CommonUtils.setUserHeadImg(context, commentUserheadImageview, bean.getCustomerImg());
            commentUserName.setText(bean.getCustomerName());
            // The replied text is shown when present and cleared otherwise.
            if (!CommonUtils.isEmpty(bean.getReplayCommentContent())) {
                // With atCustomerName "x" and replayCommentContent "hi" this line reads "x:hi".
                commentRepliedContent.setText(bean.getAtCustomerName() + ":" + bean.getReplayCommentContent());
            } else {
                commentRepliedContent.setText("");
            }

            String showContent = "";
            // When an at-name exists it prefixes the content, so name "x" and content "hi" give
            // "@x hi"; otherwise the content is used as is.
            if (!CommonUtils.isEmpty(bean.getAtCustomerName())) {
                showContent = "@" + bean.getAtCustomerName() + " " + bean.getContent();
            } else {
                showContent = bean.getContent();
            }
            // An IOException from this call is only printed, so binding still goes on to the time
            // and the reply button.
            try {
                c.a(commentContent, showContent, context, showContent.length(), false);
            } catch (IOException e) {
                e.printStackTrace();
            }
            commentTime.setText(bean.getCreateTime());
            // A new listener is attached on every bind so that a recycled row replies to the bean
            // it now shows.
            commentReply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The reply action runs only when CommonUtils.skipLoginPage returns false, and
                    // the cast requires the holder's context to be a BaseDetailActivity.
                    boolean flag = CommonUtils.skipLoginPage(context);
                    if (!flag)
                        ((BaseDetailActivity) context).replayAction(bean);
                }
            });
        }
    }
}
