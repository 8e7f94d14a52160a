// Stand-in for the WeChat SDK's BaseReq: a plain request object; nothing is sent anywhere.
package com.tencent.mm.sdk.modelbase;

public class BaseReq {
    public String transaction;
}
