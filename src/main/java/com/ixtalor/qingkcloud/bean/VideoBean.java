/*
 * Holds one media item's identity, names, images, counts, times and playback addresses as strings,
 * with plain accessors that store and return values unchanged. The three quality URLs start as
 * empty strings, while every other field starts null. An unset address therefore reads "", but an
 * unset id or name reads null. No field is derived from another.
 */
package com.ixtalor.qingkcloud.bean;

import cn.jiajixin.nuwa.Hack;

public class VideoBean{
    /**
     * contentType, type and programType are three separate string fields; setting one does not
     * update the others.
     */
    private String contentType;
    private String columnName;
    private String showPv;
    private String createTime;
    private String flagImg;
    private String programName;
    private String itemsName;
    /**
     * Counts such as showPv and playCount are strings, so parse them before doing arithmetic and
     * expect null when they were never set.
     */
    private String playCount;

    /**
     * Because these start as "", a null check alone would treat an unset address as present, so
     * test for empty as well; a setter can still store null.
     */
    private String SDUrl = "";//标清播放地址
    private String HDUrl  = "";//高清播放地址
    private String superHDUrl = "";//超清播放地址
    private String columnId;
    /**
     * A flag held as text rather than as a boolean; its accepted values are not checked here.
     */
    private String isGrouping;
    private String platformUrl;
    private String type;
    private String videoId;//视频id
    private String videoName;//视频名称
    private String videoImg;//视频图片地址
    private String programId;//所属节目ID
    /**
     * The duration is kept as an unparsed string; this class does not fix its unit or format.
     */
    private String playTime;//播放时长
    private String collectId;
    private String channelName;
    private String channelId;
    /**
     * Another time value held as a string, set independently of createTime.
     */
    private  String monthTime;
    private String audioId;//收音电台id
    private String audioName;//收音电台名字
    /**
     * Held as text; this class never checks a value against the codes listed beside it.
     */
    private String programType;//主播电台 1音频专题2视频专题3是信息4直播5互动
    private String programImg;

    /**
     * Refers to the nuwa Hack class literal and assigns nothing beyond the field initializers, so
     * only the three URLs are non-null.
     */
    public VideoBean() {
        Class<Hack> c = Hack.class;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public String getShowPv() {
        return showPv;
    }

    public void setShowPv(String showPv) {
        this.showPv = showPv;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getFlagImg() {
        return flagImg;
    }

    public void setFlagImg(String flagImg) {
        this.flagImg = flagImg;
    }

    public String getProgramName() {
        return programName;
    }

    public void setProgramName(String programName) {
        this.programName = programName;
    }

    public String getItemsName() {
        return itemsName;
    }

    public void setItemsName(String itemsName) {
        this.itemsName = itemsName;
    }

    public String getPlayCount() {
        return playCount;
    }

    public void setPlayCount(String playCount) {
        this.playCount = playCount;
    }

    public String getColumnId() {
        return columnId;
    }

    public void setColumnId(String columnId) {
        this.columnId = columnId;
    }

    public String getIsGrouping() {
        return isGrouping;
    }

    public void setIsGrouping(String isGrouping) {
        this.isGrouping = isGrouping;
    }

    public String getPlatformUrl() {
        return platformUrl;
    }

    public void setPlatformUrl(String platformUrl) {
        this.platformUrl = platformUrl;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public String getVideoImg() {
        return videoImg;
    }

    public void setVideoImg(String videoImg) {
        this.videoImg = videoImg;
    }

    public String getProgramId() {
        return programId;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public String getPlayTime() {
        return playTime;
    }

    public void setPlayTime(String playTime) {
        this.playTime = playTime;
    }

    public String getCollectId() {
        return collectId;
    }

    public void setCollectId(String collectId) {
        this.collectId = collectId;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getMonthTime() {
        return monthTime;
    }

    public void setMonthTime(String monthTime) {
        this.monthTime = monthTime;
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

    public String getSDUrl() {
        return SDUrl;
    }

    /**
     * Stores the argument as given, so passing null replaces the "" default.
     */
    public void setSDUrl(String SDUrl) {
        this.SDUrl = SDUrl;
    }

    public String getHDUrl() {
        return HDUrl;
    }

    public void setHDUrl(String HDUrl) {
        this.HDUrl = HDUrl;
    }

    public String getSuperHDUrl() {
        return superHDUrl;
    }

    public void setSuperHDUrl(String superHDUrl) {
        this.superHDUrl = superHDUrl;
    }

    public String getProgramType() {
        return programType;
    }

    public void setProgramType(String programType) {
        this.programType = programType;
    }

    public String getProgramImg() {
        return programImg;
    }

    public void setProgramImg(String programImg) {
        this.programImg = programImg;
    }
}
