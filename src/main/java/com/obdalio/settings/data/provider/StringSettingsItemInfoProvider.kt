package com.obdalio.settings.data.provider

/**
 * An SettingsItemInfoProvider with String value
 */
interface StringSettingsItemInfoProvider : ValueSettingsItemInfoProvider<String>
