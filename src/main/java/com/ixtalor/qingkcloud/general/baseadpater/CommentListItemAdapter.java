/*
 * Supplies ListView rows for a comment list from the viewList and inflater held by
 * IPullToRefreshListAdapter. When hasData is false, every position returns the
 * general_comment_nodata view. Otherwise getView reuses or builds a CommentItem holder, fills
 * status layouts, avatar, name, replied block, content, time and praise state, and wires reply,
 * praise and delete clicks. Praise and delete requests go to CommentModel together with
 * loadCommentMethodCallBack. That callback later updates the praised row, or removes the deleted
 * bean, tells onDeleteClick and redraws the list. The reply action needs the context to be a
 * BaseDetailActivity.
 */
package com.ixtalor.qingkcloud.general.baseadpater;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.CommentBean;
import com.ixtalor.qingkcloud.general.baseactivity.BaseDetailActivity;
import com.ixtalor.qingkcloud.general.comment.CommentModel;
import com.ixtalor.qingkcloud.general.commonview.RoundImageView;
import com.ixtalor.qingkcloud.general.listener.CommentActionListener;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.ToaskShow;
import com.tb.emoji.c;
import com.zhy.autolayout.utils.AutoUtils;

import java.io.IOException;

public class CommentListItemAdapter extends IPullToRefreshListAdapter<CommentBean> {

    private int curForcused = 0;
    /**
     * Defaults to true; setHasData switches all rows between comment rows and the no-data view.
     */
    private Boolean hasData = true;
    Context context;
    private Boolean hasPrise = false;
    /**
     * Created per adapter with its context and used for the praise and delete requests fired from
     * row clicks.
     */
    CommentModel commentModel;
    /**
     * Passed unchanged with every praise and delete request; stays null until setProgramType is
     * called.
     */
    String programType;
    OnDeleteClickListener onDeleteClick;

    public CommentListItemAdapter(Context context) {
        super(context);
        this.context = context;
        commentModel = new CommentModel(context);
    }

    /**
     * The row index doubles as the id, so an id stops matching its comment once an earlier row is
     * deleted.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    public String getProgramType() {
        return programType;
    }

    public void setProgramType(String programType) {
        this.programType = programType;
    }

    /**
     * Row holder stored as the view's tag so reused rows skip the findViewById lookups.
     */
    public static class CommentItem {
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
        TextView commentRepliedDelete;
        RelativeLayout commentRepliedContentLayout;
        View bottomView;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (hasData) {
            CommentItem commentItem = null;
            // A recycled view may be the no-data layout, which has no comment_user_name and no
            // CommentItem tag; such a view is discarded and a comment row is inflated instead of
            // reading a missing tag.
            if (convertView == null || (convertView != null && convertView.findViewById(R.id.comment_user_name) == null)) {
                // Inflating with a null parent means the root's layout_* attributes from the XML
                // are not applied.
                convertView = inflater.inflate(R.layout.general_comment_item, null);
                commentItem = new CommentItem();
                commentItem.commentUserheadImageview = (RoundImageView) convertView.findViewById(R.id.comment_userhead_imageview);
                commentItem.commentUserName = (TextView) convertView.findViewById(R.id.comment_user_name);
                commentItem.commentContent = (TextView) convertView.findViewById(R.id.comment_content);
                commentItem.commentStatus = (TextView) convertView.findViewById(R.id.comment_status);
                commentItem.commentTime = (TextView) convertView.findViewById(R.id.comment_time);
                commentItem.commentReply = (ImageView) convertView.findViewById(R.id.comment_reply);

                commentItem.hasExamineLayout = (RelativeLayout) convertView.findViewById(R.id.hasExamineLayout);
                commentItem.noExamineLayout = (RelativeLayout) convertView.findViewById(R.id.noExamineLayout);
                commentItem.priseLayout = (RelativeLayout) convertView.findViewById(R.id.priseLayout);
                commentItem.priseImage = (ImageView) convertView.findViewById(R.id.priseImage);
                commentItem.priseNum = (TextView) convertView.findViewById(R.id.priseNum);
                commentItem.commentDelete = (TextView) convertView.findViewById(R.id.comment_delete);
                commentItem.commentRepliedContent = (TextView) convertView.findViewById(R.id.comment_replied_content);
                commentItem.commentRepliedDelete = (TextView) convertView.findViewById(R.id.comment_replied_delete);
                commentItem.commentRepliedContentLayout = (RelativeLayout) convertView.findViewById(R.id.comment_replied_contentLayout);
                commentItem.bottomView = convertView.findViewById(R.id.bottomView);
                convertView.setTag(commentItem);
            } else {
                commentItem = (CommentItem) convertView.getTag();
            }

            AutoUtils.auto(convertView);

            // The bean is captured final so the click listeners below act on this position's
            // comment.
            final CommentBean commentBean = viewList.get(position);
            String isPass = commentBean.getStatus();
            // Status "1" shows noExamineLayout and hides hasExamineLayout; any other value, null
            // included, does the reverse.
            if ("1".equals(isPass)) {
                if (commentItem != null && commentItem.noExamineLayout != null) {
                    commentItem.noExamineLayout.setVisibility(View.VISIBLE);
                }
                if (commentItem != null && commentItem.hasExamineLayout != null) {
                    commentItem.hasExamineLayout.setVisibility(View.GONE);
                }
            } else {
                commentItem.noExamineLayout.setVisibility(View.GONE);
                commentItem.hasExamineLayout.setVisibility(View.VISIBLE);
            }
            CommonUtils.setUserHeadImg(context, commentItem.commentUserheadImageview, commentBean.getCustomerImg());
            commentItem.commentUserName.setText(commentBean.getCustomerName());
            // a deleted replied-to comment shows a notice instead of its content
            if ("0".equals(commentBean.getReplayCommentStatus())) {
                commentItem.commentRepliedDelete.setVisibility(View.VISIBLE);
                commentItem.commentRepliedContentLayout.setVisibility(View.GONE);
            } else {
                commentItem.commentRepliedDelete.setVisibility(View.GONE);
                // With atCustomerName "x" and replayCommentContent "hi", the replied block reads
                // "x:hi"; with no replied content the whole block is hidden.
                if (!CommonUtils.isEmpty(commentBean.getReplayCommentContent())) {
                    String temp = commentBean.getAtCustomerName() + ":" + commentBean.getReplayCommentContent();
                    try {
                        c.a(commentItem.commentRepliedContent, temp, context, temp.length(), false);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    commentItem.commentRepliedContentLayout.setVisibility(View.VISIBLE);
                } else commentItem.commentRepliedContentLayout.setVisibility(View.GONE);

            }
            // Unlike CommentAdapter, no "@name" prefix is added here; the at-name appears only in
            // the replied block.
            String showContent = commentBean.getContent();
            try {
                c.a(commentItem.commentContent, showContent, context, showContent.length(), false);
            } catch (IOException e) {
                e.printStackTrace();
            }

            // commentItem is assigned in two branches, so final copies are needed for use inside
            // the anonymous listeners.
            final CommentItem finalCommentItem1 = commentItem;
            commentItem.commentTime.setText(commentBean.getCreateTime());
            // Listeners are replaced on every bind, so a reused row acts on the bean it now shows.
            commentItem.commentReply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    boolean flag = CommonUtils.skipLoginPage(context);
                    if (!flag)
                        ((BaseDetailActivity) context).replayAction(commentBean);
                }
            });

            // A praised comment shows its raw praiseCount in red with the liked icon. Otherwise
            // the count is grey with the plain icon, shown as "0" when isPraise is empty and
            // passed through CommonUtils.numFormat when it is set.
            if (!CommonUtils.isEmpty(commentBean.getIsPraise()) && "true".equals(commentBean.getIsPraise())) {

                hasPrise = true;
                finalCommentItem1.priseNum.setText(commentBean.getPraiseCount());
                finalCommentItem1.priseNum.setTextColor(Color.RED);
                finalCommentItem1.priseImage.setBackgroundResource(R.mipmap.ic_pinglun_yizan);
            } else {
                hasPrise = false;
                if (CommonUtils.isEmpty(commentBean.getIsPraise()))
                    finalCommentItem1.priseNum.setText("0");
                else
                    finalCommentItem1.priseNum.setText(CommonUtils.numFormat(commentBean.getPraiseCount()));
                finalCommentItem1.priseNum.setTextColor(Color.parseColor("#808080"));
                finalCommentItem1.priseImage.setBackgroundResource(R.mipmap.ic_spzb_zan);
            }
            final CommentItem finalCommentItem = commentItem;
            finalCommentItem.priseLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    boolean flag = CommonUtils.skipLoginPage(context);
                    if (!flag) {
                        // The row's holder travels with the request so that loadPrise can update
                        // this row's count and icon when the result comes back.
                        commentModel.praise(commentBean, finalCommentItem, programType, loadCommentMethodCallBack);
                    }
                }
            });

            final CommentItem finalCommentItem2 = commentItem;
            finalCommentItem2.commentDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is the index captured at bind time and is what deleteComment later
                    // removes from viewList.
                    commentModel.deleteComment(commentBean, position, programType, loadCommentMethodCallBack);
                }
            });

            // Only the last row shows bottomView; the else branch hides it on reused rows.
            if (position == viewList.size() - 1) {
                commentItem.bottomView.setVisibility(View.VISIBLE);
            } else {
                commentItem.bottomView.setVisibility(View.GONE);
            }

        } else {
            convertView = inflater.inflate(R.layout.general_comment_nodata, null);
        }
        return convertView;
    }

    /**
     * Callback handed to CommentModel; both methods act on this adapter's views or list.
     */
    CommentActionListener loadCommentMethodCallBack = new CommentActionListener() {
        @Override
        public void loadPrise(CommentBean commentBean, String priseNum, CommentItem priseItem) {
            // A count of "0" is taken as a failed praise and only shows a toast; any other value
            // is shown after CommonUtils.removeQuotes, in red with the liked icon.
            if ("0".equals(priseNum)) {
                ToaskShow.showToast(context, "点赞失败", 1);
            } else {
                priseItem.priseNum.setText(CommonUtils.removeQuotes(priseNum));
                priseItem.priseNum.setTextColor(Color.RED);
                priseItem.priseImage.setBackgroundResource(R.mipmap.ic_pinglun_yizan);
            }
        }

        @Override
        public void deleteComment(int position) {
            // The bean is removed first so the listener and the redraw both see the shortened
            // list; setOnDeleteClickListener must have been called before any delete completes.
            viewList.remove(position);
            onDeleteClick.onItemClick(position);
            notifyDataSetChanged();
        }
    };

    public void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {
        this.onDeleteClick = onDeleteClickListener;
    }

    /**
     * Receives the index the deleted comment had before removal.
     */
    public interface OnDeleteClickListener {
        void onItemClick(int viewIndex);
    }

    public void setForcused(int forcused) {
        this.curForcused = forcused;
    }

    /**
     * Only stores the flag; the list must be notified for rows to switch layout.
     */
    public void setHasData(Boolean hasData) {
        this.hasData = hasData;
    }
}
