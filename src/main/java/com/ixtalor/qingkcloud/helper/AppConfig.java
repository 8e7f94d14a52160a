/*
 * Derives every server address from one base string and every storage path from the external
 * storage root, both computed once when the class loads. TIME_LAG is the only non-final field.
 */
package com.ixtalor.qingkcloud.helper;

import android.content.Context;
import android.os.Environment;

import com.ixtalor.qingkcloud.BuildConfig;

/**
 * 应用配置：服务器地址、缓存路径等常量
 */
public class AppConfig {

    /**
     * 服务器根地址，取自系统属性 qingkcloud.server（本机的服务），未设置时为本机 8080 端口
     */
    private static final String SERVER = System.getProperty("qingkcloud.server", "http://127.0.0.1:8080");

    /**接口地址，调用方直接在后面拼接 model/method，所以以 / 结尾**/
    public static final String REQUEST_URL = SERVER + "/api/";

    /**上传地址，调用方在后面拼接 &width=...，所以已带 ?**/
    public static final String UPLOAD_URL = SERVER + "/upload?";

    /**商城地址，调用方在后面拼接应用编号**/
    public static final String MALL_URL = SERVER + "/mall/";

    /**是否为审核版本**/
    public static final boolean APP_ISEXAMINE = false;

    /**应用根目录**/
    private static final String APP_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/qingkcloud/";

    /**图片保存目录**/
    public static final String DEFAULT_SAVE_IMAGE_PATH = APP_PATH + "images/";

    /**okhttp 网络缓存目录**/
    public static final String OKHTTPCACHEPATH = APP_PATH + "okhttpcache/";

    /**本地时间与服务器时间的差（毫秒）**/
    public static long TIME_LAG = 0;

    /**播放器的高度（设计稿尺寸，按屏幕比例换算）**/
    public static final int playVideoViewHeight = 422;

    /**
     * 应用编号：取打包时的 applicationId 最后一段
     */
    public static String getAppID(Context context) {
        String applicationId = BuildConfig.applicationId;
        // Example: an applicationId of a.b.c gives c; with no dot, lastIndexOf returns -1, so the
        // whole id is returned.
        return applicationId.substring(applicationId.lastIndexOf('.') + 1);
    }
}
