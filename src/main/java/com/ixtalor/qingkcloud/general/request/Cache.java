/*
 * Stores strings by key in the private SharedPreferences file data_cache, so values survive
 * restarts; ApiRequest uses it when isDbCache is set.
 */
package com.ixtalor.qingkcloud.general.request;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 数据缓存：按 key 把字符串保存在本地（SharedPreferences），应用重启后仍然有效
 */
public class Cache {

    private static final String CACHE_NAME = "data_cache";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(CACHE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 保存缓存
     */
    public static void save(Context context, String key, String value) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a get right after save already sees the new value.
        getPreferences(context).edit().putString(key, value).apply();
    }

    /**
     * 读取缓存，没有时返回 null
     */
    public static String get(Context context, String key) {
        return getPreferences(context).getString(key, null);
    }

    /**
     * 清除缓存
     */
    public static void clear(Context context, String key) {
        getPreferences(context).edit().remove(key).apply();
    }
}
