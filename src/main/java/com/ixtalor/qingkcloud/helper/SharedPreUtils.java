/*
 * Wraps one private SharedPreferences file for string, int, long and boolean values, plus removal.
 * Every setter writes through apply, which updates the in-memory values at once and saves them to
 * disk in the background.
 */
package com.ixtalor.qingkcloud.helper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 存取工具，所有数据存在同一个文件中
 */
public class SharedPreUtils {

    private static final String PRE_NAME = "qingkcloud_config";

    private static SharedPreferences getPre(Context context) {
        // Each call looks the preferences up again by the same name, so all methods read and write
        // the same data.
        return context.getSharedPreferences(PRE_NAME, Context.MODE_PRIVATE);
    }

    public static void setStringToPre(Context context, String key, String value) {
        getPre(context).edit().putString(key, value).apply();
    }

    /**
     * 未保存时返回空字符串
     */
    public static String getPreStringInfo(Context context, String key) {
        // An empty result can mean either an unset key or a saved empty string, and the two cannot
        // be told apart.
        return getPre(context).getString(key, "");
    }

    public static void setIntToPre(Context context, String key, int value) {
        getPre(context).edit().putInt(key, value).apply();
    }

    /**
     * 保存 int 值，与 setIntToPre 相同
     */
    public static void setPreInfo(Context context, String key, int value) {
        setIntToPre(context, key, value);
    }

    /**
     * 未保存时返回 0
     */
    public static int getPreIntInfo(Context context, String key) {
        // Reading a key that was stored with another type throws ClassCastException.
        return getPre(context).getInt(key, 0);
    }

    public static void setLongToPre(Context context, String key, long value) {
        getPre(context).edit().putLong(key, value).apply();
    }

    /**
     * 未保存时返回 0
     */
    public static long getPreLongInfo(Context context, String key) {
        // The same rule applies: a key saved as an int or another type throws when read as a long.
        return getPre(context).getLong(key, 0);
    }

    public static void setBooleanToPre(Context context, String key, boolean value) {
        getPre(context).edit().putBoolean(key, value).apply();
    }

    /**
     * 未保存时返回 false
     */
    public static boolean getPreBooleanInfo(Context context, String key) {
        return getPre(context).getBoolean(key, false);
    }

    public static void removePre(Context context, String key) {
        // Removing a key that is not present changes nothing.
        getPre(context).edit().remove(key).apply();
    }
}
