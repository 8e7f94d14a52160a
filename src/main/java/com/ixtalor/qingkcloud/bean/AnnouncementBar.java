/*
 * Holds the two settings of the home-page announcement bar, which XStream fills from the child
 * elements named in each @XStreamAlias. Both stay the raw strings from the XML, and nothing here
 * converts the margin to a number.
 */
package com.ixtalor.qingkcloud.bean;

import cn.jiajixin.nuwa.Hack;
import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * 首页公告滚动条（announcementBar 节点）。
 */
public class AnnouncementBar {
    @XStreamAlias("position")
    private String position;//组件id，请求公告列表时作为componentId

    @XStreamAlias("bottomMargin")
    private String bottomMargin;//底部间距 dp

    public AnnouncementBar() {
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
