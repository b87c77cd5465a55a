/*
 * Implements LeakCanarySynchronizer with a LeakCanaryPreferences instance that the Koin module
 * supplies.
 */
package com.obdalio.settings.leakcanary

class LeakCanarySynchronizerImpl(private val preferences: LeakCanaryPreferences) : LeakCanarySynchronizer {

    override fun synchronize() {
    }
}
