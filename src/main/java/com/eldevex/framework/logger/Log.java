/*
 * Each method writes at its level to android.util.Log only while LogConfig.IS_ENABLED is true.
 * When the flag is false, every call does nothing. Messages pass through String.valueOf first.
 */
package com.eldevex.framework.logger;

/**
 * Static logging calls that write to {@link android.util.Log} only while {@link LogConfig#IS_ENABLED} is set.
 */
public final class Log {

    private Log() {
    }

    public static void v(String tag, String message) {
        if (LogConfig.IS_ENABLED) {
            // String.valueOf turns a null message into the text "null", so the platform call
            // always receives a string.
            android.util.Log.v(tag, String.valueOf(message));
        }
    }

    public static void d(String tag, String message) {
        if (LogConfig.IS_ENABLED) {
            android.util.Log.d(tag, String.valueOf(message));
        }
    }

    public static void i(String tag, String message) {
        if (LogConfig.IS_ENABLED) {
            android.util.Log.i(tag, String.valueOf(message));
        }
    }

    public static void w(String tag, String message) {
        if (LogConfig.IS_ENABLED) {
            android.util.Log.w(tag, String.valueOf(message));
        }
    }

    public static void w(String tag, String message, Throwable throwable) {
        if (LogConfig.IS_ENABLED) {
            android.util.Log.w(tag, String.valueOf(message), throwable);
        }
    }

    public static void e(String tag, String message) {
        if (LogConfig.IS_ENABLED) {
            android.util.Log.e(tag, String.valueOf(message));
        }
    }

    public static void e(String tag, String message, Throwable throwable) {
        if (LogConfig.IS_ENABLED) {
            android.util.Log.e(tag, String.valueOf(message), throwable);
        }
    }

    public static void logStackTrace(Throwable throwable) {
        // Tags the entry with the throwable's simple class name, so an IOException is logged under
        // "IOException". The throwable must be non-null even when logging is off, because getClass
        // runs before the flag is checked.
        logStackTrace(throwable.getClass().getSimpleName(), throwable);
    }

    public static void logStackTrace(String tag, Throwable throwable) {
        if (LogConfig.IS_ENABLED) {
            // Logs at error level with the throwable's message, or "null" when it has none, plus
            // its stack trace.
            android.util.Log.e(tag, String.valueOf(throwable.getMessage()), throwable);
        }
    }
}
