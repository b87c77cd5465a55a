// Stand-in for the Datadog Android SDK v1 OkHttp event listener (com.datadog.android.DatadogEventListener).
package com.datadog.android

import okhttp3.Call
import okhttp3.EventListener

/** Listens to one call; the stand-in keeps no timings, as there is no RUM backend to send them to. */
class DatadogEventListener internal constructor(val key: String) : EventListener() {

    class Factory : EventListener.Factory {
        override fun create(call: Call): EventListener =
            DatadogEventListener("${call.request().method}•${call.request().url}")
    }
}
