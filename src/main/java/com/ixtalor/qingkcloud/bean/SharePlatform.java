/*
 * Describes one share target by Android resource ids for its name string and icon, so the text and
 * image are resolved from app resources; an id that was never set stays 0.
 */
package com.ixtalor.qingkcloud.bean;

import cn.jiajixin.nuwa.Hack;

/**
 * 分享平台：名称和图标都是资源id
 */
public class SharePlatform {
    private int platformName;//名称字符串资源id
    private int platformDrawable;//图标资源id

    public SharePlatform() {
        Class<Hack> c = Hack.class;
    }

    public int getPlatformName() {
        return platformName;
    }

    public void setPlatformName(int platformName) {
        this.platformName = platformName;
    }

    public int getPlatformDrawable() {
        return platformDrawable;
    }

    public void setPlatformDrawable(int platformDrawable) {
        this.platformDrawable = platformDrawable;
    }
}
