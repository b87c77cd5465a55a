package com.obdalio.settings.data.provider

/**
 * An SettingsItemInfoProvider with Double value
 */
interface DoubleSettingsItemInfoProvider : ValueSettingsItemInfoProvider<Double>
