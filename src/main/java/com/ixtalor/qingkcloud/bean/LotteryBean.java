/*
 * Serves both lottery events and the user's won prizes with one shape. List entries fill the event
 * fields, prize records fill the prize and redemption fields, and the detail request fills body.
 * Because one object covers several responses, any field absent from the source stays null, so
 * callers must not expect every getter to return a value. All times and statuses are kept as
 * strings without parsing.
 */
package com.ixtalor.qingkcloud.bean;

import cn.jiajixin.nuwa.Hack;

/**
 * 抽奖，以及我的奖品
 */
public class LotteryBean {
    private String lotteryId;//抽奖id
    /**
     * Kept apart from lotteryId so that a winning record and the lottery it came from each keep
     * their own id.
     */
    private String luckyLotteryId;//中奖记录id
    private String title;//抽奖标题
    private String status;//状态
    private String beginTime;//开始时间
    private String endTime;//结束时间
    private String flagImg;//抽奖图片
    private String prizeTitle;//奖品名称
    private String platformName;//平台名称
    /**
     * The redemption window runs from expiryBeginTime to expiryEndTime and is separate from the
     * event window beginTime to endTime; neither pair is checked for order here.
     */
    private String expiryBeginTime;//兑奖开始时间
    private String expiryEndTime;//兑奖结束时间
    /**
     * prizeStatus tracks claiming the prize, while status tracks the lottery itself.
     */
    private String prizeStatus;//领奖状态
    private String prizeImg;//奖品图片
    private Body body;//详情接口的内容

    public LotteryBean() {
        Class<Hack> c = Hack.class;
    }

    public String getLotteryId() {
        return lotteryId;
    }

    public void setLotteryId(String lotteryId) {
        this.lotteryId = lotteryId;
    }

    public String getLuckyLotteryId() {
        return luckyLotteryId;
    }

    public void setLuckyLotteryId(String luckyLotteryId) {
        this.luckyLotteryId = luckyLotteryId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getFlagImg() {
        return flagImg;
    }

    public void setFlagImg(String flagImg) {
        this.flagImg = flagImg;
    }

    public String getPrizeTitle() {
        return prizeTitle;
    }

    public void setPrizeTitle(String prizeTitle) {
        this.prizeTitle = prizeTitle;
    }

    public String getPlatformName() {
        return platformName;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public String getExpiryBeginTime() {
        return expiryBeginTime;
    }

    public void setExpiryBeginTime(String expiryBeginTime) {
        this.expiryBeginTime = expiryBeginTime;
    }

    public String getExpiryEndTime() {
        return expiryEndTime;
    }

    public void setExpiryEndTime(String expiryEndTime) {
        this.expiryEndTime = expiryEndTime;
    }

    public String getPrizeStatus() {
        return prizeStatus;
    }

    public void setPrizeStatus(String prizeStatus) {
        this.prizeStatus = prizeStatus;
    }

    public String getPrizeImg() {
        return prizeImg;
    }

    public void setPrizeImg(String prizeImg) {
        this.prizeImg = prizeImg;
    }

    public Body getBody() {
        return body;
    }

    public void setBody(Body body) {
        this.body = body;
    }
}
