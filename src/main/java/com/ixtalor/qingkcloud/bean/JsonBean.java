/*
 * Carries a response whose only payload is raw JSON text in data, left unparsed so the caller
 * chooses how to read it.
 */
package com.ixtalor.qingkcloud.bean;

import cn.jiajixin.nuwa.Hack;

/**
 * 只带一段 JSON 文本的返回
 */
public class JsonBean {
    private String data;//JSON 文本

    public JsonBean() {
        Class<Hack> c = Hack.class;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
