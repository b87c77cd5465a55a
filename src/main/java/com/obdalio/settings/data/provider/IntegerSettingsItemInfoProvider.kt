package com.obdalio.settings.data.provider

/**
 * An SettingsItemInfoProvider with Int value
 */
interface IntegerSettingsItemInfoProvider : ValueSettingsItemInfoProvider<Int>
