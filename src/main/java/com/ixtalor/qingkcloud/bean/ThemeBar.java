/*
 * Holds the home-page colours that XStream reads from the themeBar element, as colour strings for
 * the app theme and the header, plus the app id they belong to.
 */
package com.ixtalor.qingkcloud.bean;

import cn.jiajixin.nuwa.Hack;
import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * 首页主题样式（themeBar 节点）。
 */
public class ThemeBar {
    @XStreamAlias("appId")
    private String appId;//应用id

    @XStreamAlias("themeColor")
    private String themeColor;//主题色，例如 #d81e06

    /**
     * Like themeColor, this must be in a form Color.parseColor accepts, such as #RRGGBB, when
     * passed to setBaseHeaderColor; otherwise that method throws IllegalArgumentException.
     */
    @XStreamAlias("headerColor")
    private String headerColor;//顶部背景色，为空时用主题色

    public ThemeBar() {
        Class<Hack> c = Hack.class;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getThemeColor() {
        return themeColor;
    }

    public void setThemeColor(String themeColor) {
        this.themeColor = themeColor;
    }

    public String getHeaderColor() {
        return headerColor;
    }

    public void setHeaderColor(String headerColor) {
        this.headerColor = headerColor;
    }
}
