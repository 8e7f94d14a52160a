/*
 * Holds one saved reminder as plain string fields that join a live channel with one of its
 * scheduled programmes, so a single object carries what a reminder row shows. Its id reuses the
 * schedule entry id, so a schedule entry and a reminder match by comparing the two ids.
 */
package com.ixtalor.qingkcloud.bean;

import cn.jiajixin.nuwa.Hack;

/**
 * 直播节目预约提醒，由本地保存的预约记录组成
 */
public class CustomerTip {
    private String customeTipId;//预约id（节目单id）
    private String liveVideoId;//直播id
    private String liveVideoName;//直播频道名称
    private String programName;//节目名称
    /**
     * Tells a video channel from an audio one; nothing here rejects any other value.
     */
    private String programType;//liveVideo 或 liveAudio
    private String imgUrl;//频道图片
    /**
     * The broadcast moment is split: liveTime holds the time and createTime the date, so both are
     * needed to know when the programme airs.
     */
    private String liveTime;//播出时间
    private String createTime;//播出日期

    public CustomerTip() {
        Class<Hack> c = Hack.class;
    }

    public String getCustomeTipId() {
        return customeTipId;
    }

    public void setCustomeTipId(String customeTipId) {
        this.customeTipId = customeTipId;
    }

    public String getLiveVideoId() {
        return liveVideoId;
    }

    public void setLiveVideoId(String liveVideoId) {
        this.liveVideoId = liveVideoId;
    }

    public String getLiveVideoName() {
        return liveVideoName;
    }

    public void setLiveVideoName(String liveVideoName) {
        this.liveVideoName = liveVideoName;
    }

    public String getProgramName() {
        return programName;
    }

    public void setProgramName(String programName) {
        this.programName = programName;
    }

    public String getProgramType() {
        return programType;
    }

    public void setProgramType(String programType) {
        this.programType = programType;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getLiveTime() {
        return liveTime;
    }

    public void setLiveTime(String liveTime) {
        this.liveTime = liveTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
