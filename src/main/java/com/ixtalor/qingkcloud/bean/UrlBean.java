/*
 * Holds a single shortened link address, stored under the field name url_short.
 */
package com.ixtalor.qingkcloud.bean;

import cn.jiajixin.nuwa.Hack;

/**
 * 短链接
 */
public class UrlBean {
    private String url_short;//短链接地址

    public UrlBean() {
        Class<Hack> c = Hack.class;
    }

    public String getUrl_short() {
        return url_short;
    }

    public void setUrl_short(String url_short) {
        this.url_short = url_short;
    }
}
