/*
 * Looks up a route name in a configuration map and returns the mapped page class name as text, or
 * null when the name has no entry.
 */
package com.ixtalor.qingkcloud.helper;

import java.util.Map;

/**
 * 路由配置的读取
 */
public class ConfigHelpers {

    /**
     * 取路由名对应的页面类名，没有配置时返回 null
     */
    public static String GetValue(String model, Map<String, Object> datas) {
        Object value = datas.get(model);
        return value == null ? null : value.toString();
    }
}
