/*
 * Describes one advertisement: its ids, image and target addresses, integer codes for the target
 * type and display limit, a comma-separated positions string and a nested Body. An instance comes
 * either from the no-argument constructor, which leaves every field at its default, or from the
 * seven-argument constructor. That constructor fills the first seven fields and leaves advImg,
 * clientUrl, advContent and body null.
 */
package com.ixtalor.qingkcloud.bean;

import cn.jiajixin.nuwa.Hack;

public class TopAdItem {

    /*
      advertisementId : 广告id
      advName : 广告名称
      advUrl : 广告图片地址(引用图片资源)
      targetUrl : 广告目标地址
      targetType : 0alert，1软件内跳转，2软件外跳转
      positions : 0首页，1资讯，21视频，22音频，3直播，4专题，5话题，7我的，8启动页，,分割一个int
      */
    private String advertisementId;

    private String advName;

    private String advUrl;

    private String targetUrl;

    /**
     * A primitive int, so an unset value reads 0, which the table above lists as a code of its own
     * rather than as "unknown".
     */
    private int targetType;

    /**
     * Also primitive, so it is 0 when absent.
     */
    private int showTypeLimit;

    /**
     * Kept as one comma-separated string; this class never splits it, so parsing each part into an
     * int is left to the caller.
     */
    private String positions;

    private String advImg;

    private String clientUrl;

    private String advContent;

    /**
     * Null until setBody is called; neither constructor sets it.
     */
    private Body body;

    public Body getBody() {
        return body;
    }

    public void setBody(Body body) {
        this.body = body;
    }

    public TopAdItem() {
        Class<Hack> c = Hack.class;
    }

    /**
     * Copies each argument without checks, so null strings are stored as given.
     */
    public TopAdItem(String advertisementId, String advName, String advUrl, String targetUrl, int targetType, int showTypeLimit, String positions) {
        this.advertisementId = advertisementId;
        this.advName = advName;
        this.advUrl = advUrl;
        this.targetUrl = targetUrl;
        this.targetType = targetType;
        this.showTypeLimit = showTypeLimit;
        this.positions = positions;
        Class<Hack> c = Hack.class;
    }

    public String getClientUrl() {
        return clientUrl;
    }

    public void setClientUrl(String clientUrl) {
        this.clientUrl = clientUrl;
    }

    public String getAdvertisementId() {
        return advertisementId;
    }

    public void setAdvertisementId(String advertisementId) {
        this.advertisementId = advertisementId;
    }

    public String getAdvName() {
        return advName;
    }

    public void setAdvName(String advName) {
        this.advName = advName;
    }

    public String getAdvUrl() {
        return advUrl;
    }

    public void setAdvUrl(String advUrl) {
        this.advUrl = advUrl;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public int getTargetType() {
        return targetType;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public int getShowTypeLimit() {
        return showTypeLimit;
    }

    public void setShowTypeLimit(int showTypeLimit) {
        this.showTypeLimit = showTypeLimit;
    }

    public String getPositions() {
        return positions;
    }

    public void setPositions(String positions) {
        this.positions = positions;
    }

    public String getAdvImg() {
        return advImg;
    }

    public void setAdvImg(String advImg) {
        this.advImg = advImg;
    }

    public String getAdvContent() {
        return advContent;
    }

    public void setAdvContent(String advContent) {
        this.advContent = advContent;
    }
}
