package com.obdalio.settings.data.provider

/**
 * An SettingsItemInfoProvider containing no value, just a title
 */
interface HeaderSettingsItemInfoProvider : SettingsItemInfoProvider
