/*
 * Holds one entry of a live channel's programme schedule, with its four status flags kept as the
 * text "true" or "false" rather than booleans. A test therefore needs "true".equals(...) or
 * Boolean.parseBoolean, and both read null as false.
 */
package com.ixtalor.qingkcloud.bean;

import cn.jiajixin.nuwa.Hack;

/**
 * 直播节目单中的一个节目。
 * The flags are the strings "true" / "false".
 */
public class BroadcastProgramRealation {
    /**
     * This id is also what CustomerTip stores as its reminder id, so a schedule entry and its
     * reminder match by equal ids.
     */
    private String broadcastID;//节目单id
    private String programName;//节目名称
    /**
     * Air time as text; nothing here parses it, so ordering by time depends on the server's
     * format.
     */
    private String liveTime;//播出时间
    private String isNowBroadcast;//是否正在播放
    private String isNextBroadcast;//是否即将播放
    private String isTip;//是否已预约
    private String isCanTip;//是否可预约

    public BroadcastProgramRealation() {
        Class<Hack> c = Hack.class;
    }

    public String getBroadcastID() {
        return broadcastID;
    }

    public void setBroadcastID(String broadcastID) {
        this.broadcastID = broadcastID;
    }

    public String getProgramName() {
        return programName;
    }

    public void setProgramName(String programName) {
        this.programName = programName;
    }

    public String getLiveTime() {
        return liveTime;
    }

    public void setLiveTime(String liveTime) {
        this.liveTime = liveTime;
    }

    public String getIsNowBroadcast() {
        return isNowBroadcast;
    }

    public void setIsNowBroadcast(String isNowBroadcast) {
        this.isNowBroadcast = isNowBroadcast;
    }

    public String getIsNextBroadcast() {
        return isNextBroadcast;
    }

    public void setIsNextBroadcast(String isNextBroadcast) {
        this.isNextBroadcast = isNextBroadcast;
    }

    public String getIsTip() {
        return isTip;
    }

    public void setIsTip(String isTip) {
        this.isTip = isTip;
    }

    public String getIsCanTip() {
        return isCanTip;
    }

    public void setIsCanTip(String isCanTip) {
        this.isCanTip = isCanTip;
    }
}
