/*
 * Declares a single no-argument synchronize operation that leakCanaryModule binds to
 * LeakCanarySynchronizerImpl.
 */
package com.obdalio.settings.leakcanary

interface LeakCanarySynchronizer {
    fun synchronize()
}
