// Stand-in for the Datadog Android SDK v1 RUM monitor (com.datadog.android.rum.RumMonitor, GlobalRum).
package com.datadog.android.rum

interface RumMonitor {

    class Builder {
        fun build(): RumMonitor = object : RumMonitor {}
    }
}

object GlobalRum {

    @Volatile
    private var monitor: RumMonitor? = null

    /** Registers [monitor] unless one is already registered; true when it was registered. */
    @JvmStatic
    @Synchronized
    fun registerIfAbsent(monitor: RumMonitor): Boolean {
        if (this.monitor != null) return false
        this.monitor = monitor
        return true
    }

    @JvmStatic
    fun isRegistered(): Boolean = monitor != null
}
