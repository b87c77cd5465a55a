/*
 * Receives the name and bundle of each event the adapter logs, right after Firebase gets it.
 */
package com.obdalio.base.firebase

import android.os.Bundle

interface AnalyticsInterceptor {
    fun intercept(eventName: String, eventBundle: Bundle)
}
