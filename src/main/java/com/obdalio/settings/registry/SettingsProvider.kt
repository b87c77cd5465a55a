/*
 * Contributes items to a SettingsRegistry when autoDiscoverSettings calls each provider found in
 * Koin's root scope.
 */
package com.obdalio.settings.registry

interface SettingsProvider {
    fun registerSettings(registry: SettingsRegistry)
}
