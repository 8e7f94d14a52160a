/*
 * Plain holder for one announcement: the id and title from a list, plus a Body for the detail
 * reply. Content, time and share address are read through getBody(), not stored here.
 */
package com.ixtalor.qingkcloud.bean;

import cn.jiajixin.nuwa.Hack;

/**
 * 公告
 */
public class Announcement {
    private String announcementId;//公告id
    private String announcementName;//公告标题
    private Body body;//详情接口的内容

    /**
     * Sets no field, so body is null until setBody runs.
     */
    public Announcement() {
        Class<Hack> c = Hack.class;
    }

    public String getAnnouncementId() {
        return announcementId;
    }

    public void setAnnouncementId(String announcementId) {
        this.announcementId = announcementId;
    }

    public String getAnnouncementName() {
        return announcementName;
    }

    public void setAnnouncementName(String announcementName) {
        this.announcementName = announcementName;
    }

    public Body getBody() {
        return body;
    }

    public void setBody(Body body) {
        this.body = body;
    }
}
