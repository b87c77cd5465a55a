package com.obdalio.settings.data.provider

/**
 * An SettingsItemInfoProvider with Boolean value
 */
interface BooleanSettingsItemInfoProvider : ValueSettingsItemInfoProvider<Boolean>
