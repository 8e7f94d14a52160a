/*
 * Builds and runs asynchronous HTTP calls to AppConfig.REQUEST_URL on one shared OkHttpClient.
 * get() or post() returns a RequestBuilder that collects a tag and parameters, and build() freezes
 * them into a RequestCall. execute() merges them with the common parameters, enqueues the call and
 * posts the outcome to the main thread through a Handler. Results of cancelled calls are dropped
 * before delivery, and cancelTag finds the calls to cancel by their request tag.
 */
package com.ixtalor.qingkcloud.general.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.ixtalor.qingkcloud.general.appmanage.AppContext;
import com.ixtalor.qingkcloud.general.okhttp.callback.JsonResponseCallback;
import com.ixtalor.qingkcloud.helper.AppConfig;
import com.ixtalor.qingkcloud.helper.SharedPreUtils;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 网络请求工具：所有接口请求发往 AppConfig.REQUEST_URL，参数与公共参数（版本、终端、应用、时间戳、token）
 * 一起以查询参数（GET）或表单（POST）发送，结果在主线程回调。
 * <p>
 * 用法：OkHttpUtils.get().tag(tag).params(params).build().execute(callback)
 */
public class OkHttpUtils {

    /**
     * Created lazily by getInstance; execute always goes through it, so every request shares one
     * client with its connection pool and dispatcher.
     */
    private static OkHttpUtils mInstance;

    private final OkHttpClient mOkHttpClient;
    /** 把结果送回主线程 **/
    private final Handler mDelivery;

    private OkHttpUtils() {
        // Connecting and reading each time out after 15 seconds; a timeout arrives as onFailure
        // and reaches callers as onError.
        mOkHttpClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .build();
        // Bound to the main looper, so every callback runs on the UI thread whatever thread called
        // execute.
        mDelivery = new Handler(Looper.getMainLooper());
    }

    /**
     * synchronized so two threads calling at once cannot create two clients.
     */
    public static synchronized OkHttpUtils getInstance() {
        if (mInstance == null) {
            mInstance = new OkHttpUtils();
        }
        return mInstance;
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    /**
     * GET 请求，参数放在查询串中
     */
    public static RequestBuilder get() {
        return new RequestBuilder(false);
    }

    /**
     * POST 请求，参数以表单提交
     */
    public static RequestBuilder post() {
        return new RequestBuilder(true);
    }

    /**
     * 取消带有该 tag 的全部请求（排队中和进行中），被取消的请求不再回调
     */
    public void cancelTag(Object tag) {
        // Queued calls are checked as well as running ones, so calls not yet started are stopped
        // too; their callbacks are then skipped by the isCanceled checks in execute.
        for (Call call : mOkHttpClient.dispatcher().queuedCalls()) {
            // tag must not be null, because equals is called on it; calls whose tag does not match
            // keep running.
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : mOkHttpClient.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    /**
     * 每个请求都带上的公共参数
     */
    static Map<String, String> commonParams() {
        // Rebuilt for every request, so the timestamp and token are read fresh each time; the
        // LinkedHashMap keeps these keys first and in this order.
        Map<String, String> common = new LinkedHashMap<>();
        common.put("v", AppContext.version());
        common.put("udid", AppContext.uid());
        common.put("appId", AppContext.appid());
        common.put("timestamp", AppContext.timestamp());
        common.put("terminal", "1");
        common.put("os_type", "android");
        // If this returns null, the token is dropped when the request is built, because null
        // values are not sent.
        common.put("token", SharedPreUtils.getPreStringInfo(AppContext.getInstance(), "user_token"));
        return common;
    }

    /**
     * 请求参数构建
     */
    public static class RequestBuilder {
        private final boolean post;
        private Object tag;
        /**
         * Stored as given; the values are turned into strings only in buildRequest.
         */
        private Map<String, ?> params;

        RequestBuilder(boolean post) {
            this.post = post;
        }

        public RequestBuilder tag(Object tag) {
            this.tag = tag;
            return this;
        }

        public RequestBuilder params(Map<String, ?> params) {
            this.params = params;
            return this;
        }

        public RequestCall build() {
            return new RequestCall(post, tag, params);
        }
    }

    /**
     * 构建好的请求，execute 后异步执行
     */
    public static class RequestCall {
        private final boolean post;
        private final Object tag;
        private final Map<String, ?> params;

        RequestCall(boolean post, Object tag, Map<String, ?> params) {
            this.post = post;
            this.tag = tag;
            this.params = params;
        }

        /**
         * 生成 okhttp 请求：公共参数在前，调用方的参数可覆盖同名公共参数；值为 null 的参数不发送
         */
        Request buildRequest() {
            Map<String, String> all = commonParams();
            if (params != null) {
                for (Map.Entry<String, ?> entry : params.entrySet()) {
                    // A caller key equal to a common key replaces its value in place, and a null
                    // value, such as token mapped to null, removes that parameter. Other values go
                    // through String.valueOf, so an Integer 2 becomes "2".
                    all.put(entry.getKey(), entry.getValue() == null ? null : String.valueOf(entry.getValue()));
                }
            }
            Request.Builder builder = new Request.Builder().tag(tag);
            if (post) {
                // POST sends every non-null parameter as a form body to the base URL itself.
                FormBody.Builder form = new FormBody.Builder();
                for (Map.Entry<String, String> entry : all.entrySet()) {
                    if (entry.getValue() != null) {
                        form.add(entry.getKey(), entry.getValue());
                    }
                }
                builder.url(AppConfig.REQUEST_URL).post(form.build());
            } else {
                // HttpUrl.get throws on a malformed address, which execute catches and reports as
                // onError with a null call.
                HttpUrl.Builder url = HttpUrl.get(AppConfig.REQUEST_URL).newBuilder();
                for (Map.Entry<String, String> entry : all.entrySet()) {
                    if (entry.getValue() != null) {
                        url.addQueryParameter(entry.getKey(), entry.getValue());
                    }
                }
                builder.url(url.build()).get();
            }
            return builder.build();
        }

        public void execute(final JsonResponseCallback callback) {
            // Fetching the singleton here is what creates the shared client on first use.
            final OkHttpUtils utils = getInstance();
            Request request;
            try {
                request = buildRequest();
            } catch (final Exception e) {
                // 地址或参数有误，请求没有发出
                utils.mDelivery.post(new Runnable() {
                    @Override
                    public void run() {
                        // Even a build failure is delivered through the Handler, so callers always
                        // receive their callback later on the main thread and never from inside
                        // execute.
                        callback.onError(null, e);
                    }
                });
                return;
            }
            utils.mOkHttpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(final Call call, final IOException e) {
                    // A cancelled call ends silently with no onError, so cancelTag stops every
                    // callback of that call.
                    if (call.isCanceled()) {
                        return;
                    }
                    utils.mDelivery.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(call, e);
                        }
                    });
                }

                @Override
                public void onResponse(final Call call, Response response) {
                    Exception error = null;
                    String body = null;
                    try {
                        if (response.isSuccessful()) {
                            // The body is read on OkHttp's worker thread, so the main thread never
                            // blocks on network I/O; a non-2xx code becomes an IOException such as
                            // "HTTP 404".
                            body = response.body().string();
                        } else {
                            error = new IOException("HTTP " + response.code());
                        }
                    } catch (IOException e) {
                        error = e;
                    } finally {
                        // Closed in finally, so the connection is released whether or not the body
                        // could be read.
                        response.close();
                    }
                    // Checked after reading as well, because a cancel can arrive while the body is
                    // being read.
                    if (call.isCanceled()) {
                        return;
                    }
                    // Copied into final locals so the Runnable can capture them.
                    final Exception finalError = error;
                    final String finalBody = body;
                    utils.mDelivery.post(new Runnable() {
                        @Override
                        public void run() {
                            if (finalError != null) {
                                callback.onError(call, finalError);
                            } else {
                                callback.onResponse(finalBody);
                            }
                        }
                    });
                }
            });
        }
    }
}
