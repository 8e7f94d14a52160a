/*
 * Holds one website entry used by aggregated views, website lists and third-party pages: a name,
 * two images and the address to open.
 */
package com.ixtalor.qingkcloud.bean;

import cn.jiajixin.nuwa.Hack;

/**
 * 网站（聚合、网站列表、第三方页面地址）
 */
public class WebSite {
    private String webSiteName;//网站名称
    private String webSiteImg;//网站图片
    /**
     * itemPic is the image for an aggregated item, while webSiteImg is the site's own image; both
     * can be set on one entry.
     */
    private String itemPic;//聚合项图片
    private String webUrl;//网站地址

    public WebSite() {
        Class<Hack> c = Hack.class;
    }

    public String getWebSiteName() {
        return webSiteName;
    }

    public void setWebSiteName(String webSiteName) {
        this.webSiteName = webSiteName;
    }

    public String getWebSiteImg() {
        return webSiteImg;
    }

    public void setWebSiteImg(String webSiteImg) {
        this.webSiteImg = webSiteImg;
    }

    public String getItemPic() {
        return itemPic;
    }

    public void setItemPic(String itemPic) {
        this.itemPic = itemPic;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }
}
