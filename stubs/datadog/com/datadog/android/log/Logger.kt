// Stand-in for the Datadog Android SDK v1 logger (com.datadog.android.log.Logger); logs go to android.util.Log.
package com.datadog.android.log

import android.util.Log
import com.datadog.android.Datadog
import com.datadog.android.privacy.TrackingConsent
import java.util.concurrent.ConcurrentHashMap

/**
 * Writes each log to Logcat, tagged with the logger name, with the logger's attributes and the call's
 * attributes appended. The Datadog intake is stood in for by Logcat as well: a log goes out when Logcat
 * logs are on, or when Datadog logs are on and tracking consent is granted.
 */
class Logger private constructor(
    private val logcatLogsEnabled: Boolean,
    private val datadogLogsEnabled: Boolean,
    private val networkInfoEnabled: Boolean,
    private val bundleWithRumEnabled: Boolean,
    val loggerName: String,
    val serviceName: String
) {

    private val attributes = ConcurrentHashMap<String, Any>()

    fun addAttribute(key: String, value: String?) {
        if (value == null) attributes.remove(key) else attributes[key] = value
    }

    fun removeAttribute(key: String) {
        attributes.remove(key)
    }

    @JvmOverloads
    fun d(message: String, throwable: Throwable? = null, attributes: Map<String, Any?> = emptyMap()) =
        log(Log.DEBUG, message, throwable, attributes)

    @JvmOverloads
    fun i(message: String, throwable: Throwable? = null, attributes: Map<String, Any?> = emptyMap()) =
        log(Log.INFO, message, throwable, attributes)

    @JvmOverloads
    fun w(message: String, throwable: Throwable? = null, attributes: Map<String, Any?> = emptyMap()) =
        log(Log.WARN, message, throwable, attributes)

    @JvmOverloads
    fun e(message: String, throwable: Throwable? = null, attributes: Map<String, Any?> = emptyMap()) =
        log(Log.ERROR, message, throwable, attributes)

    private fun log(priority: Int, message: String, throwable: Throwable?, localAttributes: Map<String, Any?>) {
        val toIntake = datadogLogsEnabled && Datadog.trackingConsent == TrackingConsent.GRANTED
        if (!logcatLogsEnabled && !toIntake) return
        val all = attributes + localAttributes
        val text = buildString {
            append(message)
            if (all.isNotEmpty()) append(' ').append(all)
            if (throwable != null) append('\n').append(Log.getStackTraceString(throwable))
        }
        Log.println(priority, loggerName, text)
    }

    class Builder {
        private var logcatLogsEnabled = false
        private var datadogLogsEnabled = true
        private var networkInfoEnabled = false
        private var bundleWithRumEnabled = true
        private var loggerName = "Datadog"
        private var serviceName = "android"

        fun setLogcatLogsEnabled(enabled: Boolean): Builder = apply { logcatLogsEnabled = enabled }

        fun setDatadogLogsEnabled(enabled: Boolean): Builder = apply { datadogLogsEnabled = enabled }

        fun setNetworkInfoEnabled(enabled: Boolean): Builder = apply { networkInfoEnabled = enabled }

        fun setBundleWithRumEnabled(enabled: Boolean): Builder = apply { bundleWithRumEnabled = enabled }

        fun setLoggerName(name: String): Builder = apply { loggerName = name }

        fun setServiceName(name: String): Builder = apply { serviceName = name }

        fun build(): Logger = Logger(
            logcatLogsEnabled, datadogLogsEnabled, networkInfoEnabled, bundleWithRumEnabled, loggerName, serviceName
        )
    }
}
