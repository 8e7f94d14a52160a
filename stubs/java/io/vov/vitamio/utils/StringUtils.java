// Stand-in for Vitamio's utils.StringUtils: turns a time in milliseconds into "mm:ss", or "hh:mm:ss" from one hour up.
package io.vov.vitamio.utils;

import java.util.Locale;

public final class StringUtils {
    private StringUtils() {
    }

    public static String generateTime(long millis) {
        long totalSeconds = Math.max(0, millis) / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;
        return hours > 0
                ? String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }
}
