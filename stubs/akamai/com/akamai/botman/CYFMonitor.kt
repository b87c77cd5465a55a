// Stand-in for the Akamai Bot Manager mobile SDK monitor (com.akamai.botman.CYFMonitor); it collects nothing.
package com.akamai.botman

import android.app.Application

/** Collects no sensor data: [getSensorData] is always empty. */
object CYFMonitor {

    @Volatile
    private var application: Application? = null

    @JvmStatic
    fun initialize(application: Application) {
        this.application = application
    }

    @JvmStatic
    fun getSensorData(): String = ""
}
