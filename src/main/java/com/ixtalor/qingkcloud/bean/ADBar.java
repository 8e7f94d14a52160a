package com.ixtalor.qingkcloud.bean;

import cn.jiajixin.nuwa.Hack;
import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * 首页广告条（adBar / singleAdBar 节点）。
 * Fields are read by XStream from the child elements of the same name; singleAd is not in the
 * XML and is set by the page to tell a single ad from a scrolling one.
 */
public class ADBar {
    /**
     * Every value is kept as the raw text of its element. Any number, such as time "3" for three
     * seconds between slides, has to be parsed by the reader.
     */
    @XStreamAlias("style")
    private String style;//样式 1、2、3，决定圆点位置

    @XStreamAlias("position")
    private String position;//组件id，请求广告时作为componentId

    @XStreamAlias("time")
    private String time;//轮播间隔，单位秒

    /**
     * This is a ratio given as text. For example, "2.13" on a 1080 px wide bar gives a height of
     * about 1080 / 2.13 ≈ 507 px.
     */
    @XStreamAlias("widthheight")
    private String widthheight;//宽高比，例如 2.13

    @XStreamAlias("bottomMargin")
    private String bottomMargin;//底部间距 dp

    /**
     * This field has no alias and defaults to false, so a parsed ADBar reads as a scrolling ad
     * until setSingleAd(true) is called.
     */
    private boolean singleAd;//是否单个广告，不在XML中

    /**
     * The only work here is a reference to the Hack class. No field is set.
     */
    public ADBar() {
        Class<Hack> c = Hack.class;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getWidthheight() {
        return widthheight;
    }

    public void setWidthheight(String widthheight) {
        this.widthheight = widthheight;
    }

    public String getBottomMargin() {
        return bottomMargin;
    }

    public void setBottomMargin(String bottomMargin) {
        this.bottomMargin = bottomMargin;
    }

    public boolean getSingleAd() {
        return singleAd;
    }

    public void setSingleAd(boolean singleAd) {
        this.singleAd = singleAd;
    }
}
