@file:JvmName("SettingsDSLKt")

package com.obdalio.settings.dsl

import com.obdalio.settings.registry.SettingsRegistry

/**
 * Adds the items provided by the block to the registry.
 */
fun SettingsRegistry.addSettings(group: String = "default", priority: Int = 0, block: SettingsBuilder.() -> Unit) {
    // The priority becomes the base offset for every item added in the block.
    SettingsBuilder(group, priority, this).block()
}

/**
 * Adds the items provided by the block to the registry as debug settings.
 */
fun SettingsRegistry.addDebugSettings(priority: Int = 0, block: SettingsBuilder.() -> Unit) {
    // Same as addSettings, with the group fixed to "debug".
    SettingsBuilder("debug", priority, this).block()
}
