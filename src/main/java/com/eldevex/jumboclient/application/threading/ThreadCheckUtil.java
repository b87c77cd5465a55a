/*
 * Declares a static UI thread check entry point and a UI thread name constant.
 */
package com.eldevex.jumboclient.application.threading;

public class ThreadCheckUtil {

    private static final String UI_THREAD_NAME = "main";

    /**
     * Currently performs no check.
     */
    public static void checkUiThread() {
    }
}
