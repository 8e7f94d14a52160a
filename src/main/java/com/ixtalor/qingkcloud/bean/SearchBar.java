/*
 * Holds two string layout settings for a search bar, each bound by XStream to an XML element of
 * the same name and exposed through plain accessors.
 */
package com.ixtalor.qingkcloud.bean;

import cn.jiajixin.nuwa.Hack;

import com.thoughtworks.xstream.annotations.XStreamAlias;

public class SearchBar{

    @XStreamAlias("bottomMargin")
    private String bottomMargin;

    @XStreamAlias("position")
    private String position;

    /**
     * Sets nothing, so both values stay null until XStream or a setter fills them.
     */
    public SearchBar() {
        Class<Hack> c = Hack.class;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getBottomMargin() {
        return bottomMargin;
    }

    public void setBottomMargin(String bottomMargin) {
        this.bottomMargin = bottomMargin;
    }
}
