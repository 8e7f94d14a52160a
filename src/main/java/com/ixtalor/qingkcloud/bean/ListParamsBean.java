/*
 * Collects everything a list page needs in one object: the request parameters, how items are laid
 * out, which fields show where, and the types used to parse the response. Its setters and getters
 * only store and return references, so the map and list are shared with whoever passed them in.
 */
package com.ixtalor.qingkcloud.bean;

import cn.jiajixin.nuwa.Hack;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

/**
 * 列表页的请求参数：请求、显示样式、页面类型、显示字段和解析类型
 */
public class ListParamsBean {
    private String modeType;//显示样式 Default、Double、Three
    private String pageType;//页面类型
    private List<String> keyList;//显示位置_字段名
    private HashMap<String, String> dataMap;//请求参数
    /**
     * clazz names the type of one item, while mType describes the whole list; a Type can carry
     * generic arguments, such as a list of that item type, which a Class cannot.
     */
    private Class<?> clazz;//列表项的类型
    private Type mType;//列表的解析类型
    private String channelId;//当前频道id

    public ListParamsBean() {
        Class<Hack> c = Hack.class;
    }

    public String getModeType() {
        return modeType;
    }

    public void setModeType(String modeType) {
        this.modeType = modeType;
    }

    public String getPageType() {
        return pageType;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    public List<String> getKeyList() {
        return keyList;
    }

    public void setKeyList(List<String> keyList) {
        this.keyList = keyList;
    }

    public HashMap<String, String> getDataMap() {
        return dataMap;
    }

    public void setDataMap(HashMap<String, String> dataMap) {
        this.dataMap = dataMap;
    }

    public Class<?> getClazz() {
        return clazz;
    }

    public void setClazz(Class<?> clazz) {
        this.clazz = clazz;
    }

    public Type getmType() {
        return mType;
    }

    public void setmType(Type mType) {
        this.mType = mType;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }
}
