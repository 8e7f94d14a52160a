/*
 * Holds the home-page title area that XStream reads from titleBar: a style choosing logo, text or
 * both, the logo address, the title text, and whether a search button shows.
 */
package com.ixtalor.qingkcloud.bean;

import cn.jiajixin.nuwa.Hack;
import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * 首页左上角标题（titleBar 节点）。
 */
public class TitleBar {
    @XStreamAlias("style")
    private String style;//pic 只显示图片，text 只显示文字，其他两者都显示

    @XStreamAlias("logo")
    private String logo;//logo 图片地址

    @XStreamAlias("title")
    private String title;//标题文字

    /**
     * A boolean, so XStream turns the element text into true or false; when the element is
     * missing, the field keeps Java's default false.
     */
    @XStreamAlias("showSearch")
    private boolean showSearch;//是否显示搜索按钮

    public TitleBar() {
        Class<Hack> c = Hack.class;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean getShowSearch() {
        return showSearch;
    }

    public void setShowSearch(boolean showSearch) {
        this.showSearch = showSearch;
    }
}
