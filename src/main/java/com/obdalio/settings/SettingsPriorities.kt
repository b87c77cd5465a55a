/*
 * Named integer priorities that settings providers pass to SettingsBuilder.
 */
package com.obdalio.settings

object SettingsPriorities {
    const val LEAKCANARY = 16
    const val USABILLA = 15
    const val BUILD_INFO = 20
    const val FEATURE_TOGGLES = 10
    const val NETWORK = 0
}
