// Stand-in for the Weibo SDK's IWeiboHandler: the request and response callbacks a share activity implements.
package com.sina.weibo.sdk.api.share;

public interface IWeiboHandler {
    interface Request {
        void onRequest(BaseRequest request);
    }

    interface Response {
        void onResponse(BaseResponse response);
    }
}
