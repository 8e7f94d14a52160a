/*
 * Keeps the running Application in a static field during onCreate and exposes static helpers for
 * common request values. These are a device id generated once and stored in preferences, the app
 * id, the version name and a server-adjusted timestamp. It also reads and writes the logged-in
 * user's values through SharedPreUtils.
 */
package com.ixtalor.qingkcloud.general.appmanage;

import android.content.Context;

import com.ixtalor.qingkcloud.BuildConfig;
import com.ixtalor.qingkcloud.general.baseactivity.BaseApplication;
import com.ixtalor.qingkcloud.helper.AppConfig;
import com.ixtalor.qingkcloud.helper.SharedPreUtils;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.tencent.tauth.Tencent;

import java.util.UUID;

/**
 * 全局应用程序类：保存应用实例，提供请求公共参数（终端编号、应用编号、版本、时间戳）与当前用户信息
 */
public class AppContext extends BaseApplication {

    private static AppContext instance;
    /**QQ 分享与登录的共用实例，未创建时为 null**/
    public static Tencent mTencent;
    /**微博分享的共用实例，未创建时为 null**/
    public static IWeiboShareAPI weiboShareApi;

    @Override
    public void onCreate() {
        super.onCreate();
        // Until this runs, getInstance returns null and getAppContext throws NullPointerException,
        // so the static helpers depend on onCreate having happened.
        instance = this;
        // 分享面板提供的平台：微信、QQ、新浪微博，写在 SharePopView 读取的键下（它按 "_weixin" "_qq" "_sina" 查找）
        SharedPreUtils.setStringToPre(this, "pssqefscsxrcseuxxffusdspceqxtfbt2.5.1.5share_patform_names", "_weixin_qq_sina");
    }

    public static AppContext getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    /**
     * 终端的唯一ID：首次使用时生成并保存
     */
    public static String uid() {
        String udid = SharedPreUtils.getPreStringInfo(instance, "udid");
        // Null and empty both count as missing, so the first call stores a random UUID and later
        // calls return that same value.
        if (udid == null || udid.length() == 0) {
            udid = UUID.randomUUID().toString();
            SharedPreUtils.setStringToPre(instance, "udid", udid);
        }
        return udid;
    }

    public static String appid() {
        return AppConfig.getAppID(instance);
    }

    public static String version() {
        return BuildConfig.versionName;
    }

    /**
     * 时间戳（毫秒），已加上与服务器的时间差
     */
    public static String timestamp() {
        // TIME_LAG shifts local time toward server time; for example, a local clock of 1000 and a
        // lag of 250 gives "1250".
        return String.valueOf(System.currentTimeMillis() + AppConfig.TIME_LAG);
    }

    public String getCustomerId() {
        return SharedPreUtils.getPreStringInfo(this, "user_customerId");
    }

    public void setCustomerHeadImg(String customerImg) {
        SharedPreUtils.setStringToPre(this, "user_customerImg", customerImg);
    }
}
