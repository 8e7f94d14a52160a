package com.ixtalor.qingkcloud.general.okhttp.callback;

import okhttp3.Call;

/**
 * OkHttpUtils 的请求回调，两个方法都在主线程调用
 */
public abstract class JsonResponseCallback {

    /**
     * 请求成功，response 为服务器返回的 JSON 文本（String）
     */
    public abstract void onResponse(Object response);

    /**
     * 请求失败（网络错误或 HTTP 状态码不是 2xx），请求未能发出时 call 为 null
     */
    public abstract void onError(Call call, Exception e);
}
