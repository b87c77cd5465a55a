// Stand-in for the Google Analytics v4 crash reporter (com.google.android.gms.analytics.ExceptionReporter).
package com.google.android.gms.analytics

import android.content.Context

/**
 * Sends an exception hit for an uncaught exception, then hands the exception on to the previous
 * handler.
 */
class ExceptionReporter(
    private val tracker: Tracker,
    private val originalHandler: Thread.UncaughtExceptionHandler?,
    context: Context
) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        tracker.send(
            mapOf(
                "&t" to "exception",
                "&exd" to "${throwable.javaClass.simpleName} (@${thread.name})",
                "&exf" to "1"
            )
        )
        originalHandler?.uncaughtException(thread, throwable)
    }
}
