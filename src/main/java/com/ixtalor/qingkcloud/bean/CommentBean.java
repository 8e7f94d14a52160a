/*
 * Holds one comment as string fields covering two reply shapes: ordinary comments use
 * customerName, content and createTime, while comments on a work use commentUserName,
 * commentContent and commentTime. The two sets hold the same kinds of data, so code showing a
 * comment must read the set that matches the list it came from. The replay fields and
 * atCustomerName describe the comment being answered, not this one.
 */
package com.ixtalor.qingkcloud.bean;

import cn.jiajixin.nuwa.Hack;

/**
 * 评论
 */
public class CommentBean {
    private String commentId;//评论id
    private String customerId;//评论人id
    private String customerName;//评论人昵称
    private String customerImg;//评论人头像
    private String content;//评论内容
    private String createTime;//评论时间
    /**
     * As a String, only the exact text "1" marks a comment under review; null and other values do
     * not.
     */
    private String status;//1 审核中
    private String atCustomerName;//被回复人昵称
    private String replayCommentContent;//被回复的评论内容
    /**
     * Only the exact text "0" marks the answered comment as deleted; a null value does not.
     */
    private String replayCommentStatus;//0 被回复的评论已删除
    /**
     * A String flag, so a test needs "true".equals(...), which also reads null as not liked.
     */
    private String isPraise;//是否已点赞 true
    /**
     * A count held as text, so adding a like means parsing it, e.g. "12" becomes 13. A null or
     * non-numeric value makes Integer.parseInt throw NumberFormatException.
     */
    private String praiseCount;//点赞数
    private String commentUserName;//评论人昵称（作品评论）
    private String commentContent;//评论内容（作品评论）
    private String commentTime;//评论时间（作品评论）

    /**
     * Sets no field; every field stays null until its setter runs.
     */
    public CommentBean() {
        Class<Hack> c = Hack.class;
    }

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerImg() {
        return customerImg;
    }

    public void setCustomerImg(String customerImg) {
        this.customerImg = customerImg;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAtCustomerName() {
        return atCustomerName;
    }

    public void setAtCustomerName(String atCustomerName) {
        this.atCustomerName = atCustomerName;
    }

    public String getReplayCommentContent() {
        return replayCommentContent;
    }

    public void setReplayCommentContent(String replayCommentContent) {
        this.replayCommentContent = replayCommentContent;
    }

    public String getReplayCommentStatus() {
        return replayCommentStatus;
    }

    public void setReplayCommentStatus(String replayCommentStatus) {
        this.replayCommentStatus = replayCommentStatus;
    }

    public String getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(String isPraise) {
        this.isPraise = isPraise;
    }

    public String getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(String praiseCount) {
        this.praiseCount = praiseCount;
    }

    public String getCommentUserName() {
        return commentUserName;
    }

    public void setCommentUserName(String commentUserName) {
        this.commentUserName = commentUserName;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public String getCommentTime() {
        return commentTime;
    }

    public void setCommentTime(String commentTime) {
        this.commentTime = commentTime;
    }
}
