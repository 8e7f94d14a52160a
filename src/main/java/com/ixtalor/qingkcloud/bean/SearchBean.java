/*
 * Holds one search hit, which may be any kind of program: programType gives the kind, and the
 * fields activeType, status, beginTime and endTime matter only for live events. All values,
 * including times and the activeType flag, are strings as received, so nothing here converts or
 * validates them.
 */
package com.ixtalor.qingkcloud.bean;

import cn.jiajixin.nuwa.Hack;

/**
 * 搜索结果
 */
public class SearchBean {
    private String programId;//节目id
    private String programType;//节目类型
    private String programName;//节目名称
    private String programImg;//节目图片
    private String createTime;//发布时间
    /**
     * Matters only for live events; video is marked by the text 1, not a number, and any other
     * value is stored unchanged.
     */
    private String activeType;//现场直播类型，1 为视频
    private String status;//状态
    /**
     * beginTime and endTime form the live window; they are not checked for order.
     */
    private String beginTime;//开始时间
    private String endTime;//结束时间

    public SearchBean() {
        Class<Hack> c = Hack.class;
    }

    public String getProgramId() {
        return programId;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public String getProgramType() {
        return programType;
    }

    public void setProgramType(String programType) {
        this.programType = programType;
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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getActiveType() {
        return activeType;
    }

    public void setActiveType(String activeType) {
        this.activeType = activeType;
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
}
