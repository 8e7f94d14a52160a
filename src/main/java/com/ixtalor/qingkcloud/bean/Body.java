/*
 * Receives the body node of a server reply and exposes each value through a getter and setter with
 * nothing between them. Text values are Strings, while gender and the seven counts are ints, so an
 * int the reply omits reads as 0 and cannot be told from a real zero. The caller knows from its
 * request which group of fields is meaningful; the rest stay null or 0. Announcement, Customer and
 * CustomerSearch each nest one of these.
 */
package com.ixtalor.qingkcloud.bean;

import cn.jiajixin.nuwa.Hack;

/**
 * 接口返回的 results.body 节点。
 * One envelope shared by several replies, so it holds the union of their fields: announcement
 * and ad detail, image-text live detail, the user profile (login, registration, personal info)
 * and the per-category hit counts of a search. A reply fills only its own fields.
 */
public class Body {
    private String announcementName;//公告标题
    /**
     * Holds markup, not plain text, so it has to be rendered as HTML; advContent below is the
     * same.
     */
    private String announcementContent;//公告内容 html
    /**
     * Kept as the server's text, with no date parsing here, so its format is whatever the reply
     * sends.
     */
    private String createTime;//发布时间
    private String platformUrl;//分享地址
    private String advName;//广告名称
    private String advImg;//广告图片
    private String advUrl;//广告地址
    private String advContent;//广告内容 html
    private String itLiveName;//图文直播名称
    private String itLiveUrl;//图文直播页面地址
    private String icon;//图标
    /**
     * Stored as received; nothing here checks, refreshes or clears it, so an old token stays until
     * setToken replaces it.
     */
    private String token;//登录token
    /**
     * Text, not a number, so an id with leading zeros keeps them.
     */
    private String customerId;//用户id
    private String customerName;//昵称
    private String customerImg;//头像
    private String realName;//真实姓名
    /**
     * Kept as text in whatever date format the reply uses; it is not validated here.
     */
    private String birthday;//生日
    /**
     * An int defaulting to 0, which is neither of the two documented values, so code mapping
     * gender to a label needs a case for an unset gender.
     */
    private int gender;//性别 1男 2女
    /**
     * One string rather than three fields, and splitting on the underscore gives its parts. For
     * example, a value with two underscores yields three parts, while a value without one yields a
     * single part.
     */
    private String address;//地址，省市区以_分隔
    /**
     * QQ number and mobile are Strings, so long digit runs and a leading plus or zero survive
     * without overflow.
     */
    private String qqNum;//QQ号
    private String email;//邮箱
    private String mobile;//手机号
    /**
     * Each of the seven counts is a search hit count for one category and defaults to 0, so a
     * category the reply leaves out shows zero results.
     */
    private int newsCount;//资讯条数
    private int liveCount;//直播条数
    private int videoAudioCount;//点播条数
    private int activeCount;//活动条数
    private int snapCount;//快拍条数
    private int modernCount;//现场直播条数
    private int categoryVideoCount;//分类视频条数

    /**
     * Sets no field; besides referring to the Hack class it leaves Strings null and ints 0 for
     * every value a reply does not set.
     */
    public Body() {
        Class<Hack> c = Hack.class;
    }

    public String getAnnouncementName() {
        return announcementName;
    }

    public void setAnnouncementName(String announcementName) {
        this.announcementName = announcementName;
    }

    public String getAnnouncementContent() {
        return announcementContent;
    }

    public void setAnnouncementContent(String announcementContent) {
        this.announcementContent = announcementContent;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPlatformUrl() {
        return platformUrl;
    }

    public void setPlatformUrl(String platformUrl) {
        this.platformUrl = platformUrl;
    }

    public String getAdvName() {
        return advName;
    }

    public void setAdvName(String advName) {
        this.advName = advName;
    }

    public String getAdvImg() {
        return advImg;
    }

    public void setAdvImg(String advImg) {
        this.advImg = advImg;
    }

    public String getAdvUrl() {
        return advUrl;
    }

    public void setAdvUrl(String advUrl) {
        this.advUrl = advUrl;
    }

    public String getAdvContent() {
        return advContent;
    }

    public void setAdvContent(String advContent) {
        this.advContent = advContent;
    }

    public String getItLiveName() {
        return itLiveName;
    }

    public void setItLiveName(String itLiveName) {
        this.itLiveName = itLiveName;
    }

    public String getItLiveUrl() {
        return itLiveUrl;
    }

    public void setItLiveUrl(String itLiveUrl) {
        this.itLiveUrl = itLiveUrl;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerImg() {
        return customerImg;
    }

    public void setCustomerImg(String customerImg) {
        this.customerImg = customerImg;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getQqNum() {
        return qqNum;
    }

    public void setQqNum(String qqNum) {
        this.qqNum = qqNum;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getNewsCount() {
        return newsCount;
    }

    public void setNewsCount(int newsCount) {
        this.newsCount = newsCount;
    }

    public int getLiveCount() {
        return liveCount;
    }

    public void setLiveCount(int liveCount) {
        this.liveCount = liveCount;
    }

    public int getVideoAudioCount() {
        return videoAudioCount;
    }

    public void setVideoAudioCount(int videoAudioCount) {
        this.videoAudioCount = videoAudioCount;
    }

    public int getActiveCount() {
        return activeCount;
    }

    public void setActiveCount(int activeCount) {
        this.activeCount = activeCount;
    }

    public int getSnapCount() {
        return snapCount;
    }

    public void setSnapCount(int snapCount) {
        this.snapCount = snapCount;
    }

    public int getModernCount() {
        return modernCount;
    }

    public void setModernCount(int modernCount) {
        this.modernCount = modernCount;
    }

    public int getCategoryVideoCount() {
        return categoryVideoCount;
    }

    public void setCategoryVideoCount(int categoryVideoCount) {
        this.categoryVideoCount = categoryVideoCount;
    }
}
