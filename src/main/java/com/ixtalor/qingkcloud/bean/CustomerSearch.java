package com.ixtalor.qingkcloud.bean;

import cn.jiajixin.nuwa.Hack;

/**
 * 搜索：热门搜索词列表的一项；搜索结果分类接口的 results 节点（各分类条数在 body 中）。
 * Sorted by grade, the hotness the server gives, lowest first; the page then replaces grade
 * with a display level and copies it to hotGrade.
 */
public class CustomerSearch implements Comparable<CustomerSearch> {
    /**
     * For search result categories this is unused, and the counts are in body.
     */
    private String hotWords;//热门搜索词
    private String grade;//热度
    /**
     * This holds the display level that the page derives from grade. The server doesn't send it.
     */
    private String hotGrade;//显示级别
    private Body body;//各分类条数

    /**
     * The only work here is a reference to the Hack class. No field is set.
     */
    public CustomerSearch() {
        Class<Hack> c = Hack.class;
    }

    public String getHotWords() {
        return hotWords;
    }

    public void setHotWords(String hotWords) {
        this.hotWords = hotWords;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getHotGrade() {
        return hotGrade;
    }

    public void setHotGrade(String hotGrade) {
        this.hotGrade = hotGrade;
    }

    public Body getBody() {
        return body;
    }

    public void setBody(Body body) {
        this.body = body;
    }

    /**
     * 按热度从低到高排序
     */
    @Override
    public int compareTo(CustomerSearch another) {
        // Both grades must be decimal integers. Null or non-numeric text throws
        // NumberFormatException. For example, "3" against "7" gives -4, so "3" sorts first.
        return Integer.parseInt(grade) - Integer.parseInt(another.grade);
    }
}
