/*
 * Adds an enabled flag, a loading flag and an optional subtitle to the base item contract.
 */
package com.obdalio.settings.data.provider

interface BasicSettingsItemInfoProvider : SettingsItemInfoProvider {

    val isEnabled: Boolean

    val isLoading: Boolean

    val subTitle: String?
}
