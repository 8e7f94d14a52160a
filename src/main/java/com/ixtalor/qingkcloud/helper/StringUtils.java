/*
 * Formats millisecond durations as clock text and the current time as a timestamp string.
 */
package com.ixtalor.qingkcloud.helper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 字符串工具：播放时间与当前时间的格式化
 */
public class StringUtils {

    /**
     * 毫秒转为 mm:ss，满一小时为 hh:mm:ss
     */
    public static String generateTime(long time) {
        // Milliseconds are cut to whole seconds. For example, 3725000 is 1 hour, 2 minutes and 5
        // seconds, printed as 01:02:05, while 125000 prints as 02:05.
        int totalSeconds = (int) (time / 1000);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        return hours > 0 ? String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    /**
     * 当前时间，格式 yyyy-MM-dd HH:mm:ss
     */
    public static String getCurTimeStr() {
        // Locale.US keeps the digits ASCII whatever the device locale is.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }
}
