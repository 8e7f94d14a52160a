/*
 * Holds one home-page recommendation block that XStream reads from XML. The block-level elements
 * set the title, layout style, content type, row limit and the more link, and each repeated
 * content element becomes one Content entry. Content carries only a name, image and target
 * address, so how an entry is drawn depends on the block's style and recommendType. Every value is
 * a string, including maxRow and bottomMargin, so numbers are not parsed here.
 */
package com.ixtalor.qingkcloud.bean;

import cn.jiajixin.nuwa.Hack;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

/**
 * 首页推荐板块（recommendcontent 节点）。
 */
public class RecommendBar {
    @XStreamAlias("title")
    private String title;//板块标题

    /**
     * Accepts either a word or a digit for the same layouts, so code that compares it must handle
     * both forms.
     */
    @XStreamAlias("style")
    private String style;//Default、Double、Three、PureText 或 0-3

    @XStreamAlias("recommendType")
    private String recommendType;//推荐类型 live、liveVideo、video、audio、news、categoryVideo

    @XStreamAlias("position")
    private String position;//组件id

    /**
     * Stored as text; a missing element leaves it null, so whoever reads it must parse the row
     * limit and supply a default.
     */
    @XStreamAlias("maxRow")
    private String maxRow;//最多显示行数

    @XStreamAlias("more")
    private String more;//更多的跳转地址

    @XStreamAlias("bottomMargin")
    private String bottomMargin;//底部间距 dp

    /**
     * Implicit collection: content elements sit directly inside the block with no wrapper, are
     * appended in document order, and leave the list null when none appear.
     */
    @XStreamImplicit(itemFieldName = "content")
    private List<Content> contentList;//内容列表

    public RecommendBar() {
        Class<Hack> c = Hack.class;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getRecommendType() {
        return recommendType;
    }

    public void setRecommendType(String recommendType) {
        this.recommendType = recommendType;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getMaxRow() {
        return maxRow;
    }

    public void setMaxRow(String maxRow) {
        this.maxRow = maxRow;
    }

    public String getMore() {
        return more;
    }

    public void setMore(String more) {
        this.more = more;
    }

    public String getBottomMargin() {
        return bottomMargin;
    }

    public void setBottomMargin(String bottomMargin) {
        this.bottomMargin = bottomMargin;
    }

    public List<Content> getContentList() {
        return contentList;
    }

    public void setContentList(List<Content> contentList) {
        this.contentList = contentList;
    }

    /**
     * 推荐板块中的一条内容
     */
    public static class Content {
        @XStreamAlias("name")
        private String name;//名称

        @XStreamAlias("img")
        private String img;//图片地址

        @XStreamAlias("targetUrl")
        private String targetUrl;//跳转地址

        public Content() {
            Class<Hack> c = Hack.class;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getTargetUrl() {
            return targetUrl;
        }

        public void setTargetUrl(String targetUrl) {
            this.targetUrl = targetUrl;
        }
    }
}
