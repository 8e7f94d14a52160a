/*
 * Wraps the results node of the login, registration and profile replies. The user's details sit in
 * the nested Body, while customerImg here is separate from Body's own customerImg.
 */
package com.ixtalor.qingkcloud.bean;

import cn.jiajixin.nuwa.Hack;

/**
 * 用户：登录、注册和个人资料接口的 results 节点，用户信息在 body 中
 */
public class Customer {
    private String customerImg;//头像
    private Body body;//用户信息

    public Customer() {
        Class<Hack> c = Hack.class;
    }

    public String getCustomerImg() {
        return customerImg;
    }

    public void setCustomerImg(String customerImg) {
        this.customerImg = customerImg;
    }

    public Body getBody() {
        return body;
    }

    public void setBody(Body body) {
        this.body = body;
    }
}
