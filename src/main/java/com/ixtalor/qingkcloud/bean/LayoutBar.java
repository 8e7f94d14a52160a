/*
 * Holds the home-page icon grid that XStream reads from XML. Each annotated field takes the text
 * of the child element with the same name, and every repeated layout element becomes one Layout in
 * layoutList. The grid size comes from columns and rows, and each Layout places itself in that
 * grid through its coordinate string. Apart from the two grid counts, every value is kept as raw
 * text, so numbers and colours are not parsed here.
 */
package com.ixtalor.qingkcloud.bean;

import cn.jiajixin.nuwa.Hack;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

/**
 * 首页应用图标布局（layoutBar 节点），每个 layout 子节点是一个格子。
 */
public class LayoutBar {
    /**
     * Declared as int, so XStream has to convert the element text to a number; a non-numeric value
     * makes unmarshalling fail instead of being stored.
     */
    @XStreamAlias("columns")
    private int columns;//列数

    @XStreamAlias("rows")
    private int rows;//行数

    /**
     * Compared as text, so the flag is on only for the exact string 1, not for a number or a
     * boolean.
     */
    @XStreamAlias("showCellSpace")
    private String showCellSpace;//1 显示格子间距

    @XStreamAlias("bottomMargin")
    private String bottomMargin;//底部间距 dp

    /**
     * Implicit collection: layout elements sit directly inside layoutBar with no wrapper element,
     * and XStream appends them in document order; if none appear, the list can stay null.
     */
    @XStreamImplicit(itemFieldName = "layout")
    private List<Layout> layoutList;//格子列表

    public LayoutBar() {
        Class<Hack> c = Hack.class;
    }

    public int getColumns() {
        return columns;
    }

    public void setColumns(int columns) {
        this.columns = columns;
    }

    public int getRows() {
        return rows;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public String getShowCellSpace() {
        return showCellSpace;
    }

    public void setShowCellSpace(String showCellSpace) {
        this.showCellSpace = showCellSpace;
    }

    public String getBottomMargin() {
        return bottomMargin;
    }

    public void setBottomMargin(String bottomMargin) {
        this.bottomMargin = bottomMargin;
    }

    public List<Layout> getLayoutList() {
        return layoutList;
    }

    public void setLayoutList(List<Layout> layoutList) {
        this.layoutList = layoutList;
    }

    /**
     * 一个格子
     */
    public static class Layout {
        @XStreamAlias("style")
        private String style;//pic、text、picText

        @XStreamAlias("name")
        private String name;//名称

        @XStreamAlias("img")
        private String img;//图片地址

        /**
         * Four comma-separated numbers in one string. For example, 0,0,2,1 starts the cell at the
         * first column and row and makes it 2 cells wide and 1 cell tall; splitting and checking
         * the numbers is left to whoever reads this field.
         */
        @XStreamAlias("coordinate")
        private String coordinate;//坐标 startX,startY,spanX,spanY

        @XStreamAlias("targetUrl")
        private String targetUrl;//跳转地址

        @XStreamAlias("fontSize")
        private String fontSize;//字号

        @XStreamAlias("fontColor")
        private String fontColor;//字体颜色

        /**
         * namePosition, fontSize and fontColor all apply to the name text and stay strings, so an
         * empty or unknown value is not rejected here.
         */
        @XStreamAlias("namePosition")
        private String namePosition;//名称位置 left、right、center

        @XStreamAlias("layoutBgcolor")
        private String layoutBgcolor;//格子背景色

        public Layout() {
            Class<Hack> c = Hack.class;
        }

        public String getStyle() {
            return style;
        }

        public void setStyle(String style) {
            this.style = style;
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

        public String getCoordinate() {
            return coordinate;
        }

        public void setCoordinate(String coordinate) {
            this.coordinate = coordinate;
        }

        public String getTargetUrl() {
            return targetUrl;
        }

        public void setTargetUrl(String targetUrl) {
            this.targetUrl = targetUrl;
        }

        public String getFontSize() {
            return fontSize;
        }

        public void setFontSize(String fontSize) {
            this.fontSize = fontSize;
        }

        public String getFontColor() {
            return fontColor;
        }

        public void setFontColor(String fontColor) {
            this.fontColor = fontColor;
        }

        public String getNamePosition() {
            return namePosition;
        }

        public void setNamePosition(String namePosition) {
            this.namePosition = namePosition;
        }

        public String getLayoutBgcolor() {
            return layoutBgcolor;
        }

        public void setLayoutBgcolor(String layoutBgcolor) {
            this.layoutBgcolor = layoutBgcolor;
        }
    }
}
