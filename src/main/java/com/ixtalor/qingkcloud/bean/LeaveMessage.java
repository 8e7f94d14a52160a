/*
 * Holds one message left by a user together with any reply to it, exactly as received: the id,
 * time and status are all strings, so nothing here parses the time or checks the status value.
 */
package com.ixtalor.qingkcloud.bean;

import cn.jiajixin.nuwa.Hack;

/**
 * 留言
 */
public class LeaveMessage {
    private String leaveMessageId;//留言id
    private String customerName;//留言人昵称
    private String customerImg;//留言人头像
    private String content;//留言内容
    private String createTime;//留言时间
    /**
     * Kept separate from content so one object can show both the message and its reply; neither
     * value is required.
     */
    private String replyContent;//回复内容
    /**
     * Only the value checking has a stated meaning; any other text is stored unchanged.
     */
    private String status;//checking 为审核中

    public LeaveMessage() {
        Class<Hack> c = Hack.class;
    }

    public String getLeaveMessageId() {
        return leaveMessageId;
    }

    public void setLeaveMessageId(String leaveMessageId) {
        this.leaveMessageId = leaveMessageId;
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

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
