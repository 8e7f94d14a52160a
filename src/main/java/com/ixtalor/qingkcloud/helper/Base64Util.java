/*
 * Decodes a Base64 string into UTF-8 text; null or empty input returns an empty string before the
 * Android decoder runs.
 */
package com.ixtalor.qingkcloud.helper;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * Base64 解码
 */
public class Base64Util {

    /**
     * 把 Base64 字符串解码为 UTF-8 文本；空内容返回空字符串
     */
    public static String decode(String str) {
        if (str == null || str.length() == 0) {
            return "";
        }
        byte[] bytes = Base64.decode(str, Base64.DEFAULT);
        return new String(bytes, Charset.forName("UTF-8"));
    }
}
