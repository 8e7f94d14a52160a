// Stand-in for Vitamio's utils.Log: formats the message (String.format when arguments are given) into android.util.Log.
package io.vov.vitamio.utils;

public final class Log {
    private static final String TAG = "Vitamio";

    private Log() {
    }

    public static void d(String msg, Object... args) {
        android.util.Log.d(TAG, format(msg, args));
    }

    public static void i(String msg, Object... args) {
        android.util.Log.i(TAG, format(msg, args));
    }

    private static String format(String msg, Object... args) {
        if (msg == null || args == null || args.length == 0) {
            return String.valueOf(msg);
        }
        try {
            return String.format(java.util.Locale.US, msg, args);
        } catch (RuntimeException e) {
            return msg;
        }
    }
}
