/*
 * Builds the LeakCanary section of the debug settings group: a header, an integer row for the
 * retained-objects threshold and a boolean row for heap dumps.
 */
package com.obdalio.settings

import com.obdalio.settings.dsl.SettingsBuilder
import com.obdalio.settings.dsl.onChange
import com.obdalio.settings.leakcanary.LeakCanaryPreferences
import com.obdalio.settings.leakcanary.LeakCanarySynchronizer
import com.obdalio.settings.registry.SettingsProvider
import com.obdalio.settings.registry.SettingsRegistry

/**
 * Debug rows for the stored LeakCanary preferences. Every change is written to the preferences
 * and then handed to the synchronizer.
 */
class LeakCanarySettings(
    private val leakCanaryPreferences: LeakCanaryPreferences,
    private val leakCanarySynchronizer: LeakCanarySynchronizer
) : SettingsProvider {

    override fun registerSettings(registry: SettingsRegistry) {
        with(SettingsBuilder("debug", SettingsPriorities.LEAKCANARY, registry)) {
            header("LeakCanary")
            // Each row starts from the value stored at registration time; afterwards the onChange
            // handler is what keeps the stored value in step with the row.
            integer("Retained objects threshold", leakCanaryPreferences.threshold) {
                onChange {
                    leakCanaryPreferences.threshold = it
                    // Runs after the assignment, so whatever the synchronizer reads from the
                    // preferences already holds the new value.
                    leakCanarySynchronizer.synchronize()
                }
            }
            boolean("Heap dump enabled", leakCanaryPreferences.isHeapDumpEnabled) {
                onChange {
                    leakCanaryPreferences.isHeapDumpEnabled = it
                    leakCanarySynchronizer.synchronize()
                }
            }
        }
    }
}
