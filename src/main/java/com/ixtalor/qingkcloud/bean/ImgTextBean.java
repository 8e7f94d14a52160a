/*
 * Holds one entry of the image-text live list as string fields. The live page address is not held
 * here; Body carries itLiveUrl for the detail reply.
 */
package com.ixtalor.qingkcloud.bean;

import cn.jiajixin.nuwa.Hack;

/**
 * 图文直播（现场直播列表）
 */
public class ImgTextBean {
    private String itLiveId;//图文直播id
    private String itLiveName;//图文直播名称
    private String beginTime;//开始时间
    private String endTime;//结束时间
    /**
     * Status is text supplied by the server and is not derived from beginTime and endTime here, so
     * it can disagree with the clock.
     */
    private String status;//状态
    private String icon;//图标

    /**
     * Sets no field; each stays null until its setter runs.
     */
    public ImgTextBean() {
        Class<Hack> c = Hack.class;
    }

    public String getItLiveId() {
        return itLiveId;
    }

    public void setItLiveId(String itLiveId) {
        this.itLiveId = itLiveId;
    }

    public String getItLiveName() {
        return itLiveName;
    }

    public void setItLiveName(String itLiveName) {
        this.itLiveName = itLiveName;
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
