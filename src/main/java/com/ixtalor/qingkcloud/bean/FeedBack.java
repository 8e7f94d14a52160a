/*
 * Holds one feedback message with its reply as three strings. replyContent stays null until a
 * reply is set, which is how an answered message can be told from an unanswered one.
 */
package com.ixtalor.qingkcloud.bean;

import cn.jiajixin.nuwa.Hack;

/**
 * 意见反馈
 */
public class FeedBack {
    private String content;//反馈内容
    private String createTime;//反馈时间
    private String replyContent;//回复内容

    public FeedBack() {
        Class<Hack> c = Hack.class;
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
}
