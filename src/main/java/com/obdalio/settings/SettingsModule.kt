/*
 * Declares a Koin module that supplies one shared SettingsRegistry instance.
 */
package com.obdalio.settings

import com.obdalio.settings.registry.SettingsRegistry
import org.koin.dsl.module

val settingsModule = module {
    single { SettingsRegistry() }
}
