/*
 * Holds one activity as string fields read and written only through getters and setters. Because
 * status and the times are Strings, nothing here orders activities by date or checks that
 * beginTime comes before endTime.
 */
package com.ixtalor.qingkcloud.bean;

import cn.jiajixin.nuwa.Hack;

/**
 * 活动
 */
public class Campaign {
    private String activityId;//活动id
    private String title;//活动标题
    private String status;//活动状态
    private String beginTime;//开始时间
    private String endTime;//结束时间
    private String flagImg;//活动图片
    private String platformName;//平台名称
    /**
     * Unlike beginTime and endTime, this is when the user joined, not a time of the activity
     * itself, so it is meaningful for an activity in the user's own list.
     */
    private String createTime;//参加时间

    /**
     * Sets no field; each stays null until its setter runs.
     */
    public Campaign() {
        Class<Hack> c = Hack.class;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getFlagImg() {
        return flagImg;
    }

    public void setFlagImg(String flagImg) {
        this.flagImg = flagImg;
    }

    public String getPlatformName() {
        return platformName;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
