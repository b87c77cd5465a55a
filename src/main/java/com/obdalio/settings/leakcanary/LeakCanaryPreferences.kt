/*
 * Exposes two LeakCanary settings as properties backed by UserSettingsManager. Every get and set
 * goes straight to the manager, so nothing is cached here. An unset threshold reads as 5, and
 * unset heap dumping reads as false.
 */
package com.obdalio.settings.leakcanary

import com.obdalio.base.manager.UserSettingsManager

class LeakCanaryPreferences(private val userSettingsManager: UserSettingsManager) {
    var threshold: Int
        get() = userSettingsManager.readInt(LEAKCANARY_THRESHOLD_KEY, DEFAULT_THRESHOLD)
        set(value) {
            userSettingsManager.writeInt(LEAKCANARY_THRESHOLD_KEY, value)
        }

    var isHeapDumpEnabled: Boolean
        get() = userSettingsManager.readBoolean(LEAKCANARY_HEAP_DUMP_KEY, false)
        set(value) {
            userSettingsManager.writeBoolean(LEAKCANARY_HEAP_DUMP_KEY, value)
        }

    companion object {
        private const val DEFAULT_THRESHOLD = 5
        /**
         * Renaming these storage keys would cause previously saved values to read as the defaults.
         */
        private const val LEAKCANARY_THRESHOLD_KEY = "LEAKCANARY_THRESHOLD"
        private const val LEAKCANARY_HEAP_DUMP_KEY = "LEAKCANARY_HEAP_DUMP"
    }
}
