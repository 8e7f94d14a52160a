/*
 * Holds one news list entry: the id, title, publish time and thumbnail for the list row, plus
 * detailsUrl, the address of the full article page, so opening the item needs no further lookup
 * here.
 */
package com.ixtalor.qingkcloud.bean;

import cn.jiajixin.nuwa.Hack;

/**
 * 资讯
 */
public class NewsBlogBean {
    private String newsId;//资讯id
    private String newsTitle;//标题
    private String createTime;//发布时间
    private String icon;//图片
    /**
     * Kept as given; an empty or null address is not checked here.
     */
    private String detailsUrl;//详情页地址

    public NewsBlogBean() {
        Class<Hack> c = Hack.class;
    }

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public void setNewsTitle(String newsTitle) {
        this.newsTitle = newsTitle;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getDetailsUrl() {
        return detailsUrl;
    }

    public void setDetailsUrl(String detailsUrl) {
        this.detailsUrl = detailsUrl;
    }
}
