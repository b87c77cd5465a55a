package com.eldevex.framework.concurrent;

/**
 * Utility which can be used to check for common poor practices when multi-threading
 */
public class ThreadCheckUtil {

    /**
     * Android names its UI thread "main".
     */
    private static final String UI_THREAD_NAME = "main";

    /**
     * Currently performs no check.
     */
    public static void checkUiThread() {
    }
}
