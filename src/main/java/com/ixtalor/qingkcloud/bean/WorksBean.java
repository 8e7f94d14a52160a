/*
 * Holds one submitted work tied to a capture: its ids, review status, author details, image list,
 * like data and display flags. Its plain accessors store and return values unchanged. Apart from
 * showSnapTitle, a primitive boolean that starts false, every field is a String that starts null.
 * List-like fields such as imgUrls and likeUrls, and numeric ones such as imgNum and likeNum, stay
 * as raw text, so splitting and parsing happen outside this class.
 */
package com.ixtalor.qingkcloud.bean;

import cn.jiajixin.nuwa.Hack;

public class WorksBean{

    private String likeUrls;//点赞用户头像

    private String snapId;//抓拍id

    /**
     * The review state is text; the three codes beside it are not enforced, so any other string is
     * stored as given.
     */
    private String status;//1正在审核2审核成功3审核失败

    /**
     * A permission flag held as text, not as a boolean; its encoding is not fixed here.
     */
    private String canDel;//可删

    private String worksImg;//图片

    private String wapUrl;//新闻链接

    private String worksId;//作品id

    private String title;//作品标题

    private String content;//作品内容

    private String headImg;//头像

    private String customerName;//作者名字

    /**
     * Held separately from imgUrls; nothing here keeps the two in step, so this count need not
     * match the number of ';'-separated entries.
     */
    private String imgNum;//图片个数

    private String createTime;//创建时间

    private String likeNum;//点赞数

    /**
     * The like state is text rather than a boolean, so callers compare strings.
     */
    private String isLike;//是否点赞 Y 0N

    /**
     * Split on ';' to get separate URLs; String.split on an empty string returns one empty entry,
     * and null must be checked before splitting.
     */
    private String imgUrls; //图片链接  ;分割

    private String platformUrl;//平台url

    private String snapImg;

    /**
     * A primitive, so it reads false until set; its getter is named isShowSnapTitle rather than
     * get-prefixed.
     */
    private boolean showSnapTitle;//是否显示抓拍提示

    private String snapTitle;//抓拍标题

    /**
     * Refers to the nuwa Hack class literal and sets no field.
     */
    public WorksBean() {
        Class<Hack> c = Hack.class;
    }

    public String getLikeUrls() {
        return likeUrls;
    }

    public void setLikeUrls(String likeUrls) {
        this.likeUrls = likeUrls;
    }

    public String getSnapId() {
        return snapId;
    }

    public void setSnapId(String snapId) {
        this.snapId = snapId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCanDel() {
        return canDel;
    }

    public void setCanDel(String canDel) {
        this.canDel = canDel;
    }

    public String getWorksImg() {
        return worksImg;
    }

    public void setWorksImg(String worksImg) {
        this.worksImg = worksImg;
    }

    public String getWapUrl() {
        return wapUrl;
    }

    public void setWapUrl(String wapUrl) {
        this.wapUrl = wapUrl;
    }

    public String getWorksId() {
        return worksId;
    }

    public void setWorksId(String worksId) {
        this.worksId = worksId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getImgNum() {
        return imgNum;
    }

    public void setImgNum(String imgNum) {
        this.imgNum = imgNum;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(String likeNum) {
        this.likeNum = likeNum;
    }

    public String getIsLike() {
        return isLike;
    }

    public void setIsLike(String isLike) {
        this.isLike = isLike;
    }

    public String getImgUrls() {
        return imgUrls;
    }

    public void setImgUrls(String imgUrls) {
        this.imgUrls = imgUrls;
    }

    public String getPlatformUrl() {
        return platformUrl;
    }

    public void setPlatformUrl(String platformUrl) {
        this.platformUrl = platformUrl;
    }

    public String getSnapImg() {
        return snapImg;
    }

    public void setSnapImg(String snapImg) {
        this.snapImg = snapImg;
    }

    public boolean isShowSnapTitle() {
        return showSnapTitle;
    }

    public void setShowSnapTitle(boolean showSnapTitle) {
        this.showSnapTitle = showSnapTitle;
    }

    public String getSnapTitle() {
        return snapTitle;
    }

    public void setSnapTitle(String snapTitle) {
        this.snapTitle = snapTitle;
    }
}
