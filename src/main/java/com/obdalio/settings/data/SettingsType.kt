package com.obdalio.settings.data

/**
 * The value each item's type getter returns; Double and Integer items report STRING.
 */
enum class SettingsType {
    HEADER,
    BOOLEAN,
    STRING,
    // More information in [ActionSettingsItem]
    ACTION,
    SPINNER;
}
