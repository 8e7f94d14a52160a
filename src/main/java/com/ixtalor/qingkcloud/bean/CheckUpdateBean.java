/*
 * Holds the body of the startup check-update reply. layout is Base64 text, so it must be decoded
 * before the home-page layout XML inside it can be parsed.
 */
package com.ixtalor.qingkcloud.bean;

import cn.jiajixin.nuwa.Hack;

/**
 * 启动检查更新接口的 body：版本信息和 Base64 编码的首页布局 XML
 */
public class CheckUpdateBean {
    private String version;//最新版本号
    private String descript;//版本说明
    /**
     * A primitive boolean, so it reads false when the reply leaves it out, and the update then
     * counts as not forced.
     */
    private boolean forceUpdate;//是否强制升级
    private String layout;//首页布局 XML 的 Base64
    private String allPv;//总访问量

    public CheckUpdateBean() {
        Class<Hack> c = Hack.class;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getDescript() {
        return descript;
    }

    public void setDescript(String descript) {
        this.descript = descript;
    }

    public boolean getForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public String getLayout() {
        return layout;
    }

    public void setLayout(String layout) {
        this.layout = layout;
    }

    public String getAllPv() {
        return allPv;
    }

    public void setAllPv(String allPv) {
        this.allPv = allPv;
    }
}
