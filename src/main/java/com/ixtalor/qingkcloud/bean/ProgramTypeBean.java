/*
 * Describes one program category used as a channel or tag filter, with its id, display name and
 * image.
 */
package com.ixtalor.qingkcloud.bean;

import cn.jiajixin.nuwa.Hack;

/**
 * 节目分类（频道、标签）
 */
public class ProgramTypeBean {
    /**
     * Kept as a string, so the all-categories value -1 is matched as the text "-1", not as a
     * number.
     */
    private String programTypeId;//分类id，-1 为全部
    private String itemsName;//分类名称
    private String flagImg;//分类图片

    public ProgramTypeBean() {
        Class<Hack> c = Hack.class;
    }

    public String getProgramTypeId() {
        return programTypeId;
    }

    public void setProgramTypeId(String programTypeId) {
        this.programTypeId = programTypeId;
    }

    public String getItemsName() {
        return itemsName;
    }

    public void setItemsName(String itemsName) {
        this.itemsName = itemsName;
    }

    public String getFlagImg() {
        return flagImg;
    }

    public void setFlagImg(String flagImg) {
        this.flagImg = flagImg;
    }
}
