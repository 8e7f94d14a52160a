/*
 * Holds one on-demand audio programme as a flat set of fields, each read and written through a
 * getter and setter with no conversion or checks. Every field is a String, including the flag-like
 * isGrouping and showPv and the duration playTime, so callers compare or parse the text
 * themselves.
 */
package com.ixtalor.qingkcloud.bean;

import cn.jiajixin.nuwa.Hack;

/**
 * 音频点播（广播）节目
 */
public class AudioBean {
    private String audioId;//音频id
    private String audioName;//音频名称
    private String audioImg;//音频图片
    private String columnId;//栏目id
    private String columnName;//栏目名称
    private String channelId;//频道id
    /**
     * Tested by emptiness rather than as a boolean, so a check must treat null and the empty
     * string alike.
     */
    private String collectId;//收藏id，空为未收藏
    private String contentType;//内容类型 audio
    private String isGrouping;//是否分组
    private String monthTime;//所属月份
    private String platformUrl;//分享地址
    private String programType;//节目类型
    private String showPv;//1 显示播放次数
    /**
     * Text as the server sends it; no unit or format is enforced here.
     */
    private String playTime;//播放时长
    /**
     * Unlike every other field it starts non-null, so getSDUrl returns a string even when no
     * address was set, unless setSDUrl(null) is called; test it for emptiness, not for null.
     */
    private String SDUrl = "";//标清播放地址

    /**
     * Sets no field and only refers to the Hack class, so apart from SDUrl every field stays null
     * until its setter runs.
     */
    public AudioBean() {
        Class<Hack> c = Hack.class;
    }

    public String getAudioId() {
        return audioId;
    }

    public void setAudioId(String audioId) {
        this.audioId = audioId;
    }

    public String getAudioName() {
        return audioName;
    }

    public void setAudioName(String audioName) {
        this.audioName = audioName;
    }

    public String getAudioImg() {
        return audioImg;
    }

    public void setAudioImg(String audioImg) {
        this.audioImg = audioImg;
    }

    public String getColumnId() {
        return columnId;
    }

    public void setColumnId(String columnId) {
        this.columnId = columnId;
    }

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getCollectId() {
        return collectId;
    }

    public void setCollectId(String collectId) {
        this.collectId = collectId;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getIsGrouping() {
        return isGrouping;
    }

    public void setIsGrouping(String isGrouping) {
        this.isGrouping = isGrouping;
    }

    public String getMonthTime() {
        return monthTime;
    }

    public void setMonthTime(String monthTime) {
        this.monthTime = monthTime;
    }

    public String getPlatformUrl() {
        return platformUrl;
    }

    public void setPlatformUrl(String platformUrl) {
        this.platformUrl = platformUrl;
    }

    public String getProgramType() {
        return programType;
    }

    public void setProgramType(String programType) {
        this.programType = programType;
    }

    public String getShowPv() {
        return showPv;
    }

    public void setShowPv(String showPv) {
        this.showPv = showPv;
    }

    public String getPlayTime() {
        return playTime;
    }

    public void setPlayTime(String playTime) {
        this.playTime = playTime;
    }

    public String getSDUrl() {
        return SDUrl;
    }

    public void setSDUrl(String SDUrl) {
        this.SDUrl = SDUrl;
    }
}
