/*
 * Holds one recommended content item as string properties with plain getters and setters that
 * store and return values unchanged. Fields and accessors are mixed together, with fullTime and
 * liveVideoName declared beside their accessors rather than with the other fields; the order of
 * declarations does not change behaviour. Only isShow has a declared default.
 */
package com.ixtalor.qingkcloud.bean;

import cn.jiajixin.nuwa.Hack;

public class RecommendContentBean {

    private String fullTime;

    /**
     * Refers to the nuwa Hack class literal and sets no field, so every property is null except
     * isShow, which starts true.
     */
    public RecommendContentBean() {
        Class<Hack> c = Hack.class;
    }

    public String getFullTime() {
        return fullTime;
    }

    public void setFullTime(String fullTime) {
        this.fullTime = fullTime;
    }

    private String programId;

    private String programName;

    private String programImg;

    private String columnName;

    /**
     * Kept as text and never checked here; its code list differs from the one noted on
     * VideoBean.programType, so the values should not be passed between the two beans without
     * mapping.
     */
    private String programType;//专题1视频2音频3资讯

    private String liveVideoId;

    /**
     * Also text, so a caller tests for "1" rather than a boolean; any other value, including null,
     * is left to the caller to interpret.
     */
    private String nowBroadcast;//正在播出标志0不显示1显示

    private String nextBroadcast;//即将播出标志

    private String publishTime;


    private String flagImg;

    private String targetUrl;
    /**
     * Boxed and set to true; setIsShow(null) makes getIsShow return null, which throws if it is
     * auto-unboxed.
     */
    private Boolean isShow=true;

    public String getLiveVideoName() {
        return liveVideoName;
    }

    public void setLiveVideoName(String liveVideoName) {
        this.liveVideoName = liveVideoName;
    }

    private String liveVideoName;

    public String getProgramId() {
        return programId;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public String getProgramName() {
        return programName;
    }

    public void setProgramName(String programName) {
        this.programName = programName;
    }

    public String getProgramImg() {
        return programImg;
    }

    public void setProgramImg(String programImg) {
        this.programImg = programImg;
    }

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public String getFlagImg() {
        return flagImg;
    }

    public void setFlagImg(String flagImg) {
        this.flagImg = flagImg;
    }

    public String getProgramType() {
        return programType;
    }

    public void setProgramType(String programType) {
        this.programType = programType;
    }

    public String getLiveVideoId() {
        return liveVideoId;
    }

    public void setLiveVideoId(String liveVideoId) {
        this.liveVideoId = liveVideoId;
    }

    public String getNowBroadcast() {
        return nowBroadcast;
    }

    public void setNowBroadcast(String nowBroadcast) {
        this.nowBroadcast = nowBroadcast;
    }

    public String getNextBroadcast() {
        return nextBroadcast;
    }

    public void setNextBroadcast(String nextBroadcast) {
        this.nextBroadcast = nextBroadcast;
    }

    public Boolean getIsShow() {
        return isShow;
    }

    public void setIsShow(Boolean isShow) {
        this.isShow = isShow;
    }

}
