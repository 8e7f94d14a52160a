/*
 * Holds one browsing-history entry as string fields with getters and setters and no checks.
 * programType says which kind of content programId belongs to, so the pair identifies what was
 * viewed.
 */
package com.ixtalor.qingkcloud.bean;

import cn.jiajixin.nuwa.Hack;

/**
 * 浏览历史记录
 */
public class CustomerVisit {
    private String programId;//节目id
    private String programType;//节目类型
    private String programName;//节目名称
    private String programImg;//节目图片
    private String platformName;//平台名称
    /**
     * Milliseconds as text, so compare it with Long.parseLong rather than as strings: as text
     * "999" sorts after "1000", although it is the earlier time.
     */
    private String visitiTime;//浏览时间，毫秒

    /**
     * Sets no field; each stays null until set.
     */
    public CustomerVisit() {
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

    public String getPlatformName() {
        return platformName;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public String getVisitiTime() {
        return visitiTime;
    }

    public void setVisitiTime(String visitiTime) {
        this.visitiTime = visitiTime;
    }
}
