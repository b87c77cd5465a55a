package com.obdalio.settings

/**
 * Items in data.domain return com.obdalio.settings.data.SettingsType, not this enum.
 */
enum class SettingsType {
    HEADER,
    BOOLEAN,
    STRING,
    // More information in ActionSettingsItem
    ACTION,
    SPINNER;
}
