/*
 * Holds the parameters for starting a Geetest verification: availability, the Geetest id and a
 * per-request challenge.
 */
package com.ixtalor.qingkcloud.bean;

import cn.jiajixin.nuwa.Hack;

/**
 * 极验验证初始化参数
 */
public class Verification {
    /**
     * A string, so availability is a text comparison with "true"; any other value, null included,
     * does not mark it usable.
     */
    private String success;//"true" 为可用
    private String gtId;//极验id
    private String challenge;//流水号

    public Verification() {
        Class<Hack> c = Hack.class;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getGtId() {
        return gtId;
    }

    public void setGtId(String gtId) {
        this.gtId = gtId;
    }

    public String getChallenge() {
        return challenge;
    }

    public void setChallenge(String challenge) {
        this.challenge = challenge;
    }
}
