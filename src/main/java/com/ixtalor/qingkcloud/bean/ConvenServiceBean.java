/*
 * Holds whether the convenience service is open and its address. Since enabled is text, only the
 * exact string "true" counts as open.
 */
package com.ixtalor.qingkcloud.bean;

import cn.jiajixin.nuwa.Hack;

/**
 * 便民服务是否开通
 */
public class ConvenServiceBean {
    private String enabled;//"true" 为已开通
    private String url;//服务地址

    public ConvenServiceBean() {
        Class<Hack> c = Hack.class;
    }

    public String getEnabled() {
        return enabled;
    }

    public void setEnabled(String enabled) {
        this.enabled = enabled;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
