/*
 * Carries one capture record as string properties with plain accessors that store and return
 * values unchanged. It implements Serializable without declaring serialVersionUID, so the JVM
 * computes one from the class shape. Adding, removing or retyping a field therefore changes that
 * ID, and data serialized from the old shape can no longer be read back.
 */
package com.ixtalor.qingkcloud.bean;

import cn.jiajixin.nuwa.Hack;

import java.io.Serializable;

public class Snap implements Serializable{

    private String platformUrl;//抓拍平台的分享链接

    private String createTime;//创建时间

    private String wapUrl;//分享路径

    private String snapContent;//内容

    private String snapDes;//描述

    private String snapId;//抓拍id

    private String snapTitle;//抓拍标题/回执

    private String snapImg;//原图

    /**
     * The status codes are held as text; nothing here checks a value against the listed codes.
     */
    private String snapStatus;//新闻抓拍状态 0所有回执1已截止2进行中3已完成

    /**
     * A count kept as a String, so callers must parse it before doing arithmetic and must handle
     * null when it was never set.
     */
    private String snapNum;//投稿参与人数

    /**
     * beginTime and endTime are unparsed strings; this class does not enforce any order between
     * them.
     */
    private String beginTime;//开始时间

    private String endTime;//结束时间

    private String shareImg;//分享图片

    /**
     * Refers to the nuwa Hack class literal and sets no field, so every property starts null.
     */
    public Snap() {
        Class<Hack> c = Hack.class;
    }

    public String getPlatformUrl() {
        return platformUrl;
    }

    public void setPlatformUrl(String platformUrl) {
        this.platformUrl = platformUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getWapUrl() {
        return wapUrl;
    }

    public void setWapUrl(String wapUrl) {
        this.wapUrl = wapUrl;
    }

    public String getSnapContent() {
        return snapContent;
    }

    public void setSnapContent(String snapContent) {
        this.snapContent = snapContent;
    }

    public String getSnapDes() {
        return snapDes;
    }

    public void setSnapDes(String snapDes) {
        this.snapDes = snapDes;
    }

    public String getSnapId() {
        return snapId;
    }

    public void setSnapId(String snapId) {
        this.snapId = snapId;
    }

    public String getSnapTitle() {
        return snapTitle;
    }

    public void setSnapTitle(String snapTitle) {
        this.snapTitle = snapTitle;
    }

    public String getSnapImg() {
        return snapImg;
    }

    public void setSnapImg(String snapImg) {
        this.snapImg = snapImg;
    }

    public String getSnapStatus() {
        return snapStatus;
    }

    public void setSnapStatus(String snapStatus) {
        this.snapStatus = snapStatus;
    }

    public String getSnapNum() {
        return snapNum;
    }

    public void setSnapNum(String snapNum) {
        this.snapNum = snapNum;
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

    public String getShareImg() {
        return shareImg;
    }

    public void setShareImg(String shareImg) {
        this.shareImg = shareImg;
    }

}
