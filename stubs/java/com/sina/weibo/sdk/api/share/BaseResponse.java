// Stand-in for the Weibo SDK's BaseResponse: a plain share result (errCode is one of WBConstants.ErrorCode).
package com.sina.weibo.sdk.api.share;

public class BaseResponse {
    public int errCode;
    public String errMsg;
    public String transaction;
}
